/*
 * Shows one lesson's words as flash cards. onCreate applies a saved language, reads the lesson id
 * and name from the launching intent, hosts a WordFlashCardFragment for that id, and wires header
 * buttons to it. The next and previous buttons call the fragment's swipeCard and rewindCard. The
 * fragment calls back through a listener so the activity can hide next on the last word and
 * previous on the first. An optional advertisement button shows an interstitial through AdMob or
 * AppBrain and records the outcome in the shared Constants.BTN_AD_LOADED flag.
 */
package com.pelrolin.englishwordss.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Utils.AdMobManager;
import com.pelrolin.englishwordss.Utils.AppBrainManager;
import com.pelrolin.englishwordss.Utils.Constants;
import com.pelrolin.englishwordss.Utils.LanguageUtil;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.pelrolin.englishwordss.Utils.Util;

public class WordFlashCard extends AppCompatActivity {
    private WordFlashCardFragment fragment;
    private    Context context;
    private int lessonId;
    private TextView lessonNameTv;
    private String lessonName;
    private RelativeLayout nextBtn, backBtn, prevBtn,advertiseBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedManager sharedPreferenceManager = SharedManager.getInstance(this);
        // The language change runs before super.onCreate and setContentView, so it is in place
        // before the layout is inflated; it is skipped when nothing is stored under the key.
        if (!sharedPreferenceManager.get_string_value(Constants.key_language).equals(""))
            LanguageUtil.changeLanguage(this, sharedPreferenceManager.get_string_value(Constants.key_language));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_flash_card_activity);
        context = getApplicationContext();
        // The order matters: lessonId must be read before setFragment passes it to newInstance,
        // and the views must be found before the title text and the button listeners are set.
        initViews();
        getLessonIDAndName();
        setFragment(savedInstanceState);
        lessonNameTv.setText(lessonName);
        setNextBtn();
        setBackBtn();
        setPrevBtn();
        setAd();

    }

    /**
     * The button is INVISIBLE rather than GONE when ads are off, so it still keeps its space in
     * the layout.
     */
    private void setAd() {
        advertiseBtn = findViewById(R.id.advertisement_btn_layout);

        if (!Util.noAdvertise()) {
            advertiseBtn.setVisibility(View.VISIBLE);
            advertiseBtn.setOnClickListener(view -> {
                showSplashAd();
            });
        }else{
            advertiseBtn.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * AdMob is checked first, so if both flags are true only AdMob is used; with neither flag set,
     * a tap does nothing.
     */
    private void showSplashAd() {
        if(Constants.IS_GOOGLE_ADMOB){
            AdMobManager.getInstance(context).showInterstitialAd(new AdMobManager.IInterstitialListener() {
                @Override
                public void onAdClosed() {
                    // Only a closed ad hides the button. The not-loaded and loading callbacks
                    // leave it visible, so the user can tap again.
                    Constants.BTN_AD_LOADED = true;
                    advertiseBtn.setVisibility(View.INVISIBLE);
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
        }else if(Constants.IS_GOOGLE_APPBRAIN){
            AppBrainManager.getInstance(context).showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                @Override
                public void onAdClosed() {
                    Constants.BTN_AD_LOADED = true;
                    advertiseBtn.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAdNotLoaded() {
                    Constants.BTN_AD_LOADED = false;
                }
            },this);
        }
    }

    private void getLessonIDAndName() {
        Intent intent = getIntent();
        // If the extra is missing, lesson 1 is used; the name has no default.
        lessonId = intent.getIntExtra(Constants.lessonID, 1);
        lessonName = intent.getStringExtra(Constants.lessonName);
    }

    /**
     * The back and advertisement buttons are looked up in their own setters instead of here.
     */
    private void initViews() {

        nextBtn = findViewById(R.id.btn_next_card);
        lessonNameTv = findViewById(R.id.card_lesson_name);
        prevBtn = findViewById(R.id.btn_prev);
    }

    private void setFragment(Bundle savedInstanceState) {
        fragment = WordFlashCardFragment.newInstance(lessonId);
        Util.designActionBar(this);
        // On restore the fragment manager re-adds the saved fragment, so a new one is committed
        // only on first creation, and the buttons and listener use the restored one. commitNow
        // attaches it synchronously.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_place, fragment)
                    .commitNow();
        } else {
            fragment = (WordFlashCardFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_place);
        }
        // Both callbacks use INVISIBLE, so next and previous keep their positions in the header
        // while hidden.
        WordFlashCardFragment.WordFlashCardListener listener = new WordFlashCardFragment.WordFlashCardListener() {
            @Override
            public void showedLastWord(boolean showed) {
                if(showed){
                    nextBtn.setVisibility(View.INVISIBLE);
                }else{
                    nextBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void showFirstWord(boolean show) {
                if(show){
                    prevBtn.setVisibility(View.INVISIBLE);

                }else{
                    prevBtn.setVisibility(View.VISIBLE);

                }
            }
        };
        // This runs on both the first-creation path and the restore path, so whichever fragment
        // instance is live gets the listener.
        fragment.setListener(listener);
    }

    private void setNextBtn() {
        nextBtn.setOnClickListener(view -> {
            fragment.swipeCard();
        });
    }
    private void setPrevBtn() {
        prevBtn.setOnClickListener(view -> fragment.rewindCard());
    }

    private void setBackBtn() {
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        RelativeLayout bannerPlace = this.findViewById(R.id.advertise_layout);
        // The banner container is emptied before the activity is popped. finish then ends this
        // activity even if super.onBackPressed did not.
        bannerPlace.removeAllViews();
        super.onBackPressed();
        finish();

    }
}
