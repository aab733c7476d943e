/*
 * Shows one category: a header with its counts, a learned-words percentage, and a lesson list read
 * from DatabaseRepository in pages of limit rows. For users who have not paid, null entries are
 * mixed into the list as native-ad slots. Scrolling to the bottom appends the next page. Tapping a
 * lesson either opens the payment dialog or launches LessonActivity for a result, and the returned
 * progress is written back into the same list position. The main button opens the category quiz in
 * WordActivity after a similar payment check, and onResume refreshes the percentage and may reload
 * an AdMob interstitial.
 */
package com.pelrolin.englishwordss.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.pelrolin.englishwordss.Adapters.LessonsAdapter;
import com.pelrolin.englishwordss.Data.DatabaseRepository;
import com.pelrolin.englishwordss.Data.Entity.Category;
import com.pelrolin.englishwordss.Data.Entity.Lesson;
import com.pelrolin.englishwordss.Payment.Utils;
import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Utils.AdMobManager;
import com.pelrolin.englishwordss.Utils.Constants;
import com.pelrolin.englishwordss.Utils.ImageAdsManager;
import com.pelrolin.englishwordss.Utils.LanguageUtil;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.pelrolin.englishwordss.Utils.mUtil;
import com.pelrolin.englishwordss.databinding.ActivityCategoryBinding;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends BaseActivity implements View.OnClickListener {
    ActivityCategoryBinding binding;
    List<Lesson> lessons;
    LessonsAdapter adapter;
    /**
     * Starts as an empty Category and is replaced by the "key_category" extra in initViews.
     */
    Category thisCategory = new Category();
    int lastLessonIndex = 0;
    /**
     * offset is the first row of the last page read. selected is the list index of the last lesson
     * opened, used both to restore the scroll and to match the returned result.
     */
    private int limit = 20, offset = 0, selected = 0;
    /**
     * Stays true while another page may be loaded. It is cleared when a load starts, so one scroll
     * burst triggers a single load.
     */
    private boolean loading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageUtil.changeLanguage(CategoryActivity.this, SharedManager.getInstance(this).getCurrentLanguage());
        binding = ActivityCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initViews must run first, because the lesson query below uses thisCategory.id.
        initViews();
        setupLessonList();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on every resume, so words learned in the lesson and quiz screens show here on
        // return.
        updateChart();
        if (Constants.IS_GOOGLE_ADMOB && !shared.isPurchased()) {
            checkSplashAd();
        }
    }

    private void updateChart() {
        DatabaseRepository repo = new DatabaseRepository(getApplication());
        int learnedWords = repo.getLearnedWordsInCat(thisCategory);
        // Integer percentage: 37 learned of 120 words gives 3700 / 120 = 30, shown as "%30". The
        // category count must be above zero.
        int percent = (learnedWords * 100) / thisCategory.count;
        binding.txtPercent.setText("%" + percent);
        binding.progressWords.setProgress((float) percent);
        binding.txtBtn.setText(getString(learnedWords == 0 ? R.string.start_test : R.string.keep_study));
    }

    private void initViews() {
        if (getIntent().getSerializableExtra("key_category") != null) {
            thisCategory = (Category) getIntent().getSerializableExtra("key_category");
        }

        // Offline users lose the quiz button. onClick checks the network again, because it can
        // change later.
        if (!mUtil.isNetworkValid(this)) {
            binding.btnKeep.setVisibility(View.GONE);
        }
        // The localized name is used when mUtil.isValidLanguage returns true, otherwise the plain
        // name.
        binding.txtCatName.setText(mUtil.isValidLanguage(this) ? thisCategory.name_fa : thisCategory.name);
        int duration = thisCategory.duration;
        binding.catDuration.setText("" + duration);
        binding.catDuration2.setText("" + duration);

        binding.catLesson.setText("" + thisCategory.lesson);
        binding.catLesson2.setText("" + thisCategory.lesson);
        binding.catWord.setText("" + thisCategory.count);
        binding.catWord2.setText("" + thisCategory.count);
        binding.btnBack.setOnClickListener(this);
        binding.btnBack2.setOnClickListener(this);
        binding.btnKeep.setOnClickListener(this);
        binding.tbPin.setVisibility(View.INVISIBLE);
        // The pinned bar fades in only once the app bar is fully collapsed, and fades out as soon
        // as it opens again. isToolbarVisible keeps the 300 ms animation from restarting on every
        // offset callback.
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isToolbarVisible = false;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                if (Math.abs(verticalOffset) >= totalScrollRange) {
                    if (!isToolbarVisible) {
                        // بار با انیمیشن نمایش داده می‌شود
                        binding.tbPin.animate().alpha(1f).setDuration(300).withStartAction(() -> {
                            binding.tbPin.setVisibility(View.VISIBLE);
                            binding.expandedHeader.setVisibility(View.INVISIBLE);
                        }).start();
                        isToolbarVisible = true;
                    }
                } else {
                    if (isToolbarVisible) {
                        // بار با انیمیشن مخفی می‌شود
                        binding.tbPin.animate().alpha(0f).setDuration(300).withEndAction(() -> {
                            binding.tbPin.setVisibility(View.INVISIBLE);
                            binding.expandedHeader.setVisibility(View.VISIBLE);

                        }).start();
                        isToolbarVisible = false;
                    }
                }
            }
        });
    }

    private void loadMoreLessons() {
        binding.listLoading.setVisibility(View.VISIBLE);
        // Pages advance by limit rows.
        offset += limit;
        List<Lesson> moreList = new ArrayList<>();
        DatabaseRepository repository = new DatabaseRepository(getApplication());
        List<Lesson> moreLessons = repository.getLessonList(thisCategory.id, offset, limit);
        // This uses the list size before the new page is added, placeholders included. A first
        // page of 20 lessons plus 5 placeholders has 25 entries, so further loads stay allowed.
        loading = lessons.size() >= limit;
        if (moreLessons.size() == 0) {
            binding.listLoading.setVisibility(View.GONE);
            return;
        }
        binding.listLoading.setVisibility(View.GONE);
        int insertStart = lessons.size();
        lessons.addAll(moreLessons);
        // Only the new range is announced, so existing rows keep their state. Appended pages get
        // no ad placeholders.
        adapter.notifyItemRangeInserted(insertStart, moreLessons.size());
    }

    private void setupLessonList() {

        // onCreate already runs on the UI thread, so this block runs at once, and adapter and
        // lessons exist before the scroll listener below can fire.
        runOnUiThread(() -> {
            DatabaseRepository repository = new DatabaseRepository(getApplication());
            lessons = repository.getLessonList(thisCategory.id, offset, limit);
            if (!shared.isPurchased()) {
                // null entries are placeholders for native ads
                if (!AdMobManager.nativeAdList.isEmpty() && !lessons.contains(null)) {
                    for (int i = 3; i < lessons.size(); i += 5) {
                        lessons.add(i, null);
                    }
                }
            }
            adapter = new LessonsAdapter(activity, lessons, thisCategory);
            binding.lessonList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            binding.lessonList.setAdapter(adapter);
            binding.lessonList.getLayoutManager().scrollToPosition(selected);
            adapter.setAdapterItemClicked((view, selected) -> {
                // An online user who has not paid gets the payment dialog for every lesson except
                // the one with lesson_id 1178. Paid or offline users open the tapped lesson, whose
                // adapter position is used as its index into lessons.
                if (mUtil.isNetworkValid(CategoryActivity.this) && !shared.isPurchased() && lessons.get(selected).lesson_id != 1178) {
                    Utils.showPaymentDialog(CategoryActivity.this);
                } else {
                    this.selected = selected;
                    openLessonActivity(selected);
                }
            });

        });

        // Fires when the scroll reaches the bottom while moving down. For example, a child 3000 px
        // tall in a 1000 px view triggers at scrollY 2000 or more.
        binding.scrollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (v.getChildAt(v.getChildCount() - 1) != null) {
                if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                        scrollY > oldScrollY) {
                    if (loading) {
                        //load more content !
                        loading = false;
                        loadMoreLessons();
                        Log.e("TAG", "Last Item Wow !" + offset + " " + lessons.size());
                    }
                }
            }
        });
    }

    /**
     * Registered in a field initializer, so it exists before the activity starts. The returned
     * progress is applied only when the position matches the lesson last opened and still lies
     * inside the list.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        int position = data.getIntExtra("position", -1);
                        int progress = data.getIntExtra("progress", 0);
                        if (position != -1 && position == selected && position < lessons.size()) {
                            lessons.get(position).progress = progress;
                            adapter.notifyItemChanged(position);
                        }
                    }
                }
            }
    );

    private void openLessonActivity(int position) {
        Intent intent = new Intent(this, LessonActivity.class);
        intent.putExtra("key_lesson", lessons.get(position));
        intent.putExtra("position", position);
        resultLauncher.launch(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back -> onBackPressed();
            case R.id.btn_back2 -> onBackPressed();
            case R.id.btn_keep -> {
                // Category id 5 also lets the user through when the last lesson ID in
                // SharedManager is 1178. Other categories show the payment dialog to every online
                // user who has not paid.
                if (thisCategory.id == 5) {
                    if (mUtil.isNetworkValid(this) && !shared.isPurchased() && shared.getLastLessonID() != 1178) {
                        Utils.showPaymentDialog(CategoryActivity.this);
                    } else {
                        openQuizActivity();
                    }
                } else {
                    if (mUtil.isNetworkValid(this) && !shared.isPurchased()) {
                        Utils.showPaymentDialog(CategoryActivity.this);
                    } else {
                        openQuizActivity();
                    }
                }
            }
        }
    }

    /**
     * Quiz mode (word_view_type 1) over the whole category. This screen finishes, so leaving the
     * quiz does not come back here.
     */
    private void openQuizActivity() {
        Intent intent = new Intent(this, WordActivity.class);
        intent.putExtra("word_view_type", 1);
        intent.putExtra("key_source_activity", "from_cat_act");
        intent.putExtra("key_category", thisCategory);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // While ImageAdsManager.AD_STATE is set, back presses are swallowed.
        if (ImageAdsManager.AD_STATE) {
        } else {
            super.onBackPressed();
        }
    }

}
