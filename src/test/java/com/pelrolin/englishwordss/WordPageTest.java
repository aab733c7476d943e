/*
 * Robolectric tests that tap through the app the way a user does, from the home screen into a
 * category, a lesson and a word page, and check what each screen shows and what the taps write to
 * the database. A word's saved field holds the ids of its folders as a comma list such as "1,2",
 * and it is empty when the word is in none. The bookmark tests read and set that field directly
 * through DatabaseRepository. Ad and payment paths are steered through Backend.setConfig and
 * AppRunner.unpaidIrHome. The one test that changes the configuration restores it in finally,
 * because the Backend server and its settings are shared by the whole run.
 */
package com.pelrolin.englishwordss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.gson.JsonObject;
import com.pelrolin.englishwordss.Activities.CategoryActivity;
import com.pelrolin.englishwordss.Activities.LessonActivity;
import com.pelrolin.englishwordss.Activities.MainActivity;
import com.pelrolin.englishwordss.Activities.WordActivity;
import com.pelrolin.englishwordss.Data.DatabaseRepository;
import com.pelrolin.englishwordss.Data.Entity.Folder;
import com.pelrolin.englishwordss.Data.Entity.Lesson;
import com.pelrolin.englishwordss.Data.Entity.Sentence;
import com.pelrolin.englishwordss.Data.Entity.Word;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.pelrolin.englishwordss.Utils.mUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import backend.Backend;

/** Home → category → lesson → word page, as a user clicks through them. */
@RunWith(RobolectricTestRunner.class)
public class WordPageTest {

    /** Home → the first useful card (500 Basic Words) → its first lesson, the free 1178 → a word. */
    private static WordActivity openWord(MainActivity main, int row) {
        // The category and lesson rows are fixed at 0 and only the word row varies; the tests
        // below rely on row 0 being word 501, happy, and row 1 being word 502.
        AppRunner.row(main.findViewById(R.id.useful_list), 0).performClick();
        // Each next call takes the activity that the click opened, with a limit of 5.
        CategoryActivity cat = AppRunner.next(main, 5);
        AppRunner.row(cat.findViewById(R.id.lesson_list), 0).performClick();
        LessonActivity lesson = AppRunner.next(cat, 5);
        AppRunner.row(lesson.findViewById(R.id.wordlist), row).performClick();
        return AppRunner.next(lesson, 5);
    }

    @Test
    public void categoryFromHomeShowsItsLessonsAndTheirProgress() {
        MainActivity main = AppRunner.start();
        DatabaseRepository repo = new DatabaseRepository(main.getApplication());
        Lesson first = repo.getLessonList(1, 0, 10).get(0);
        // Progress is counted out of the lesson's count, and integer division rounds half down, so
        // the bar should be about half filled.
        first.progress = first.count / 2;
        // Written before the category opens, so the lesson list reads the new progress when it
        // binds.
        repo.updateLesson(first);
        // Row 0 of the home grid is category 1, whose lesson was just changed and whose colour
        // filled checks.
        AppRunner.row(main.findViewById(R.id.cat_list), 0).performClick();
        CategoryActivity cat = AppRunner.next(main, 5);
        assertEquals("آیلتس آکادمیک", AppRunner.text(cat, R.id.txt_cat_name));
        assertEquals("7", AppRunner.text(cat, R.id.cat_word));
        RecyclerView lessons = cat.findViewById(R.id.lesson_list);
        assertEquals(2, lessons.getAdapter().getItemCount());
        assertEquals(View.GONE, AppRunner.visibility(cat, R.id.list_loading));
        // The 0.05 margin allows for the whole-pixel width of the scaled fill; the second lesson
        // is untouched and must have no fill at all.
        assertEquals(0.5, filled(AppRunner.row(cat.findViewById(R.id.lesson_list), 0)), 0.05);
        assertEquals(0, filled(AppRunner.row(cat.findViewById(R.id.lesson_list), 1)), 0);
    }

