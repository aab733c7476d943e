/*
 * Shows one lesson: its title, word count, a read-only progress bar and the list of its words from
 * DatabaseRepository. Tapping a word opens WordActivity on that word, with an interstitial before
 * every third open. The start button opens the lesson quiz, which is shown behind an interstitial
 * unless the user is online and has paid. On each resume the learned count is read again, saved
 * into the lesson row when it changed, and the word list is rebuilt. Back returns the list
 * position and progress to CategoryActivity.
 */
package com.pelrolin.englishwordss.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrolin.englishwordss.Adapters.WordsAdapter;
import com.pelrolin.englishwordss.Data.DatabaseRepository;
import com.pelrolin.englishwordss.Data.Entity.Category;
import com.pelrolin.englishwordss.Data.Entity.Lesson;
import com.pelrolin.englishwordss.Data.Entity.Word;
import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Utils.Constants;
import com.pelrolin.englishwordss.Utils.ImageAdsManager;
import com.pelrolin.englishwordss.Utils.LanguageUtil;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.pelrolin.englishwordss.Utils.mUtil;
import com.pelrolin.englishwordss.databinding.ActivityLessonBinding;

import java.util.List;

public class LessonActivity extends BaseActivity implements View.OnClickListener {
    ActivityLessonBinding binding;
    List<Word> wordList;
    WordsAdapter adapter;
    Lesson thisLesson = null;
    Category thisCategory = null;
    /**
     * position is the index in the caller's list, echoed back on exit. selected is the first fully
     * visible word row, kept to restore the scroll. adsTurn counts word opens toward the next
     * interstitial.
     */
    int position = -1, selected = 0, adsTurn = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageUtil.changeLanguage(LessonActivity.this, SharedManager.getInstance(this).getCurrentLanguage());
        binding = ActivityLessonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    /**
     * Without a "key_lesson" extra the screen finishes at once. Finishing inside onCreate skips
     * onResume, so the methods there that read thisLesson never see null.
     */
    private void initViews() {
        if (getIntent().getSerializableExtra("key_lesson") != null) {
            thisLesson = (Lesson) getIntent().getSerializableExtra("key_lesson");
            if (!mUtil.isNetworkValid(this)) {
                binding.btnStart.setVisibility(View.INVISIBLE);
            }
            position = getIntent().getIntExtra("position", 0);
            binding.btnBack.setOnClickListener(this);
            binding.btnStart.setOnClickListener(this);
            binding.lessonTitle.setText(thisLesson.name);
            binding.wordsCount.setText(thisLesson.count + " " + getString(R.string.word));
            DatabaseRepository repository = new DatabaseRepository(getApplication());
            int totalLearn = repository.getLearnedWordsInLesson(thisLesson);
            int progress = (totalLearn * 100) / thisLesson.count;
            binding.lessonProgress.setText("%" + progress);
            // This shows a percentage, but onResume then sets the bar's maximum to the word count
            // and its progress to the raw learned count, and that scale is what remains.
            binding.seekBar.setProgress(progress, true);
            // Returning true consumes every touch, so the bar cannot be dragged.
            binding.seekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            // For online first-time users who have not paid, the start button pulses between 90%
            // and 100% of its size around its centre, 700 ms each way, without end.
            if (mUtil.isNetworkValid(this) && !shared.isPurchased() && shared.isFirstUse()) {
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(700);
                scaleAnimation.setRepeatMode(Animation.REVERSE);
                scaleAnimation.setRepeatCount(Animation.INFINITE);
                binding.btnStart.startAnimation(scaleAnimation);
            }
        } else {
            finish();
        }
    }

    /**
     * Rebuilt from the database on every resume, so word states changed in WordActivity show on
     * return.
     */
    private void setupWordList() {
        DatabaseRepository repository = new DatabaseRepository(getApplication());
        wordList = repository.getWordsByLesson(thisLesson);
        adapter = new WordsAdapter(this, wordList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.wordlist.setLayoutManager(linearLayoutManager);
        binding.wordlist.setAdapter(adapter);
        binding.wordlist.getLayoutManager().scrollToPosition(selected);
        adapter.setAdapterItemClicked((view, clickedPosition) -> {
            // The field selected stores the scroll position.
            this.selected = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            // an interstitial is shown on every third word opened
            if (adsTurn < 3) {
                adsTurn++;
                openWordActivity(wordList.get(clickedPosition));
            } else {
                adsTurn = 1;
                showInterstitialAd(binding.getRoot(), result ->
                        openWordActivity(wordList.get(clickedPosition)));
            }

        });
    }

    /**
     * A null word means a quiz over the whole lesson (view type 1). This screen finishes first on
     * that route, so no result reaches CategoryActivity. A real word opens view type 0 on that
     * word.
     */
    private void openWordActivity(Word word) {
        Intent intent = new Intent(this, WordActivity.class);
        if (word != null) {
            intent.putExtra("key_lesson", thisLesson);
            intent.putExtra("key_word", word);
            intent.putExtra("key_source_activity", "from_lesson_act");
            intent.putExtra("word_view_type", 0);
        } else {
            intent.putExtra("key_lesson", thisLesson);
            intent.putExtra("key_source_activity", "from_lesson_act");
            intent.putExtra("word_view_type", 1);
            finish();
        }
        startActivity(intent);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back -> {
                onBackPressed();
            }
            case R.id.btn_start -> {
                // Online paid users skip the ad. Everyone else goes through showInterstitialAd,
                // which reports false at once for paid users, and the quiz opens whatever the
                // result.
                if (mUtil.isNetworkValid(this) && shared.isPurchased()) {
                    openWordActivity(null);
                } else {
                    showInterstitialAd(binding.getRoot(), result -> openWordActivity(null));
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        updateLessonProgress();
        if (Constants.IS_GOOGLE_ADMOB && !shared.isPurchased()) {
            checkSplashAd();
        }
        setupWordList();
    }

    /**
     * The bar counts words rather than percent. For example, 7 of 20 learned sets max 20, progress
     * 7 and the text "%35". The lesson count must be above zero.
     */
    private void updateLessonProgress() {
        DatabaseRepository repository = new DatabaseRepository(getApplication());
        int totalLearn = repository.getLearnedWordsInLesson(thisLesson);
        binding.seekBar.setMax(thisLesson.count);
        binding.seekBar.setProgress(totalLearn, true);
        int progress = (totalLearn * 100) / thisLesson.count;
        binding.lessonProgress.setText("%" + progress);
        updateLessonInDb(totalLearn);
    }

    private void updateLessonInDb(int totalLearn) {
        if (thisLesson != null) {
            // The lesson row is written only when the learned count changed and the lesson has a
            // database id.
            if (thisLesson.progress != totalLearn) {
                thisLesson.progress = totalLearn;
                if (thisLesson.id != null) {
                    DatabaseRepository repo = new DatabaseRepository(getApplication());
                    repo.updateLesson(thisLesson);
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // While AD_STATE is set, back is ignored. Otherwise the list position and saved progress
        // are returned with RESULT_OK, so CategoryActivity can update that row without querying
        // again.
        if (ImageAdsManager.AD_STATE) {
        } else {
            Intent intent = new Intent();
            intent.putExtra("position", position);
            intent.putExtra("progress", thisLesson.progress);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
