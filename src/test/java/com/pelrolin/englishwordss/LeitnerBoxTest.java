/*
 * Exercises the LeitnerBox activity on the older database. Each word's turn is its box and its
 * step is the days counted in that box, read and written through DbHelper. setUp fixes the daily
 * card count at 8 and makes sure the database exists before any test writes to it. store rewrites
 * one word's turn and step, and open builds a new activity that reads that state when it is
 * created. The tests cover the new-day deal, learned and practice taps, a native ad slot, missing
 * audio, the finished screen and the daily lock.
 */
package com.pelrolin.englishwordss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.pelrolin.englishwordss.Activities.LeitnerBox;
import com.pelrolin.englishwordss.Models.Word;
import com.pelrolin.englishwordss.Utils.Constants;
import com.pelrolin.englishwordss.Utils.DbHelper;
import com.pelrolin.englishwordss.Utils.LockDialog;
import com.pelrolin.englishwordss.Utils.SharedManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The older version's Leitner box on sqlite_504.db (10 words in 3 lessons), 8 cards a day. */
@RunWith(RobolectricTestRunner.class)
public class LeitnerBoxTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Created after freshProcess, and used both to prepare word state before open and to read it
     * back afterwards.
     */
    private DbHelper db;

    @Before
    public void setUp() {
        AppRunner.freshProcess();
        SharedManager.getInstance(app).setWordsCount(8);
        db = new DbHelper(app);
        // checkDbExist runs before any store call, so the reads and writes reach an existing
        // database.
        db.checkDbExist();
    }

    private LeitnerBox open() {
        return Robolectric.buildActivity(LeitnerBox.class, new Intent(app, LeitnerBox.class)).setup().get();
    }

    private void store(int id, int turn, int step) {
        // Read, modify and write keep the word's other fields as stored.
        Word w = db.getWordById(id);
        w.setTurn(turn);
        w.setStep(step);
        db.updateWord(w);
    }

    @Test
    public void newDayShowsDueWordsThenNewOnes() {
        store(1, 2, 2); // courage: its 2 days in box 2 are over
        store(2, 3, 1); // journey: waits 4 days in box 3
        // The stored date lies long before today, so open treats this as a new day.
        SharedManager.getInstance(app).saveDateOfLeitner("2000-01-01");
        SharedManager.getInstance(app).setLockedLeitner(true); // a lock of an earlier day
        LeitnerBox box = open();
        assertEquals("courage", AppRunner.text(box, R.id.flashcard_word));
        assertEquals(box.getString(R.string.turn2_text), AppRunner.text(box, R.id.flash_card_green_btn));
        AppRunner.tap(box, R.id.btn_show_mean, 1);
        assertEquals(View.VISIBLE, AppRunner.visibility(box, R.id.meaning_box));
        assertEquals("شجاعت", AppRunner.text(box, R.id.flash_card_meaning));
        assertEquals("bravery - boldness", AppRunner.text(box, R.id.flash_card_synonyms));
        assertEquals("It took courage to speak the truth.", AppRunner.text(box, R.id.flash_card_en_example1));
        // journey waited a day more; seven new words filled the 8 cards and entered box 1
        assertEquals(2, db.getWordById(2).getStep());
        // Ids 3 to 9 enter box 1: seven new words plus courage make the 8 cards, and word 10 stays
        // at turn 0.
        for (int id = 3; id <= 10; id++) assertEquals(id <= 9 ? 1 : 0, db.getWordById(id).getTurn());
        // opened again the same day: waiting words do not move on once more
        open();
        assertEquals(2, db.getWordById(2).getStep());
    }

    @Test
    public void learnedMovesTheWordUpAndPracticeSendsItBack() {
        store(1, 2, 2);
        LeitnerBox box = open();
        AppRunner.tap(box, R.id.btn_learned, 1);
        // The learned tap moves courage from box 2 to box 3, restarts its day count at 1 and adds
        // one learned word to lesson 1.
        assertEquals(3, db.getWordById(1).getTurn());
        assertEquals(1, db.getWordById(1).getStep());
        assertEquals(1, db.getLessonById(1).getLearned());
        assertEquals("journey", AppRunner.text(box, R.id.flashcard_word));
        AppRunner.tap(box, R.id.btn_practice, 1);
        // Practice sends journey back to turn 0, and the next card is ancient.
        assertEquals(0, db.getWordById(2).getTurn());
        assertEquals("ancient", AppRunner.text(box, R.id.flashcard_word));
        // practice takes back journey's turn-1 credit from the learned tap's one
        assertEquals(0, SharedManager.getInstance(app).getMemsPercent());
    }

    @Test
    public void nativeAdAfterTheNinthCardLeavesTheTenthToShowAndAnswer() {
        SharedManager.getInstance(app).setWordsCount(10);
        // IS_NATIVE_LOADED is a static flag; the finally block resets it so other tests never see
        // it set.
        Constants.IS_NATIVE_LOADED = true;
        try {
            LeitnerBox box = open();
            AppRunner.tap(box, R.id.btn_learned, 9); // no ad network here: the native ad fails
            // After nine learned taps the tenth card, victory, is still shown and the card area is
            // visible.
            assertEquals("victory", AppRunner.text(box, R.id.flashcard_word));
            assertEquals(View.VISIBLE, AppRunner.visibility(box, R.id.card_stack_scroll));
            AppRunner.tap(box, R.id.btn_learned, 1); // victory, new in box 1, moves up to box 2
            assertEquals(2, db.getWordById(10).getTurn());
            assertEquals(View.VISIBLE, AppRunner.visibility(box, R.id.finished_leitner_layout));
        } finally {
            Constants.IS_NATIVE_LOADED = false;
        }
    }

    @Test
    public void playOnAWordWithoutAudioGivesThePlayButtonBack() {
        db.openDatabase();
        // The audio row of word 1 is deleted through the helper's own connection, which is closed
        // before the activity opens.
        db.Database.execSQL("DELETE FROM tbl_Audio WHERE wordId = 1");
        db.closeDatabase();
        LeitnerBox box = open();
        AppRunner.tap(box, R.id.flash_card_audio, 1);
        assertEquals(View.VISIBLE, AppRunner.visibility(box, R.id.flash_card_audio));
        assertEquals(View.INVISIBLE, AppRunner.visibility(box, R.id.flash_card_progressBar));
    }

    @Test
    public void lastCardShowsTheFinishedScreenAndReviewAgainDealsNewWords() {
        LeitnerBox box = open();
        // Eight learned taps use up all of today's cards.
        AppRunner.tap(box, R.id.btn_learned, 8);
        assertEquals(View.VISIBLE, AppRunner.visibility(box, R.id.finished_leitner_layout));
        assertEquals(View.VISIBLE, AppRunner.visibility(box, R.id.konfettiView));
        AppRunner.tap(box, R.id.finish_leitner_practice_more, 1);
        assertEquals(View.INVISIBLE, AppRunner.visibility(box, R.id.finished_leitner_layout));
        // Practice more deals the remaining new words, and whisper comes first.
        assertEquals("whisper", AppRunner.text(box, R.id.flashcard_word));
        AppRunner.tap(box, R.id.btn_learned, 2);
        // Two taps answer the last two words, and word 10 ends at turn 1.
        assertEquals(1, db.getWordById(10).getTurn());
        // no new words left: the finished screen stays, not a card with nothing behind it
        AppRunner.tap(box, R.id.finish_leitner_practice_more, 1);
        assertEquals(View.VISIBLE, AppRunner.visibility(box, R.id.finished_leitner_layout));
        assertEquals(View.INVISIBLE, AppRunner.visibility(box, R.id.btn_learned));
    }

    @Test
    public void goHomeLocksTheBoxForToday() {
        LeitnerBox box = open();
        AppRunner.tap(box, R.id.btn_learned, 8);
        // Go home finishes the activity; a reopening on the same day shows a LockDialog instead of
        // cards.
        AppRunner.tap(box, R.id.finish_leitner_go_home, 1);
        assertTrue(box.isFinishing());
        LeitnerBox again = open();
        Dialog lock = ShadowDialog.getLatestDialog();
        assertTrue(lock instanceof LockDialog && lock.isShowing());
        // The OK button is found as the second child of the first view inside the dialog's
        // content.
        ViewGroup content = lock.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick(); // OK
        assertTrue(again.isFinishing());
    }
}