    /** The share of a lesson row's bar that its fill, in category 1's colour, draws over. */
    private static double filled(View row) {
        Drawable bar = ((SeekBar) row.findViewById(R.id.lesson_seekbar)).getProgressDrawable();
        ScaleDrawable fill = (ScaleDrawable) ((LayerDrawable) bar).findDrawableByLayerId(android.R.id.progress);
        // Checking the fill's colour makes a row bound with another category's colour fail here.
        assertEquals(row.getContext().getColor(R.color.red), ((GradientDrawable) fill.getDrawable()).getColor().getDefaultColor());
        // At level 0 a ScaleDrawable draws nothing, yet its inner bounds need not be zero wide, so
        // the level is checked first; otherwise the result is fill width over bar width, so 150 of
        // 300 pixels gives 0.5.
        return fill.getLevel() == 0 ? 0 : fill.getDrawable().getBounds().width() / (double) bar.getBounds().width();
    }

    @Test
    public void wordPageShowsTheWordAndPlaysItsUsAudio() throws Exception {
        MainActivity main = AppRunner.start();
        // Meanings are shown in the language set here, hence the Persian meaning expected below.
        SharedManager.getInstance(main).setCurrentLanguage("fa");
        File audio = new File(main.getFilesDir(), "501_us.mp3");
        // ShadowMediaPlayer rejects a data source that has no registered media info, so the file
        // the page will play from app storage is registered up front, with a 1000 ms duration and
        // no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // A one-element array lets the lambda hand back the shadow of the player the page creates.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = shadow);
        WordActivity word = openWord(main, 0);
        assertEquals("happy", AppRunner.text(word, R.id.txt_word));
        assertEquals("شاد، خوشحال", AppRunner.text(word, R.id.txt_meaning));
        ViewGroup chips = word.findViewById(R.id.chip_group);
        assertEquals("adjective", ((Chip) chips.getChildAt(1)).getText());
        assertEquals(3, ((ViewGroup) word.findViewById(R.id.synonym_list)).getChildCount());
        assertEquals(2, ((ViewGroup) word.findViewById(R.id.antonym_list)).getChildCount());
        assertEquals(2, ((RecyclerView) word.findViewById(R.id.advance_list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, word.findViewById(R.id.box_usage).getVisibility());
        List<Sentence> examples = new DatabaseRepository(main.getApplication()).getExamples(501);
        // Position size minus 7 must show the last example, so the usage list's rows are offset by
        // six from the examples: with 10 examples, row 3 must show example 9.
        View last = AppRunner.row(word.findViewById(R.id.usage_list), examples.size() - 7);
        assertEquals(examples.get(examples.size() - 1).sentence, AppRunner.text(last.findViewById(R.id.ex_en)));
        // Opening the page marks the word as seen.
        assertEquals(1, (int) DatabaseRepository.getWord(501).isSeen);
        AppRunner.waitFor(() -> player[0] != null, 10);
        assertEquals(DataSource.toDataSource(audio.getPath()), player[0].getDataSource());
        // A size equal to the file under the content folder, read relative to the working
        // directory as Backend does, shows that the audio was downloaded into app storage before
        // it played.
        assertEquals(Files.size(Paths.get("stubs/backend/content/sounds/words/501_us.mp3")), audio.length());
        // The first example's audio is fetched on open too.
        AppRunner.waitFor(() -> new File(main.getFilesDir(), "s5010.mp3").length() > 0, 10);
    }

    @Test
    public void wordTypeCodesReadAsTheirNames() {
        // The codes arrive as a bracketed list of quoted strings, and the names come back in the
        // same order, joined by a comma and a space.
        assertEquals("noun, verb, adjective, adverb", mUtil.getWordType("['n', 'v', 'adj', 'adv']"));
    }

    @Test
    public void bookmarkOutsideIrSavesAndUnsavesTheWord() {
        WordActivity word = openWord(AppRunner.start(), 1);
        View bookmark = word.findViewById(R.id.btn_bookmark);
        bookmark.performClick();
        // Here a tap toggles straight between folder 1 and no folder: the button is fully opaque
        // when the word is saved and at 0.25 alpha when it is not.
        assertEquals("1", DatabaseRepository.getWord(502).saved);
        assertEquals(1f, bookmark.getAlpha(), 0);
        bookmark.performClick();
        assertEquals("", DatabaseRepository.getWord(502).saved);
        assertEquals(0.25f, bookmark.getAlpha(), 0);
    }

    @Test
    public void irBookmarkSavesAndOpensTheFolderSheet() {
        MainActivity main = AppRunner.unpaidIrHome();
        WordActivity word = openWord(main, 0);
        word.findViewById(R.id.btn_bookmark).performClick();
        // Half a second of looper time lets the folder sheet come up before it is read as the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("1", DatabaseRepository.getWord(501).saved);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView folders = sheet.findViewById(R.id.folder_list);
        // Tapping the Favorites folder the word is in asks to remove it from all folders.
        folders.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The confirmation is now the latest dialog, and its OK button clears every folder.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("", DatabaseRepository.getWord(501).saved);
    }

    @Test
    public void folderUncheckedInTheSheetAfterScrollingLosesTheWord() {
        MainActivity main = AppRunner.unpaidIrHome();
        // Folders 2 to 20 join folder 1, giving 20 rows, enough that the sheet must scroll and
        // recycle its rows.
        for (int i = 2; i <= 20; i++) DatabaseRepository.addFolder(new Folder("Folder " + i));
        Word happy = DatabaseRepository.getWord(501);
        // The word starts in folders 1 and 2, so rows 0 and 1 should bind as checked.
        happy.saved = "1,2";
        DatabaseRepository.updateWord(happy);
        WordActivity word = openWord(main, 0);
        word.findViewById(R.id.btn_bookmark).performClick();
        AppRunner.idle();
        RecyclerView folders = ShadowDialog.getLatestDialog().findViewById(R.id.folder_list);
        // Scrolled down and back, the rows of folders 1 and 2 are bound again.
        for (int position : new int[]{19, 10, 1}) AppRunner.row(folders, position);
        // If the fresh bind lost the check, this tap would add folder 2 instead and saved would
        // stay 1,2. Unchecking a folder other than Favorites asks for no confirmation, so 1,2
        // becomes 1 at once.
        AppRunner.row(folders, 1).performClick();
        assertEquals("1", DatabaseRepository.getWord(501).saved);
    }

    @Test
    public void wordPageWithItsFolderSheetOpenOutlivesARotation() {
        WordActivity word = openWord(AppRunner.unpaidIrHome(), 0);
        word.findViewById(R.id.btn_bookmark).performClick();
        AppRunner.idle();
        // Recreating the page while the folder sheet is showing must neither crash nor lose the
        // word; the new instance is the one read.
        WordActivity rotated = AppRunner.recreate(word);
        AppRunner.idle();
        assertEquals("happy", AppRunner.text(rotated, R.id.txt_word));
    }

    @Test
    public void thirdCategoryOpeningGoesThroughTheInterstitialFallbacks() throws Exception {
        String pkg = "com.pelrolin.englishwordss";
        JsonObject config = AppRunner.adsConfig();
        config.addProperty("google_admob", true);
        config.addProperty("google_apbrain", true);
        // Both ad networks are switched on, and in the stub ad SDKs every load fails, AppBrain's
        // with NO_FILL at once, so the path tested is the one where no interstitial ever shows.
        Backend.setConfig(pkg, config.toString());
        try {
            MainActivity main = AppRunner.start();
            // The first two openings start their category at once, with no ad attempt in between.
            for (int i = 0; i < 2; i++) {
                AppRunner.row(main.findViewById(R.id.cat_list), i).performClick();
                assertNotNull(shadowOf(main).getNextStartedActivity());
            }
            AppRunner.row(main.findViewById(R.id.cat_list), 2).performClick();
            // The third opening waits instead: no activity has started yet and a dialog is on
            // screen while the fallbacks run; then the third category, تافل, opens and the dialog
            // is gone.
            assertNull(shadowOf(main).getNextStartedActivity());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            CategoryActivity cat = AppRunner.next(main, 5);
            assertEquals("تافل", AppRunner.text(cat, R.id.txt_cat_name));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restores ads.json for the rest of the run, since the server is shared by the whole
            // process.
            Backend.setConfig(pkg, null);
        }
    }

    @Test
    public void irUserWhoHasNotPaidGetsThePaymentDialogOnACategory() {
        MainActivity main = AppRunner.unpaidIrHome();
        // Coming from the home that unpaidIrHome returns, the first category tap is stopped: the
        // purchase dialog shows and no activity starts.
        AppRunner.row(main.findViewById(R.id.cat_list), 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btn_purchase));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
