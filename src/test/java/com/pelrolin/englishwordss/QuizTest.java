/*
 * Drives the app under Robolectric from the home screen into category 5, its free lesson 1178 and
 * that lesson's test, and checks what each test page shows and what it writes to data.db. The
 * helpers chain: category5, freeLesson and start reach a WordActivity; next polls until the
 * content frame holds a newly drawn page; answer looks up the prompt's row in tbl_word to choose a
 * right or wrong option; runToResult walks word pages and quizzes until the result page. Several
 * tests first rewrite tbl_word progress through row(), so the test sees only the quizzes left.
 * Results are then read back from tbl_word and Lesson through the same query helper.
 */
package com.pelrolin.englishwordss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrolin.englishwordss.Activities.CategoryActivity;
import com.pelrolin.englishwordss.Activities.LessonActivity;
import com.pelrolin.englishwordss.Activities.MainActivity;
import com.pelrolin.englishwordss.Activities.WordActivity;
import com.pelrolin.englishwordss.Fragments.QuizFragment;
import com.pelrolin.englishwordss.Fragments.ResultFragment;
import com.pelrolin.englishwordss.Fragments.ShowWordFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Lesson tests (WordActivity, word_view_type 1) from the lesson, the category and the home screen. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /** Category 5 from the home screen's list of useful categories. */
    private static CategoryActivity category5() {
        MainActivity main = AppRunner.unpaidIrHome();
        // The tests' later SQL on lesson 1178 and cat_id 5 depends on row 0 of the useful list
        // leading to this category.
        AppRunner.row(main.findViewById(R.id.useful_list), 0).performClick();
        return AppRunner.next(main, 10);
    }

    /** Lesson 1178, the one an unpaid user may open. */
    private static LessonActivity freeLesson() {
        CategoryActivity cat = category5();
        AppRunner.row(cat.findViewById(R.id.lesson_list), 0).performClick();
        return AppRunner.next(cat, 10);
    }

    /** Starts the lesson's test, closing the image ad an unpaid user sees first. */
    private static WordActivity start(LessonActivity lesson) {
        lesson.findViewById(R.id.btn_start).performClick();
        // The ad is closed on the lesson screen before waiting for the next activity, because an
        // unpaid user gets the ad first.
        AppRunner.closeImageAd(lesson, 10);
        return AppRunner.next(lesson, 10);
    }

    private static Fragment page(WordActivity test) {
        // Before the first page is added the frame holds no fragment, so this can be null; next()
        // treats that as not ready.
        return test.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Waits for the test's next page to be drawn, closing an image ad on the way. */
    private static Fragment next(WordActivity test, Fragment from) {
        // The condition short-circuits: on a poll that closes an ad it is false, so the wait goes
        // on for the page behind the ad. Passing null as from accepts any drawn page, including
        // one already shown after a recreate.
        AppRunner.waitFor(() -> !AppRunner.closeImageAdIfShown(test) && page(test) != from && page(test) != null && page(test).getView() != null, 10);
        return page(test);
    }

    /** The first row of a query on the app's data.db. */
    private static String[] row(Activity a, String sql, String... args) {
        // The database is opened read-write because the tests also pass UPDATE statements here;
        // those have no result row, so moveToFirst is false and null comes back.
        // try-with-resources closes the cursor and the database on every path.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(a.getDatabasePath("data.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
             Cursor c = db.rawQuery(sql, args)) {
            if (!c.moveToFirst()) return null;
            String[] r = new String[c.getColumnCount()];
            // Every column is read as a string, so numbers are compared as text such as "4".
            for (int i = 0; i < r.length; i++) r[i] = c.getString(i);
            return r;
        }
    }

    /** Clicks an option that does (right) or does not match the prompt's word; returns its row. */
    private static View answer(QuizFragment quiz, boolean right) {
        String prompt = AppRunner.text(quiz.getView().findViewById(R.id.txt_word));
        // The third column is the first synonym: appending a comma makes instr find a position
        // even with one synonym, e.g. "glad" gives instr("glad,", ",") = 5 and substr(1, 4) =
        // "glad", while "glad,cheerful" also gives "glad". The WHERE finds the row whether the
        // prompt is the word, its translation or that first synonym.
        List<String> word = Arrays.asList(row(quiz.requireActivity(), "SELECT word, translate, substr(synonym, 1, instr(synonym || ',', ',') - 1)"
                + " FROM tbl_word WHERE ?1 IN (word, translate) OR synonym LIKE ?1 || ',%'", prompt));
        RecyclerView options = quiz.getView().findViewById(R.id.options_view);
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            View item = AppRunner.row(options, i);
            String option = AppRunner.text(item.findViewById(R.id.opt_text));
            // An option counts as right when it is one of the word's three fields but not the
            // prompt itself; with right false, the first option failing that test is clicked. For
            // prompt "happy", the translation is right and "happy" itself never is.
            if (right == (word.contains(option) && !option.equals(prompt))) {
                item.performClick();
                return item;
            }
        }
        // Reached when no option fits the request, e.g. a wrong option is wanted but every option
        // belongs to the word.
        throw new AssertionError("no option for " + prompt);
    }

    /** Goes through the test answering every quiz right; returns the words it showed. */
    private static List<String> runToResult(WordActivity test) {
        List<String> shown = new ArrayList<>();
        // The first wait accepts any page, and each later wait needs a page other than the last
        // one. The result page ends the loop and is not added to the list.
        for (Fragment f = next(test, null); !(f instanceof ResultFragment); f = next(test, f)) {
            if (f instanceof ShowWordFragment) {
                shown.add(AppRunner.text(f.getView().findViewById(R.id.txt_word)));
                // The Next button belongs to the activity, not to the word page's fragment.
                test.findViewById(R.id.btn_next).performClick();
            } else answer((QuizFragment) f, true);
        }
        return shown;
    }

    @Test
    public void lessonTestRunsToResultAndStoresProgress() {
        WordActivity test = start(freeLesson());
        SeekBar bar = test.findViewById(R.id.lesson_prg);

        // These are the words whose word pages appeared, in order.
        assertEquals(Arrays.asList("happy", "begin", "strong", "quiet"), runToResult(test));
        assertEquals(bar.getMax(), bar.getProgress());
        assertEquals("%100", AppRunner.text(test, R.id.lesson_percent));
        // Progress 4 on every word of the lesson is the level a finished word reaches here; words
        // already at 4 are skipped in the next test.
        assertEquals("4", row(test, "SELECT min(progress) FROM tbl_word WHERE lesson_id = 1178")[0]);
        String[] lesson = row(test, "SELECT lesson_prog, count FROM Lesson WHERE lesson_id = 1178");
        // The lesson's stored progress equals its count column once every word is done.
        assertEquals(lesson[1], lesson[0]);
        // turned to landscape on the result page: the finished lesson is not started over from 0
        Configuration landscape = new Configuration(test.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(test), "controller")).configurationChange(landscape);
        assertEquals("4", row(test, "SELECT min(progress) FROM tbl_word WHERE lesson_id = 1178")[0]);
        // Next leads on to lesson 1179, which this unpaid user is offered to buy.
        Fragment result = page(test);
        result.getView().findViewById(R.id.btn_next).performClick();
        // The latest dialog is the offer once it carries the purchase button; the wait polls until
        // then.
        AppRunner.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_purchase) != null, 10);
        AppRunner.closeOffer();
        result.getView().findViewById(R.id.btn_stop).performClick();
        // Stop on the result page returns to a LessonActivity, whose progress text shows the
        // finished lesson.
        LessonActivity back = AppRunner.next(test, 10);
        assertEquals("%100", AppRunner.text(back, R.id.lesson_progress));
    }

    @Test
    public void retakenTestAsksEachWordOnlyTheQuizzesItHasLeft() {
        LessonActivity lesson = freeLesson();
        // Only happy and begin are left one step below 4, so only they should be asked.
        row(lesson, "UPDATE tbl_word SET progress = CASE WHEN word IN ('happy', 'begin') THEN 3 ELSE 4 END WHERE lesson_id = 1178");
        WordActivity test = start(lesson);
        assertEquals(Arrays.asList("happy", "begin"), runToResult(test));
        // The bar's maximum counts only the two words left, not the whole lesson.
        assertEquals(2, ((SeekBar) test.findViewById(R.id.lesson_prg)).getMax());
        // The two retaken words also reach 4, so no word of the lesson is left below it.
        assertEquals("4", row(test, "SELECT max(progress) FROM tbl_word WHERE lesson_id = 1178")[0]);
    }

    @Test
    public void testRotatedOnAQuizRunsOnToItsResult() {
        LessonActivity lesson = freeLesson();
        // Only happy has a quiz left, so its word page and then its quiz are the whole test.
        row(lesson, "UPDATE tbl_word SET progress = CASE WHEN word = 'happy' THEN 3 ELSE 4 END WHERE lesson_id = 1178");
        WordActivity test = start(lesson);
        Fragment word = next(test, null);
        test.findViewById(R.id.btn_next).performClick();
        next(test, word);
        // The activity is recreated while the quiz is shown; runToResult then starts from whatever
        // page the recreated activity draws, and happy's word page is expected once more before
        // the result.
        assertEquals(Arrays.asList("happy"), runToResult(AppRunner.recreate(test)));
    }

    @Test
    public void wrongAnswerIsMarkedAndRemindsTheWordWithoutProgress() {
        CategoryActivity cat = category5();
        // On the category screen this button opens a WordActivity directly, with no lesson screen
        // between.
        cat.findViewById(R.id.btn_keep).performClick();
        WordActivity test = AppRunner.next(cat, 20);
        SeekBar bar = test.findViewById(R.id.lesson_prg);
        Fragment word = next(test, null);
        test.findViewById(R.id.btn_next).performClick();
        QuizFragment quiz = (QuizFragment) next(test, word);

        View wrong = answer(quiz, false).findViewById(R.id.bg);
        // Drawables loaded separately are different objects, so the wrong-answer background is
        // matched through its shared constant state.
        assertSame(test.getDrawable(R.drawable.box_wrong).getConstantState(), wrong.getBackground().getConstantState());
        Fragment remind = next(test, quiz);
        assertTrue(remind instanceof ShowWordFragment);
        assertEquals("happy", AppRunner.text(remind.getView().findViewById(R.id.txt_word)));
        // A wrong answer leaves the word's progress and the bar at 0 and shows the word again as a
        // reminder.
        assertEquals("0", row(test, "SELECT progress FROM tbl_word WHERE word = 'happy'")[0]);
        assertEquals(0, bar.getProgress());

        test.findViewById(R.id.btn_next).performClick();
        QuizFragment again = (QuizFragment) next(test, remind);
        answer(again, true);
        next(test, again);
        // The same word answered right after the reminder moves progress and the bar to 1.
        assertEquals("1", row(test, "SELECT progress FROM tbl_word WHERE word = 'happy'")[0]);
        assertEquals(1, bar.getProgress());
        // Leaving goes back to the category the test came from.
        test.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        TextView name = cat.findViewById(R.id.txt_cat_name);
        // The category screen reached on leaving shows the same category name as the one the test
        // started from.
        assertEquals(name.getText(), ((TextView) AppRunner.next(test, 10).findViewById(R.id.txt_cat_name)).getText());
    }

    @Test
    public void keepStudyingFromHomeTakesWordsAcrossCategories() {
        MainActivity main = AppRunner.unpaidIrHome();
        // This user has learned category 5 up to its last two words.
        row(main, "UPDATE tbl_word SET progress_total = 1 WHERE cat_id = 5 AND id < 512");
        main.findViewById(R.id.btn_keep).performClick();
        WordActivity test = AppRunner.next(main, 20);
        // Its first word is not in lesson 1178, so the unpaid user is offered to buy first.
        AppRunner.closeOffer();

        // After category 5's last two words the run goes on into another category, showing four
        // words in all.
        assertEquals(Arrays.asList("brave", "simple", "reluctant", "vivid"), runToResult(test));
        assertEquals("4", row(test, "SELECT min(progress) FROM tbl_word WHERE word IN ('brave', 'simple', 'reluctant', 'vivid')")[0]);
        assertEquals("2", row(test, "SELECT lesson_prog FROM Lesson WHERE lesson_id = 601")[0]);
        page(test).getView().findViewById(R.id.btn_stop).performClick();
        // Stop returns to the home screen because the test was started there.
        assertTrue(AppRunner.next(test, 10) instanceof MainActivity);
    }

    @Test
    public void backInATestAsksAndReturnsToTheLesson() {
        LessonActivity lesson = freeLesson();
        TextView title = lesson.findViewById(R.id.lesson_title);
        WordActivity test = start(lesson);
        next(test, null);

        // The on-screen back button opens the same exit question that the system back key opens
        // below.
        test.findViewById(R.id.btn_back).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(test.getString(R.string.exit_test), AppRunner.text(ask, R.id.dialog_msg));
        ask.findViewById(R.id.btn_cancel).performClick();
        // Cancel closes the question and leaves the test running.
        assertFalse(ask.isShowing() || test.isFinishing());

        test.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        LessonActivity back = AppRunner.next(test, 10);
        assertTrue(test.isFinishing());
        assertEquals(title.getText(), ((TextView) back.findViewById(R.id.lesson_title)).getText());
    }

    @Test
    public void testStartsWithoutTheLoadingDialogWhenTheAdImageFails() throws Exception {
        String pkg = "com.pelrolin.englishwordss";
        // The image ad alone, and after AdMob has no ad.
        for (boolean admob : new boolean[]{false, true}) {
            JsonObject config = AppRunner.adsConfig();
            // Each round first replaces the ad image with a file name that cannot be loaded, once
            // with AdMob off and once with it on.
            config.addProperty("google_admob", admob);
            Backend.setConfig(pkg, config.toString().replace("ad1.png", "missing.png"));
            try {
                LessonActivity lesson = freeLesson();
                lesson.findViewById(R.id.btn_start).performClick();
                assertTrue(AppRunner.next(lesson, 10) instanceof WordActivity);
                // The loading dialog must not be left showing when the image fails.
                assertFalse("AdMob " + admob, ShadowDialog.getLatestDialog().isShowing());
            } finally {
                // Reset in finally so a failed round does not leave the broken config for later
                // tests.
                Backend.setConfig(pkg, null);
            }
        }
    }
}
