/*
 * Runs one day's Leitner flashcard session: onCreate either shows a lock dialog or builds the list
 * of today's cards, then the practice and learned buttons walk currentPosition through that list
 * one card at a time. observeLeitnerWords keeps only the stored words whose step has reached the
 * maximum for their turn, and addLeitnerNewWords tops the list up with new words. Each answer
 * rewrites the word's turn and step, the lesson's learned count and per-turn counters in
 * SharedManager. When the position passes the last card, setTextViews switches to a finished
 * screen with confetti and ads, from which the user can draw another batch of new words or leave.
 * The lock depends on two stored values: the date written on every learned tap and the flag
 * written on every back press.
 */
package com.pelrolin.englishwordss.Activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Models.Audio;
import com.pelrolin.englishwordss.Models.Example;
import com.pelrolin.englishwordss.Models.Lesson;
import com.pelrolin.englishwordss.Models.Word;
import com.pelrolin.englishwordss.Utils.AdMobManager;
import com.pelrolin.englishwordss.Utils.AppBrainManager;
import com.pelrolin.englishwordss.Utils.Constants;
import com.pelrolin.englishwordss.Utils.DbHelper;
import com.pelrolin.englishwordss.Utils.LanguageUtil;
import com.pelrolin.englishwordss.Utils.LockDialog;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.pelrolin.englishwordss.Utils.Util;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

/**
 * Implements View.OnClickListener only for the show-meaning button, which initViews registers;
 * every other button gets a lambda listener.
 */
