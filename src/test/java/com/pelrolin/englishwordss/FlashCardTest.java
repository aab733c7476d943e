/*
 * Drives the WordFlashCard activity for lesson 1 under Robolectric. open builds the activity with
 * the lesson extras, top takes the card in front of the CardStackView, and shows reads a view's
 * text from that card. The tests cover language-dependent fields, walking the cards with the next
 * and prev buttons and their hiding at the ends, the same after the activity is recreated, a
 * failing audio source, and the heart toggle stored through DbHelper. Every test begins with
 * AppRunner.freshProcess.
 */
package com.pelrolin.englishwordss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelrolin.englishwordss.Activities.WordFlashCard;
import com.pelrolin.englishwordss.Utils.Constants;
import com.pelrolin.englishwordss.Utils.DbHelper;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.yuyakaido.android.cardstackview.CardStackView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

/** The older version's flash cards of lesson 1 (courage, journey, ancient, gather) in sqlite_504.db. */
@RunWith(RobolectricTestRunner.class)
public class FlashCardTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Reassigned by open and after recreate, since a recreated activity is a new instance.
     */
    private WordFlashCard cards;

    @Before
    public void setUp() {
        AppRunner.freshProcess();
    }

    private void open() {
        // chosen_lesson_id 1 selects the lesson, and chosen_lesson_name is the text that
        // card_lesson_name later shows.
        Intent intent = new Intent(app, WordFlashCard.class).putExtra("chosen_lesson_id", 1).putExtra("chosen_lesson_name", "Lesson 1");
        cards = Robolectric.buildActivity(WordFlashCard.class, intent).setup().get();
    }

    private View top() {
        // Child 0 of the stack is treated as the front card, so every lookup after a tap reads the
        // card then in front.
        return ((CardStackView) cards.findViewById(R.id.swipe_stack)).getChildAt(0);
    }

    private String shows(int id) {
        return AppRunner.text(top().findViewById(id));
    }

    @Test
    public void inEnglishTheCardsShowNoPersianButTheExamples() {
        // The language is stored before open so that the activity already has it when it is
        // created.
        SharedManager.getInstance(app).setCurrentLanguage(Constants.EN);
        open();
        assertFalse(top().findViewById(R.id.flash_card_meaning).isShown());
        // The Persian example is empty text, not only hidden.
        assertEquals("", shows(R.id.flash_card_fa_example1));
        assertTrue(top().findViewById(R.id.flash_card_en_example1).isShown());
    }

    @Test
    public void lessonCardsShowItsWordsAndWalkTheLessonHidingAtItsEnds() {
        open();
        assertEquals("Lesson 1", AppRunner.text(cards, R.id.card_lesson_name));
        assertEquals("courage", shows(R.id.flashcard_word));
        assertEquals("شجاعت", shows(R.id.flash_card_meaning));
        assertEquals("It took courage to speak the truth.", shows(R.id.flash_card_en_example1));
        assertEquals("Find the courage to try again.", shows(R.id.flash_card_en_example3));
        // INVISIBLE rather than GONE: on the first card prev is hidden but keeps its place in the
        // layout.
        assertEquals(View.INVISIBLE, AppRunner.visibility(cards, R.id.btn_prev));
        AppRunner.tap(cards, R.id.btn_next_card, 1);
        assertEquals("journey", shows(R.id.flashcard_word));
        assertEquals(View.VISIBLE, AppRunner.visibility(cards, R.id.btn_prev));
        // Two more taps pass ancient and land on gather, the fourth and last card, where next
        // hides.
        AppRunner.tap(cards, R.id.btn_next_card, 2);
        assertEquals("gather", shows(R.id.flashcard_word));
        assertEquals(View.INVISIBLE, AppRunner.visibility(cards, R.id.btn_next_card));
        AppRunner.tap(cards, R.id.btn_prev, 1);
        assertEquals("ancient", shows(R.id.flashcard_word));
        assertEquals(View.VISIBLE, AppRunner.visibility(cards, R.id.btn_next_card));
        // From ancient, two prev taps return to courage, and prev hides again at the start.
        AppRunner.tap(cards, R.id.btn_prev, 2);
        assertEquals("courage", shows(R.id.flashcard_word));
        assertEquals(View.INVISIBLE, AppRunner.visibility(cards, R.id.btn_prev));
    }

    @Test
    public void afterRotationTheButtonsStillWalkTheCards() {
        open();
        // After recreation the buttons must still move the cards, which the checks below test on
        // the new instance.
        cards = AppRunner.recreate(cards);
        assertEquals(View.INVISIBLE, AppRunner.visibility(cards, R.id.btn_prev));
        AppRunner.tap(cards, R.id.btn_next_card, 1);
        assertEquals("journey", shows(R.id.flashcard_word));
        assertEquals(View.VISIBLE, AppRunner.visibility(cards, R.id.btn_prev));
    }

    @Test
    public void unreachableAudioLeavesThePlayButtonToTapAgain() {
        open();
        // ShadowMediaPlayer raises the exception only for a data source equal to this URL, the
        // url_audio string followed by the word and ".mp3".
        String url = app.getString(R.string.url_audio) + "courage.mp3";
        ShadowMediaPlayer.addException(DataSource.toDataSource(url), new IOException("unreachable"));
        top().findViewById(R.id.flash_card_audio).performClick();
        // After the IOException the spinner is hidden and the play button is back, so the user can
        // tap again.
        assertEquals(View.INVISIBLE, top().findViewById(R.id.flash_card_progressBar).getVisibility());
        assertEquals(View.VISIBLE, top().findViewById(R.id.flash_card_audio).getVisibility());
    }

    @Test
    public void heartStoresTheWordAsFavourite() {
        open();
        // The test moves to journey first, so the stored favourite is not simply the first card.
        AppRunner.tap(cards, R.id.btn_next_card, 1);
        top().findViewById(R.id.flash_card_heart_shape).performClick();
        DbHelper db = new DbHelper(app);
        assertEquals(1, db.getAllFavored().size());
        assertEquals("journey", db.getAllFavored().get(0).getWord());
        // A second click on the same heart removes the favourite, leaving an empty list.
        top().findViewById(R.id.flash_card_heart_shape).performClick();
        assertEquals(0, db.getAllFavored().size());
    }
}