public class LeitnerBox extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "LeitnerFragment";

    /**
     * Today's cards in display order: due review words first, then new words appended by
     * addLeitnerNewWords; currentPosition indexes into it.
     */
    private List<Word> leitnerWordList = new ArrayList<>();
    /**
     * The batch of new words taken in the latest addLeitnerNewWords call, already promoted to turn
     * 1 and step 1 in the database.
     */
    private List<Word> newWords = new ArrayList<>();

    private List<Example> exampleList = new ArrayList<>();
    private List<Audio> audioList = new ArrayList<>();
    private SharedManager sharedManager;
    private RelativeLayout practice, cardContent, learned;
    private TextView englishWord, farsiWord, definition, englishPronoun, exampleEn1, exampleEn2, exampleEn3,
            exampleFa1, exampleFa2, exampleFa3, synonyms;
    private RelativeLayout showMeaning;
    private RelativeLayout adBtn;

    private RelativeLayout backBtn;
    private RelativeLayout fragPlace;
    private ConstraintLayout constraintLayout;
    private LinearLayout toolbar;
    private RelativeLayout reviewAgainBtn, homeBtn, mainCards;
    private ImageView audioImg;
    private KonfettiView konfettiView;
    private int viewedCards = 0;
    private boolean isEnglish;
    Button turnBtn;
    private LinearLayout line1;
    DbHelper dbHelper;
    private Context context;
    /**
     * At most one player is kept; playAudio releases the previous one before creating the next.
     */
    private MediaPlayer mediaPlayer;
    /**
     * True from the moment a player is created until its playback completes; releaseAudio checks
     * it so that a player the completion listener has already released is not released again.
     */
    private boolean audioPreparing = false;
    /**
     * Index of the card on screen; it only grows during a round and is reset to 0 by
     * startLeitnerAgain.
     */
    private int currentPosition = 0;
    RelativeLayout nativeAdPlaceHolder;
    private AdMobManager adMobManager;
    private AppBrainManager appBrainManager;
    private ScrollView stackScroll;
    private ProgressBar progressBar;
    private ConstraintLayout meaningBox;
    /**
     * Frame for the native ad shown between cards; while it is visible, revealCardUnderAd makes
     * the next answer tap only uncover the card.
     */
    RelativeLayout nativeFrame;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved language is applied before super.onCreate and setContentView, so the layout
        // inflates with that locale's resources; an empty value keeps the device locale.
        SharedManager sharedPreferenceManager = SharedManager.getInstance(this);
        if (!sharedPreferenceManager.get_string_value(Constants.key_language).equals("")) {

            LanguageUtil.changeLanguage(this, sharedPreferenceManager.get_string_value(Constants.key_language));
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_leitner_box);

        context = getApplicationContext();

        initViews();
        // The lock only counts on the same calendar day as the last learned tap; on any other day
        // the session opens even when the locked flag is still stored as true.
        String date = getCurrentDateString();

        if (date.equals(sharedManager.getDateOfLeitner())) {
            if (sharedManager.isLockedLeitner()) {
                showLockDialog();
            } else {
                observeLeitnerWords();

                setBtn();

                setBackBtn();
                setAdBtn();
            }
        } else {
            observeLeitnerWords();

            setBtn();

            setBackBtn();
            setAdBtn();
        }
    }

    /**
     * The dialog's only action leaves the screen, so on a locked day no card listeners are ever
     * wired.
     */
    private void showLockDialog() {
        LockDialog lockDialog = new LockDialog(this, clickOk -> {
            onBackPressed();
            finish();
        });
        // The window background is made transparent so only the dialog's own layout shape is
        // visible, without the default window frame around it.
        Objects.requireNonNull(lockDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        lockDialog.show();
    }

    /**
     * Uses the default time zone and the yyyy-MM-dd pattern, so two calls on the same local day
     * return equal strings and the day changes at local midnight; the string is compared with the
     * stored dates by equality.
     */
    private String getCurrentDateString() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(cal.getTime());
    }

    /**
     * Records today as the last day a card was marked learned; onCreate compares this with today
     * to decide whether the stored lock applies.
     */
    private void saveDate() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String strDate = simpleDateFormat.format(cal.getTime());
        Log.d("TODAY", "   is   " + strDate);
        sharedManager.saveDateOfLeitner(strDate);
    }

    private void initViews() {
        // Replaces the application context set in onCreate with the activity, which the managers,
        // DbHelper and the audio URL lookup then use.
        context = this;
        sharedManager = SharedManager.getInstance(this);
        // The card limit chosen in the settings holds after a restart.
        Constants.maximumLimitOfCards = sharedManager.getWordsCount();
        adMobManager = AdMobManager.getInstance(context);
        appBrainManager = AppBrainManager.getInstance(context);
        adBtn = findViewById(R.id.advertisement_btn_layout);
        nativeAdPlaceHolder = findViewById(R.id.finished_leitner_native_ad);

        nativeFrame = findViewById(R.id.native_word_stack);
        stackScroll = findViewById(R.id.card_stack_scroll);
        practice = findViewById(R.id.btn_practice);
        cardContent = findViewById(R.id.flash_card);
        learned = findViewById(R.id.btn_learned);
        backBtn = findViewById(R.id.back_btn);
        toolbar = findViewById(R.id.toolbar);
        reviewAgainBtn = findViewById(R.id.finish_leitner_practice_more);
        homeBtn = findViewById(R.id.finish_leitner_go_home);
        constraintLayout = findViewById(R.id.finished_leitner_layout);
        konfettiView = findViewById(R.id.konfettiView);
        fragPlace = findViewById(R.id.fragment_place);
        mainCards = findViewById(R.id.flash_card_main);

        showMeaning = findViewById(R.id.btn_show_mean);
        meaningBox = findViewById(R.id.meaning_box);
        englishWord = findViewById(R.id.flashcard_word);
        englishPronoun = findViewById(R.id.flash_card_pronoun);
        farsiWord = findViewById(R.id.flash_card_meaning);
        definition = findViewById(R.id.flash_card_definition);
        synonyms = findViewById(R.id.flash_card_synonyms);
        turnBtn = findViewById(R.id.flash_card_green_btn);
        audioImg = findViewById(R.id.flash_card_audio);
        exampleEn1 = findViewById(R.id.flash_card_en_example1);
        exampleEn2 = findViewById(R.id.flash_card_en_example2);
        exampleEn3 = findViewById(R.id.flash_card_en_example3);
        exampleFa1 = findViewById(R.id.flash_card_fa_example1);
        exampleFa2 = findViewById(R.id.flash_card_fa_example2);
        exampleFa3 = findViewById(R.id.flash_card_fa_example3);
        progressBar = findViewById(R.id.flash_card_progressBar);

        line1 = findViewById(R.id.line1);
        dbHelper = new DbHelper(context);
        // The box may be the first screen to read sqlite_504.db, so the asset is copied if missing.
        dbHelper.checkDbExist();

        showMeaning.setOnClickListener(this);
        // The turn 1 counter is zeroed each time the screen opens; the practice and learned
        // listeners then count up and down from there.
        sharedManager.setWordsWithTurn(1, 0);
    }

    /**
     * The ad button is shown only when Util.noAdvertise is false; the invisible state keeps its
     * space in the layout.
     */
    private void setAdBtn() {
        if (!Util.noAdvertise()) {
            adBtn.setVisibility(View.VISIBLE);
            adBtn.setOnClickListener(view -> showSplashAd());
        } else
            adBtn.setVisibility(View.INVISIBLE);
    }

    /**
     * AdMob takes priority over AppBrain when both flags are set. Only a closed ad marks
     * BTN_AD_LOADED true and hides the button; when no ad is ready the button stays so the user
     * can tap again.
     */
    private void showSplashAd() {
        if (Constants.IS_GOOGLE_ADMOB)
            adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
                @Override
                public void onAdClosed() {
                    Constants.BTN_AD_LOADED = true;
                    adBtn.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAdNotLoaded() {
                    Constants.BTN_AD_LOADED = false;

                }

                @Override
                public void onAdLoading() {
                    Constants.BTN_AD_LOADED = false;

                }
            });
        else if (Constants.IS_GOOGLE_APPBRAIN)
            appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                @Override
                public void onAdClosed() {
                    Constants.BTN_AD_LOADED = true;
                    adBtn.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAdNotLoaded() {
                    Constants.BTN_AD_LOADED = false;

                }
            }, this);
    }

    /**
     * Only loads an interstitial, and only when the stored interstitial flag is on; showAdAndBack
     * and showAdAndRestart show it later.
     */
    public void checkInterstitialAd() {
        if (adMobManager == null)
            adMobManager = AdMobManager.getInstance(this);

        if (sharedManager.getInterstitialFlag()) {
            adMobManager.loadInterstitialAd();
        }
    }


    /**
     * Builds today's list from the stored turn 1 to 5 words, advances the steps of words not yet
     * due, and tops the list up with new words before showing the first card.
     */
    public void observeLeitnerWords() {
        leitnerWordList = dbHelper.getWordsWithTurn1To5();


        Log.i("getList::", "old cards before check: " + leitnerWordList.size());

        // Waiting words move one step a day: only the day's first load advances them.
        boolean firstLoadToday = !getCurrentDateString().equals(sharedManager.getStepDateOfLeitner());
        // The step date is saved before the loop, so a second opening on the same day finds
        // firstLoadToday false and does not advance the waiting words again.
        sharedManager.saveStepDateOfLeitner(getCurrentDateString());
        // The loop runs backwards so removing index i never shifts the indexes still to be
        // visited. For example, a word whose maximum step is 3 and whose step is 2 is dropped
        // today and saved with step 3, so it is due on the next day's first load.
        for (int i = leitnerWordList.size() - 1; i >= 0; i--) {
            Log.d("getList::", "word::: " + leitnerWordList.get(i).getWord());
            // Only words whose step has reached Util.getMaxStep for their turn are due today.
            // Every other word is dropped from today's list and, on the day's first load, moved
            // one step forward and saved.
            if (leitnerWordList.get(i).getStep() != Util.getMaxStep(leitnerWordList.get(i).getTurn())) {
                Log.d("getList::", "removing " + leitnerWordList.get(i).getWord() +
                        " turn:" + leitnerWordList.get(i).getTurn() + " ,step:" + leitnerWordList.get(i).getStep());
                if (firstLoadToday) {
                    leitnerWordList.get(i).setStep(leitnerWordList.get(i).getStep() + 1);
                    dbHelper.updateWord(leitnerWordList.get(i));
                }
                leitnerWordList.remove(leitnerWordList.get(i));
            } else
                Log.d("getList::", "keeping " + leitnerWordList.get(i).getWord() +
                        " turn:" + leitnerWordList.get(i).getTurn() + " ,step:" + leitnerWordList.get(i).getStep());
        }
        Log.i("getList::", "size of old cards are " + leitnerWordList.size());
        // Due words are never cut: the card limit only caps new words. With a limit of 10 and 4
        // due words, 6 new words are requested; with 12 due words the count is clamped to 0.
        int numberOfNewWordToGet = Constants.maximumLimitOfCards - leitnerWordList.size();
        if (numberOfNewWordToGet < 0)
            numberOfNewWordToGet = 0;
        if (numberOfNewWordToGet > Constants.maximumLimitOfCards)
            numberOfNewWordToGet = Constants.maximumLimitOfCards;

        addLeitnerNewWords(numberOfNewWordToGet);

    }

    /**
     * A count of 0 only logs the current list. Either way the method ends by rendering the card at
     * currentPosition, which with an empty list is the finished screen.
     */
    private void addLeitnerNewWords(int numberOfWords) {
        if (numberOfWords != 0) {
            newWords = dbHelper.getNewWordsWithTurn0(numberOfWords);
            Log.i("getList::", "size of new cards are " + newWords.size());
            // The id of the last new word drawn is stored so that startLeitnerAgain can continue
            // after it.
            if (!newWords.isEmpty())
                sharedManager.setLastNewWordId(newWords.get(newWords.size() - 1).getId());
            for (int j = 0; j < newWords.size(); j++) {
                // Promoted to turn 1 and step 1 and saved right away, so these words are counted
                // as taken even if the session is left before they are answered.
                newWords.get(j).setTurn(1);
                newWords.get(j).setStep(1);
                dbHelper.updateWord(newWords.get(j));
            }
            // Appended after the due words, so reviews are shown before new words.
            leitnerWordList.addAll(newWords);
        } else {
            Log.i(TAG, "size of leitner cards " + leitnerWordList.size());
            for (int j = 0; j <= leitnerWordList.size() - 1; j++) {
                Log.i(TAG, "leitner words are " + leitnerWordList.get(j).getWord() + " with turn " + leitnerWordList.get(j).getTurn());
            }
        }
        setTextViews(currentPosition);
    }


    private void setBtn() {

        // Practice sends the current word back to the start: it undoes the word's share of its
        // lesson's learned count, moves the word from its turn counter to turn 1, lowers the
        // memory score and resets the word to turn 0 and step 0.
        practice.setOnClickListener(view -> {
            if (revealCardUnderAd()) return;
            Log.d("LEITNER_CHART", "----------------------------------------------");
            Lesson lesson = dbHelper.getLessonById(leitnerWordList.get(currentPosition).getLessonId());
            int learnedWords = lesson.getLearned();
            // The lesson loses one learned word for each turn the word had climbed past 1: a word
            // at turn 3 lowers the lesson's count by 2, never below 0.
            learnedWords = learnedWords - (leitnerWordList.get(currentPosition).getTurn() - 1);
            if (learnedWords < 0)
                learnedWords = 0;
            lesson.setLearned(learnedWords);
            dbHelper.updateLesson(lesson);
            // Turn 1 always gains one, and the word's previous turn loses one only when that turn
            // is not already 1, so a turn 1 word moves between no counters in net.
            int numberInTurn = sharedManager.getWordsWithTurn(1);
            sharedManager.setWordsWithTurn(1, (++numberInTurn));
            Log.d("LEITNER_CHART", "turn 1:  " + sharedManager.getWordsWithTurn(1));
            if (leitnerWordList.get(currentPosition).getTurn() != 1) {
                int extraTurn = sharedManager.getWordsWithTurn(leitnerWordList.get(currentPosition).getTurn());
                sharedManager.setWordsWithTurn(leitnerWordList.get(currentPosition).getTurn(), (--extraTurn));
            }
            Log.d("LEITNER_CHART", "turn " + leitnerWordList.get(currentPosition).getTurn() + ": " + sharedManager.getWordsWithTurn(leitnerWordList.get(currentPosition).getTurn()));

            // The memory score drops by the word's turn, so forgetting a higher-turn word costs
            // more: a turn 4 word subtracts 4.
            sharedManager.setMemsPercent(sharedManager.getMemsPercent() - leitnerWordList.get(currentPosition).getTurn());
            leitnerWordList.get(currentPosition).setTurn(0);
            leitnerWordList.get(currentPosition).setStep(0);
            dbHelper.updateWord(leitnerWordList.get(currentPosition));

            // The meaning box is hidden again before the next card is filled, so each card starts
            // with only the word showing.
            currentPosition++;

            showMeaning.setVisibility(View.VISIBLE);
            meaningBox.setVisibility(View.GONE);
            setTextViews(currentPosition);

        });

        // Learned moves the word one step, or, when the step has reached its turn's maximum, one
        // turn up with the step back at 1; each tap adds 1 to the memory score.
        learned.setOnClickListener(view -> {
            if (revealCardUnderAd()) return;
            sharedManager.setFirstUse(false);
            Log.d("LEITNER_CHART", "----------------------------------------------");
            int maxStep = Util.getMaxStep(leitnerWordList.get(currentPosition).getTurn());
            if (leitnerWordList.get(currentPosition).getStep() == maxStep) //update turn
            {
                // On promotion the next turn's counter gains one, and the current turn's counter
                // loses one only while it holds a value other than 0 or 1.
                int numberInTurn = sharedManager.getWordsWithTurn(leitnerWordList.get(currentPosition).getTurn() + 1);
                sharedManager.setWordsWithTurn(leitnerWordList.get(currentPosition).getTurn() + 1, (++numberInTurn));
                Log.d("LEITNER_CHART", "turn " + (leitnerWordList.get(currentPosition).getTurn() + 1) + ": " + sharedManager.getWordsWithTurn(leitnerWordList.get(currentPosition).getTurn() + 1));
                if (sharedManager.getWordsWithTurn(leitnerWordList.get(currentPosition).getTurn()) != 0 && sharedManager.getWordsWithTurn(leitnerWordList.get(currentPosition).getTurn()) != 1) {
                    int extraTurn = sharedManager.getWordsWithTurn(leitnerWordList.get(currentPosition).getTurn());

                    sharedManager.setWordsWithTurn(leitnerWordList.get(currentPosition).getTurn(), (--extraTurn));
                }
                Log.d("LEITNER_CHART", "turn " + leitnerWordList.get(currentPosition).getTurn() + ": " + sharedManager.getWordsWithTurn(leitnerWordList.get(currentPosition).getTurn()));

                leitnerWordList.get(currentPosition).setTurn(leitnerWordList.get(currentPosition).getTurn() + 1);
                leitnerWordList.get(currentPosition).setStep(1);
                dbHelper.updateWord(leitnerWordList.get(currentPosition));
                Lesson lesson = dbHelper.getLessonById(leitnerWordList.get(currentPosition).getLessonId());
                int learnedWords = lesson.getLearned();

                // The lesson's learned count grows by one per promotion and is capped at 100.
                learnedWords++;
                if (learnedWords >= 100)
                    learnedWords = 100;
                lesson.setLearned(learnedWords);
                dbHelper.updateLesson(lesson);

            } else { //update step
                // Below the maximum the word only moves one step; the database write after the
                // if/else saves this change.
                leitnerWordList.get(currentPosition).setStep(leitnerWordList.get(currentPosition).getStep() + 1);
            }
            Log.d("UPDATE::", leitnerWordList.get(currentPosition).getWord() + " turn= " + leitnerWordList.get(currentPosition).getTurn());
            Log.d("UPDATE::", leitnerWordList.get(currentPosition).getWord() + " step= " + leitnerWordList.get(currentPosition).getStep());
            dbHelper.updateWord(leitnerWordList.get(currentPosition));
            sharedManager.setMemsPercent(sharedManager.getMemsPercent() + 1);

            // This is true when currentPosition is 8, 18, 28 and so on, and only once a native ad
            // has been loaded. In that branch the ad covers the next card, which the next tap
            // brings back.
            if ((currentPosition + 2) % 10 == 0 && Constants.IS_NATIVE_LOADED) {
                stackScroll.setVisibility(View.INVISIBLE);
                nativeFrame.setVisibility(View.VISIBLE);
                // The next card is filled behind the ad at once; a failed ad load uncovers it
                // again through revealCardUnderAd.
                adMobManager.showAdmobNativeAd(this, nativeFrame, new AdMobManager.NativeAdListener() {
                    @Override
                    public void onAdFailedToLoad() {
                        revealCardUnderAd();
                        Log.d("NATIVEEE", "native failed to load.");
                    }
                });
                currentPosition++;
                showMeaning.setVisibility(View.VISIBLE);
                meaningBox.setVisibility(View.GONE);
                setTextViews(currentPosition);
            } else {
                stackScroll.setVisibility(View.VISIBLE);
                nativeFrame.setVisibility(View.INVISIBLE);
                currentPosition++;
                showMeaning.setVisibility(View.VISIBLE);
                meaningBox.setVisibility(View.GONE);
                setTextViews(currentPosition);
            }


            // Saving the date on every learned tap makes a later back press lock the box for the
            // rest of the day.
            saveDate();


        });
        homeBtn.setOnClickListener(view -> showAdAndBack());
        reviewAgainBtn.setOnClickListener(view -> showAdAndRestart());
    }


    /**
     * While the native ad covers the card stack, this hides the ad and shows the card under it,
     * so that a tap then answers no card the user has not seen.
     */
    private boolean revealCardUnderAd() {
        // A true result tells the answer listeners that this tap was used to uncover the card and
        // must not change any word.
        if (nativeFrame.getVisibility() != View.VISIBLE) return false;
        nativeFrame.setVisibility(View.INVISIBLE);
        stackScroll.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Every path ends in startLeitnerAgain: after the AdMob ad closes, through the AppBrain
     * fallback when AdMob has none, or at once when neither network is enabled.
     */
    private void showAdAndRestart() {
        if (Constants.IS_GOOGLE_ADMOB)
            adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
                @Override
                public void onAdClosed() {
                    startLeitnerAgain();
                }

                @Override
                public void onAdNotLoaded() {
                    if (Constants.IS_GOOGLE_APPBRAIN)
                        appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                            @Override
                            public void onAdClosed() {
                                startLeitnerAgain();
                                Log.d("AdMobManager.class.tag", "onClose appbrain");

                            }

                            @Override
                            public void onAdNotLoaded() {
                                //No AppBrain Ad
                                startLeitnerAgain();
                                Log.d("AdMobManager.class.tag", "failed appbrain");

                            }
                        }, LeitnerBox.this);
                    else {
                        Log.d("AdMobManager.class.tag", "no appbrain");
                        startLeitnerAgain();

                    }
                }

                // When the AdMob ad is still loading the new round starts straight away instead of
                // waiting for it.
                @Override
                public void onAdLoading() {
                    startLeitnerAgain();

                }
            });

        else if (Constants.IS_GOOGLE_APPBRAIN) {
            appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                @Override
                public void onAdClosed() {
                    startLeitnerAgain();

                }

                @Override
                public void onAdNotLoaded() {
                    startLeitnerAgain();
                }
            }, LeitnerBox.this);

        } else {

            startLeitnerAgain();
        }
    }


    /**
     * Restores the card views hidden by the finished screen and draws a fresh batch of up to the
     * card limit, starting at the id after the last new word already handed out; for example, with
     * a stored id of 40 the read starts at 41.
     */
    private void startLeitnerAgain() {
        fragPlace.setVisibility(View.VISIBLE);
        learned.setVisibility(View.VISIBLE);
        practice.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        constraintLayout.setVisibility(View.INVISIBLE);
        homeBtn.setVisibility(View.INVISIBLE);
        reviewAgainBtn.setVisibility(View.INVISIBLE);

        leitnerWordList.clear();
        currentPosition = 0;

        leitnerWordList = dbHelper.getNewWordsWithTurn0FromId(sharedManager.getLastNewWordId() + 1, Constants.maximumLimitOfCards);

        if (!leitnerWordList.isEmpty()) {

            // The stored id moves to the last word of this batch, so each further round continues
            // past it.
            sharedManager.setLastNewWordId(leitnerWordList.get(leitnerWordList.size() - 1).getId());
            Log.i(TAG, "size of leitner cards " + leitnerWordList.size());
            for (int j = 0; j <= leitnerWordList.size() - 1; j++) {
                Log.i(TAG, "leitner words are " + leitnerWordList.get(j).getWord() + " with turn " + leitnerWordList.get(j).getTurn());
            }
        }
        // With no new words left this shows the finished screen again, not a card with no word.
        setTextViews(currentPosition);
    }

    /**
     * Mirrors showAdAndRestart, with onBackPressed as the final step of every path.
     */
    private void showAdAndBack() {
        if (Constants.IS_GOOGLE_ADMOB)
            adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {
                @Override
                public void onAdClosed() {
                    onBackPressed();
                }

                @Override
                public void onAdNotLoaded() {
                    if (Constants.IS_GOOGLE_APPBRAIN)
                        appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                            @Override
                            public void onAdClosed() {
                                onBackPressed();
                                Log.d("AdMobManager.class.tag", "onClose appbrain");

                            }

                            @Override
                            public void onAdNotLoaded() {
                                //No AppBrain Ad
                                onBackPressed();
                                Log.d("AdMobManager.class.tag", "failed appbrain");

                            }
                        }, LeitnerBox.this);
                    else {
                        Log.d("AdMobManager.class.tag", "no appbrain");
                        onBackPressed();

                    }
                }

                @Override
                public void onAdLoading() {
                    onBackPressed();

                }
            });

        else if (Constants.IS_GOOGLE_APPBRAIN) {
            appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                @Override
                public void onAdClosed() {
                    onBackPressed();

                }

                @Override
                public void onAdNotLoaded() {
                    onBackPressed();
                }
            }, LeitnerBox.this);

        } else {

            onBackPressed();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Every exit through back stores the lock; onCreate only honours it when a card was marked
        // learned today.
        SharedManager.getInstance(this).setLockedLeitner(true);
    }

    private void setBackBtn() {
        backBtn.setOnClickListener(view -> {
            onBackPressed();


        });
    }


    private void setAnimation() {
        konfettiView.setVisibility(View.VISIBLE);
        // Streams square and circle confetti from a band 50 px above the view and 50 px wider than
        // it on each side, in all directions, for 5000 ms, each particle fading out after 2000 ms.
        konfettiView.build()
                .addColors(getResources().getColor(R.color.leitner_finished_celebration_color2),
                        getResources().getColor(R.color.leitner_finished_celebration_color1),
                        getResources().getColor(R.color.leitner_finished_celebration_color3))
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                .addSizes(new Size(12, 5f))
                .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
                .streamFor(300, 5000L);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_show_mean) {
            showMeaning.setVisibility(View.INVISIBLE);
            meaningBox.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A position equal to the list size means the session is over and the finished screen is
     * shown; any other position must be a valid index, since the card fields are read from the
     * list directly.
     */
    public void setTextViews(int tempPosition) {
        if (isPastLastCard(tempPosition)) {

            fragPlace.setVisibility(View.INVISIBLE);
            learned.setVisibility(View.INVISIBLE);
            practice.setVisibility(View.INVISIBLE);
            toolbar.setVisibility(View.INVISIBLE);
            constraintLayout.setVisibility(View.VISIBLE);
            homeBtn.setVisibility(View.VISIBLE);
            reviewAgainBtn.setVisibility(View.VISIBLE);
            setAnimation();
            // An interstitial is loaded here so one can be ready for the home or review-again
            // buttons on this screen.
            checkInterstitialAd();
            adMobManager.showAdmobNativeAd(this, nativeAdPlaceHolder, new AdMobManager.NativeAdListener() {
                @Override
                public void onAdFailedToLoad() {
                    nativeAdPlaceHolder.setVisibility(View.INVISIBLE);
                    Log.d("NATIVEEE", "native failed to load.");
                }
            });

        } else {
            englishWord.setText(leitnerWordList.get(tempPosition).getWord());
            englishPronoun.setText(leitnerWordList.get(tempPosition).getPronunciation());
            if (isEnglish) {
                line1.setVisibility(View.GONE);
                farsiWord.setVisibility(View.GONE);
            } else {
                line1.setVisibility(View.VISIBLE);
                farsiWord.setVisibility(View.VISIBLE);
                farsiWord.setText(leitnerWordList.get(tempPosition).getMeaning());
                // Definitions are stored as one string separated by "; " and are shown one per
                // line.
                definition.setText(leitnerWordList.get(tempPosition).getDefinition().replace("; ", "\n"));
                // The stored synonym list is flattened for display: "['big', 'large']" loses its
                // brackets and quotes to become "big, large", and each comma becomes " -", giving
                // "big - large".
                synonyms.setText(leitnerWordList.get(tempPosition).getSynonym().replace("[", "").replace("]", "").replace("'", "").replace(",", " -"));
                displayExamples(leitnerWordList.get(tempPosition).getId());

                setTurn(tempPosition);

                setAudioPlayer(leitnerWordList.get(tempPosition).getId());
            }
        }
    }

    public void observeExampleList(int wordId) {
    }

    /**
     * Reads the examples from the database for each card; all six text views are cleared first so
     * a word with fewer examples shows no leftovers from the previous card.
     */
    private void displayExamples(int wordID) {
        exampleList.clear();
        exampleList.addAll(dbHelper.getExampleListByWordID(wordID));

        // Only the first three examples are shown. Any further examples are ignored, and the
        // slots of missing ones are emptied.
        for (TextView example : new TextView[]{exampleEn1, exampleEn2, exampleEn3, exampleFa1, exampleFa2, exampleFa3})
            example.setText("");
        for (int i = 0; i < exampleList.size(); i++) {

            if (i == 0) {
                exampleEn1.setText(exampleList.get(i).getEnglish());
                exampleFa1.setText(isEnglish ? "" : exampleList.get(i).getPersian());

            } else if (i == 1) {
                exampleEn2.setText(exampleList.get(i).getEnglish());
                exampleFa2.setText(isEnglish ? "" : exampleList.get(i).getPersian());

            } else if (i == 2) {
                exampleEn3.setText(exampleList.get(i).getEnglish());
                exampleFa3.setText(isEnglish ? "" : exampleList.get(i).getPersian());
            }
        }
    }

    /**
     * Colours and labels the turn badge for the card at the given position.
     */
    private void setTurn(int position) {

        turnBtn.setText(getTurnText(position));

        GradientDrawable bgShape = (GradientDrawable) turnBtn.getBackground();
        // mutate gives this button its own copy of the drawable state, so changing its colour does
        // not recolour other views that share the same background drawable.
        bgShape.mutate();
        bgShape.setColor(getTurnColorBg(position));
        turnBtn.setTextColor(getTurnColorTxt(position));
    }

    /**
     * Turns 1 to 5 each have their own text colour; any other turn, or a failed lookup, falls back
     * to the turn 1 colour.
     */
    private int getTurnColorTxt(int position) {
        try {
            switch (leitnerWordList.get(position).getTurn()) {
                case 1:
                    return getResources().getColor(R.color.turn1_txt);

                case 2:
                    return getResources().getColor(R.color.turn2_txt);

                case 3:
                    return getResources().getColor(R.color.turn3_txt);

                case 4:
                    return getResources().getColor(R.color.turn4_txt);

                case 5:
                    return getResources().getColor(R.color.turn5_txt);

            }
        } catch (Exception e) {
            return getResources().getColor(R.color.turn1_txt);
        }

        return getResources().getColor(R.color.turn1_txt);
    }

    /**
     * Same mapping as getTurnColorTxt for the badge background, with the turn 1 colour as the
     * fallback.
     */
    private int getTurnColorBg(int position) {
        try {
            switch (leitnerWordList.get(position).getTurn()) {
                case 1:
                    return getResources().getColor(R.color.turn1_bg);

                case 2:
                    return getResources().getColor(R.color.turn2_bg);

                case 3:
                    return getResources().getColor(R.color.turn3_bg);

                case 4:
                    return getResources().getColor(R.color.turn4_bg);

                case 5:
                    return getResources().getColor(R.color.turn5_bg);
            }
        } catch (Exception e) {
            return getResources().getColor(R.color.turn1_bg);
        }

        return getResources().getColor(R.color.turn1_bg);
    }

    private void setExamples(int wordId) {
        Log.i("ADAPTER", "here in set example");
        if (exampleList != null) {
            Log.i("ADAPTER", "the example is not null");
            for (int i = 0; i < exampleList.size(); i = i + 3) {
                Log.i("ADAPTER", "set the example of no " + exampleList.get(i).getId());
                if (exampleList.get(i).getWordId() == wordId) {

                    exampleEn1.setText(exampleList.get(i).getEnglish());
                    exampleFa1.setText(isEnglish ? "" : exampleList.get(i).getPersian());

                    exampleEn2.setText(exampleList.get(i + 1).getEnglish());
                    exampleFa2.setText(isEnglish ? "" : exampleList.get(i + 1).getPersian());

                    exampleEn3.setText(exampleList.get(i + 2).getEnglish());
                    exampleFa3.setText(isEnglish ? "" : exampleList.get(i + 2).getPersian());
                }

            }
        }
    }


    /**
     * Shows the spinner for two seconds while loading this word's audio rows into audioList, then
     * the play icon. The click listener is replaced for every card, so a tap always plays the word
     * on screen.
     */
    private void setAudioPlayer(final int wordID) {

        progressBar.setVisibility(View.VISIBLE);
        audioImg.setVisibility(View.INVISIBLE);

        audioList.clear();
        audioList.addAll(dbHelper.getAudioByWordID(wordID));

        //for adding little delay to show the progress bar loading

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                progressBar.setVisibility(View.INVISIBLE);
                audioImg.setVisibility(View.VISIBLE);
            }
        }, 2000);
        //click listener for audio player
        audioImg.setOnClickListener(view1 -> {
            progressBar.setVisibility(View.VISIBLE);
            audioImg.setVisibility(View.INVISIBLE);
            playAudio(wordID);

        });
    }

    //for getting the random string from list of audio names
    private String getRandomAudioPath(List<String> audios) {
        // Picks an index from 0 to size - 1 through Util.getRandomNumber; playAudio calls it only
        // with a non-empty list.
        int randomNumb = Util.getRandomNumber(0, audios.size() - 1);
        return audios.get(randomNumb);
    }

    //use to make a list of one word's audios
    private List<String> getAudioPathListByWordId(int wordId) {
        // Keeps only the paths of audio rows that belong to the given word, reading the audioList
        // filled by setAudioPlayer.
        List<String> audioPaths = new ArrayList<>();
        Log.d("RandomNum==", "audios size= " + audioList.size());
        for (int i = 0; i < audioList.size(); i++) {
            if (wordId == audioList.get(i).getWordId())
                audioPaths.add(audioList.get(i).getPath());
        }
        Log.d("RandomNum==", "list size = " + audioPaths.size());

        return audioPaths;

    }

    private void observeAudioList(int wordID) {
    }

    /**
     * Streams one randomly chosen recording of the word; the spinner replaces the play icon until
     * preparation finishes, fails, or playback ends.
     */
    private void playAudio(int wordID) {
        //get a random audio path of one word; a word with no audio has nothing to play
        List<String> audioPaths = getAudioPathListByWordId(wordID);
        if (audioPaths.isEmpty()) {
            progressBar.setVisibility(View.INVISIBLE);
            audioImg.setVisibility(View.VISIBLE);
            return;
        }
        String audioFileName = getRandomAudioPath(audioPaths);

        // Releasing first stops a recording still preparing or playing from an earlier tap before
        // the field is overwritten.
        releaseAudio();
        mediaPlayer = new MediaPlayer();
        audioPreparing = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mediaPlayer.setAudioAttributes(
                    new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build()
            );
        } else {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }

        try {
            // The file name is appended to the base URL string resource, and prepareAsync loads it
            // without blocking the UI thread.
            mediaPlayer.setDataSource(context.getString(R.string.url_audio).concat(audioFileName));
            mediaPlayer.prepareAsync();

            //release the player when playback completes, or when preparing fails
            mediaPlayer.setOnCompletionListener(mediaPlayer -> {

                // The player releases itself at the end of playback and clears audioPreparing, so
                // releaseAudio will not release it a second time.
                mediaPlayer.release();
                audioPreparing = false;
                progressBar.setVisibility(View.INVISIBLE);
                audioImg.setVisibility(View.VISIBLE);
            });

            mediaPlayer.setOnPreparedListener(mediaPlayer -> {    //start playback once prepared
                progressBar.setVisibility(View.INVISIBLE);
                audioImg.setVisibility(View.VISIBLE);
                mediaPlayer.start();

            });

        } catch (IOException e) {
            // The play icon comes back so that the user can try again.
            e.printStackTrace();
            progressBar.setVisibility(View.INVISIBLE);
            audioImg.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only releases a player that has not reached completion; a completed one has already been
     * released by its completion listener.
     */
    private void releaseAudio() {
        if (mediaPlayer != null && audioPreparing) {
            mediaPlayer.release();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases a player that is still preparing or playing, before the activity is torn down.
        releaseAudio();
        super.onDestroy();
    }

    /**
     * Returns the label for turns 1 to 5, the turn 1 label for any other turn, and an empty string
     * if the lookup throws.
     */
    private String getTurnText(int position) {
        try {
            switch (leitnerWordList.get(position).getTurn()) {
                case 1:
                    return getString(R.string.turn1_text);

                case 2:
                    return getString(R.string.turn2_text);

                case 3:
                    return getString(R.string.turn3_text);

                case 4:
                    return getString(R.string.turn4_text);

                case 5:
                    return getString(R.string.turn5_text);
            }
        } catch (Exception e) {
            return "";
        }

        return getString(R.string.turn1_text);
    }


    /**
     * Equality is enough because every answer advances currentPosition by one, so the position
     * reaches the list size exactly once at the end.
     */
    private boolean isPastLastCard(int position) {
        return position == leitnerWordList.size();
    }
}
