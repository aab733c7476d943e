/*
 * Runs one word-study screen in one of two modes, chosen by the "word_view_type" extra. Mode 0
 * shows a single word. Any other value builds a practice session from the lesson's or category's
 * test words and steps through it. generateTestQueue turns each word's remaining quiz capacity
 * into an ordered list of show and quiz steps, which generateTestViews renders one at a time as
 * fragments. The Next button, a reminder flag and the progress bar move the learner through that
 * list until ResultFragment appears, and closePage returns to the screen named by
 * "key_source_activity".
 */
package com.pelrolin.englishwordss.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelrolin.englishwordss.Data.DatabaseRepository;
import com.pelrolin.englishwordss.Data.Entity.Category;
import com.pelrolin.englishwordss.Data.Entity.Lesson;
import com.pelrolin.englishwordss.Data.Entity.Word;
import com.pelrolin.englishwordss.Fragments.QuizFragment;
import com.pelrolin.englishwordss.Fragments.ResultFragment;
import com.pelrolin.englishwordss.Fragments.ShowWordFragment;
import com.pelrolin.englishwordss.Payment.Utils;
import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Utils.Constants;
import com.pelrolin.englishwordss.Utils.ImageAdsManager;
import com.pelrolin.englishwordss.Utils.LanguageUtil;
import com.pelrolin.englishwordss.Utils.PlayAudioManager;
import com.pelrolin.englishwordss.Utils.SeekBarController;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.pelrolin.englishwordss.Utils.TaskRunner;
import com.pelrolin.englishwordss.Utils.mUtil;
import com.pelrolin.englishwordss.databinding.ActivityWordBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

public class WordActivity extends BaseActivity implements View.OnClickListener, SeekBarController {

    private static final String TAG = "test_logs";
    /**
     * Fresh database copy of the word at the current queue step, set only in test mode; closePage
     * reads its cat_id.
     */
    Word currentWord;
    Word thisWord = null;
    public Lesson thisLesson = null;
    /**
     * Word most recently added to the queue, as a show or a quiz step; selectWordForQuiz uses it
     * to avoid asking the same word twice in a row.
     */
    Word lastWord;
    /**
     * 0 shows a single word; any other value runs the test flow.
     */
    int viewType = 0;
    List<Word> testWords = new ArrayList<>();
    /**
     * Word id to the number of quizzes still to be queued for it, starting at 4 - progress, so a
     * word at progress 1 gets 3 quizzes.
     */
    Map<Integer,Integer> capacities = new HashMap<>();
    /**
     * Words already shown that still owe quizzes, as id/capacity maps; entries are dropped once
     * capacity reaches 0, and queue generation loops until this list is empty.
     */
    final List<Map<String, Integer>> wordStack = new ArrayList<>();
    /**
     * Ordered session steps, each a map with "id", "type" (0 show, 1 quiz) and "capacity"; index
     * points into it.
     */
    List<Map<String, Integer>> queue = new ArrayList<>();
    private String LAST_ACTIVITY = "W"; //W: WORD, Q:QUIZ
    private String SOURCE_ACT = ""; // opened from: main, category or lesson
    /**
     * Position in testWords of the last word given a show step; it tells generateTestQueue whether
     * unshown words remain.
     */
    private int LAST_SHOWN_WORD_INDEX= -1;
    int index = 0;
    int testProgressValue = 0;
    /**
     * Number of quiz steps built by generateTestQueue; it is the progress bar maximum and the
     * divisor for the percent label.
     */
    int questionCount = 0;
    /**
     * Set when a quiz's word is being shown again, so the next Next click repeats the quiz instead
     * of advancing.
     */
    private boolean isReminder = false;
    /**
     * Passed to mUtil.getRandomChoice; the value 4 also means the next quiz targets lastWord, the
     * word just shown.
     */
    private int POSSIBILITY_PERCENT = 3;
    /**
     * Click handler supplied through setListenerValue, which setButtonListenerFromQuiz installs on
     * the Next button.
     */
    public View.OnClickListener listener = null;

    ActivityWordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LanguageUtil.changeLanguage(this, SharedManager.getInstance(this).getCurrentLanguage());
        binding = ActivityWordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
    }

    private void initViews() {

        // Keeps the default 0 when the extra is missing or 0.
        if(getIntent().getIntExtra("word_view_type", 0) != 0) viewType = getIntent().getIntExtra("word_view_type", 0);
        if(getIntent().getSerializableExtra("key_lesson") != null) thisLesson = (Lesson) getIntent().getSerializableExtra("key_lesson");
        if(getIntent().getStringExtra("key_source_activity") != null) SOURCE_ACT = getIntent().getStringExtra("key_source_activity");

        if(viewType == 0){
            if(getIntent().getSerializableExtra("key_word") != null) thisWord = (Word) getIntent().getSerializableExtra("key_word");
            binding.layoutProgress.setVisibility(View.INVISIBLE);
            // Single-word mode: the progress area is hidden and no queue is built.
            ShowWordFragment wordFragment = ShowWordFragment.newInstance(thisWord, activity);
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, wordFragment).commitAllowingStateLoss();
        }
        else{

            binding.lessonPrg.setProgress(0);
            binding.lessonPrg.setMax(100);

            //from category activity
            if(thisLesson == null){
                Category category = (Category) getIntent().getSerializableExtra("key_category");
                if(category == null){
                    // No lesson and no category: words come from all categories, and the last one
                    // is dropped unless its cat_id is 5.
                    testWords = new DatabaseRepository(getApplication()).getTestWordsAllCats(5);
                    if(testWords.get(testWords.size()-1).cat_id != 5){
                        testWords = testWords.subList(0, testWords.size()-1);
                    }
                }
                else{
                    testWords = new DatabaseRepository(getApplication()).getTestWordsForKeeping(category.id);
                }
            }
            else testWords = (new DatabaseRepository(getApplication())).getTestWords(thisLesson);

            // No test words: every word of the lesson is reset to progress 0 with progress_total
            // incremented, saved, and the test list is fetched again.
            if(testWords.isEmpty()){
                for(Word w : new DatabaseRepository(getApplication()).getWordsByLesson(thisLesson)){
                    w.progress = 0;
                    w.progress_total = w.progress_total + 1;
                    (new DatabaseRepository(getApplication())).updateWord(w);
                }
                testWords = (new DatabaseRepository(getApplication())).getTestWords(thisLesson);
                for(Word w : testWords){
                    capacities.put(w.id, 4 - w.progress);
                }
                startTest();

            }
            else{
                for(Word w : testWords){
                    capacities.put(w.id, 4 - w.progress);
                }

                // When every word already has progress 4 or more, the lesson starts a new round:
                // progress goes back to 0, progress_total goes up and capacity returns to 4.
                if(isLessonCompleted(testWords)){
                    for(Word w : testWords){
                        w.progress = 0;
                        w.progress_total = w.progress_total + 1;
                        capacities.put(w.id, 4 - w.progress);
                        (new DatabaseRepository(getApplication())).updateWord(w);
                    }
                    startTest();
                }
                else{
                    startTest();
                }
            }

            if(mUtil.isNetworkValid(this)){
                // The payment dialog is skipped for purchases and for lesson id 1178, and it needs
                // a network connection.
                if(!shared.isPurchased() && testWords.get(0).lesson_id != 1178){
                    Utils.showPaymentDialog(this);
                }
            }
        }

        // Returning true consumes every touch, so the user cannot drag the progress bar.
        binding.lessonPrg.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        binding.btnNext.setVisibility(viewType == 0 ? View.INVISIBLE : View.VISIBLE);

        binding.btnBack.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
    }

    /**
     * An empty word list leaves the screen with no steps and no fragment.
     */
    private void startTest() {
        if(!testWords.isEmpty()){
            generateTestQueue();
            // Set after the queue exists, because questionCount is only known once
            // generateTestQueue has run.
            binding.lessonPrg.setMax(questionCount);
            generateTestViews();
        }
    }

    private void updateLessonProgress(){
        if(thisLesson != null){
            int prg = new DatabaseRepository(getApplication()).getLearnedWordsInLesson(thisLesson);
            binding.lessonPrg.setProgress(prg, true);
            // Integer percent of learned words, for example 3 of 12 gives 25; the label puts the
            // sign first, "%25".
            int percent = 100 * prg / thisLesson.count;
            binding.lessonPercent.setText( "%"+ percent);
        }
    }

    /**
     * Renders queue[index]. The fragment receives the in-memory object from testWords, while
     * currentWord is reloaded from the database.
     */
    private void generateTestViews() {

        currentWord = (new DatabaseRepository(getApplication())).getWord(queue.get(index).get("id"));
        Log.e(TAG, "generateTestViews: "+ queue.get(index).get("id"));
        // The fragment swap is posted to run later on the Handler. The tags set here are what
        // onClick uses to tell a show step from a quiz step.
        new Handler().post(() -> {
            if(queue.get(index).get("type") == 0){
                // 0 for show
                ShowWordFragment wordFragment = ShowWordFragment.newInstance(findWordById(queue.get(index).get("id")), activity);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, wordFragment,"word_frg_tag").commitAllowingStateLoss();

                binding.btnNext.setVisibility(View.VISIBLE);
            }
            else{
                // 1 for quiz
                QuizFragment testFragment = QuizFragment.newInstance(findWordById(queue.get(index).get("id")), queue.get(index).get("capacity"), activity);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, testFragment, "test_frg_tag").commitAllowingStateLoss();

                // Hidden during a quiz, so progress during a quiz comes from the quiz fragment,
                // which calls setSeekBarProgress.
                binding.btnNext.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void setListenerValue(View.OnClickListener listener){ this.listener = listener; }

    /**
     * Returns true when every word has progress of at least 4; an empty list also returns true.
     */
    private boolean isLessonCompleted(List<Word> testWords) {

        boolean completed = true;

        for(Word w : testWords){
            if(w.progress < 4){
                completed = false;
                break;
            }
        }

        return completed;
    }

    /**
     * Builds the whole session at once. Example with three words at progress 0, so capacity 4
     * each: show A, quiz A (3 left), show B, quiz B (3 left). The loop then adds quizzes or shows
     * C, and stops when every shown word's capacity reaches 0. Each pass either uses up a capacity
     * or shows a new word, so the loop ends.
     */
    private void generateTestQueue() {

        Map<String, Integer> qObj;

        // Up to the first two words are each shown and then quizzed at once.
        int max = testWords.size() >= 2 ? 2 : testWords.size();

        // put the first 2 words into the queue
        for(int i=0; max>i; i++){
            LAST_ACTIVITY = "W"; // word
            Word word = testWords.get(i);
            qObj = new HashMap<>();
            qObj.put("id", word.id);
            qObj.put("type", 0);// 0 for word show
            qObj.put("capacity", capacities.get(word.id));
            LAST_SHOWN_WORD_INDEX = i;
            lastWord = word;
            queue.add(qObj);
            // A word with no capacity left gets a show step but is not put on the stack.
            if(qObj.get("capacity") > 0){
                qObj = new HashMap<>();
                qObj.put("id", word.id);
                qObj.put("capacity", capacities.get(word.id));
                wordStack.add(qObj);
            }
            LAST_ACTIVITY = "Q"; // quiz
            capacities.put(word.id, capacities.get(word.id)-1);
            // Updates the top stack entry, which is this word's entry when it was just pushed.
            wordStack.get(wordStack.size() - 1).put("capacity", capacities.get(word.id));
            lastWord = word;
            questionCount++;
            qObj = new HashMap<>();
            qObj.put("id", word.id);
            qObj.put("type", 1);// 1 for quiz
            qObj.put("capacity", capacities.get(word.id));
            Log.e(TAG, "quiz: " + word.word);
            queue.add(qObj);
        }

        // Walks backwards so removals do not shift entries that are still to be checked.
        for(int i=wordStack.size()-1; i>=0; i--){
            if(wordStack.get(i).get("capacity") <= 0){
                wordStack.remove(wordStack.get(i));
            }
        }


        if(!wordStack.isEmpty()){

            do{
                // choose between a quiz and showing the next word
                int action;

                // While unshown words remain, a random choice decides between a quiz (1) and
                // showing the next word (0).
                if(LAST_SHOWN_WORD_INDEX < testWords.size()-1){
                    // show word or create a quiz
                    action = mUtil.getRandomChoice(POSSIBILITY_PERCENT);
                }
                else{
                    // create a quiz, since there is no next word,
                    action = 1;
                    // All words are shown, so only quizzes remain. If the top stack entry still
                    // has 4, that word was shown but never quizzed, so the value 4 makes it the
                    // target.
                    if(wordStack.get(wordStack.size()-1).get("capacity") < 4){
                        POSSIBILITY_PERCENT = 3;
                    }
                    else{
                        POSSIBILITY_PERCENT = 4;
                    }
                }

                if(action == 1){
                    // quiz part
                    Word word_q = POSSIBILITY_PERCENT == 4 ? lastWord : selectWordForQuiz();
                    capacities.put(word_q.id, capacities.get(word_q.id)-1);
                    // findInStack returns 0 when the id is absent, which would update the first
                    // entry instead.
                    wordStack.get(findInStack(word_q.id)).put("capacity", capacities.get(word_q.id));

                    Map<String, Integer> qObjQ = new HashMap<>();
                    qObjQ.put("id", word_q.id);
                    qObjQ.put("type", 1);// 1 for quiz
                    qObjQ.put("capacity", capacities.get(word_q.id));

                    queue.add(qObjQ);
                    lastWord = word_q;
                    questionCount++;
                    LAST_ACTIVITY = "Q"; // quiz
                    POSSIBILITY_PERCENT -= 1;
                    Log.e(TAG, "quiz: " + lastWord.word);
                }
                else if(action == 0){
                    LAST_SHOWN_WORD_INDEX++;
                    Word word_w = testWords.get(LAST_SHOWN_WORD_INDEX);
                    Map<String, Integer> qObjW = new HashMap<>();
                    qObjW.put("id", word_w.id);
                    qObjW.put("type", 0);// 0 for word show
                    qObjW.put("capacity", capacities.get(word_w.id));

                    Log.e(TAG, "show word: " + word_w.word);
                    LAST_ACTIVITY = "W";
                    lastWord = word_w;
                    // A newly shown word sets the value to 4, so a following quiz step targets it.
                    POSSIBILITY_PERCENT = 4;
                    queue.add(qObjW);
                    if(qObjW.get("capacity") > 0){
                        qObjW = new HashMap<>();
                        qObjW.put("id", word_w.id);
                        qObjW.put("capacity", capacities.get(word_w.id));
                        wordStack.add(qObjW);
                    }
                }

                for(int i=wordStack.size()-1; i>=0; i--){
                    if(wordStack.get(i).get("capacity") <= 0){
                        wordStack.remove(wordStack.get(i));
                    }
                }

            }while (!wordStack.isEmpty());
        }
    }

    /**
     * Linear search by word id; returns 0 both for a match at position 0 and for no match.
     */
    public int findInStack(int wordID){
        for(int i=0; i< wordStack.size(); i++){
            if(wordStack.get(i).get("id") == wordID){
                return i;
            }
        }
        return 0;
    }

    /**
     * Picks among stack entries other than lastWord's those with the highest remaining capacity,
     * at random. Example: stack A:3, B:2, C:3 with lastWord C gives max 3 from A and B, C is
     * removed, and A is returned. With a single entry, that entry is returned even if it is
     * lastWord.
     */
    private Word selectWordForQuiz() {

        Map<String, Integer> chosen = new HashMap<>();
        List<Map<String, Integer>> tempList = new ArrayList<>();
        // Copies the list so that removing lastWord's entry leaves wordStack unchanged.
        tempList.addAll(wordStack);

        chosen.put("id", 0);
        chosen.put("capacity", -1);

        Map<String, Integer> last = null;
        int max = 0;

        for(int i=0; i<tempList.size(); i++){
            if(tempList.get(i).get("id") == lastWord.id){
                last = tempList.get(i);
            }
            else{
                if(tempList.get(i).get("capacity") > max){
                    max = tempList.get(i).get("capacity");
                }
            }
        }

        if(tempList.size() > 1){
            tempList.remove(last);
        }
        else if(tempList.size() == 1){
            // A single entry was skipped in the max scan when it belonged to lastWord, so max is
            // taken from it directly.
            max = tempList.get(0).get("capacity");
        }

        List<Map<String, Integer>> bigWords = new ArrayList<>();
        for(int i=0; i<tempList.size(); i++){
            if(tempList.get(i).get("capacity") == max){
                bigWords.add(tempList.get(i));
            }
        }
        chosen.putAll(bigWords.get(new Random().nextInt(bigWords.size())));
        return findWordById(chosen.get("id"));
    }



    @Override
    protected void onResume() {
        super.onResume();
        if(Constants.IS_GOOGLE_ADMOB) {
            // The ad check is skipped for purchased users and when Constants.IS_GOOGLE_ADMOB is
            // off.
            if(!this.shared.isPurchased()) checkSplashAd();
        }
    }



    /**
     * Searches only the session's testWords; returns null for any other id.
     */
    private Word findWordById(int id){
        for(int i=0; i<testWords.size();i++){
            if(testWords.get(i).id == id){
                return testWords.get(i);
            }
        }
        return null;
    }



    @Override
    public void onBackPressed() {

        // Back presses are ignored while ImageAdsManager.AD_STATE is true.
        if(!ImageAdsManager.AD_STATE){
            if(viewType == 1){

                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
                // Once the result is shown the page closes at once; during the test a confirmation
                // dialog is shown first.
                if(fragment instanceof ResultFragment){
                    closePage();
                }
                else{
                    mUtil.showExitTestDialog(this, dialog -> {
                        closePage();
                    });
                }
            }
            else{
                PlayAudioManager.killMediaPlayer();
                super.onBackPressed();
            }
        }
    }

    /**
     * The first task loads the data the return screen needs, and the second starts that screen and
     * finishes this one. AtomicReference holders carry the loaded values between the two lambdas,
     * because captured locals must be effectively final.
     */
    private void closePage() {

        int lastLessonId = SharedManager.getInstance(activity).getLastLessonID();

        AtomicReference<Lesson> lessonRef = new AtomicReference<>();
        AtomicReference<Category> categoryRef = new AtomicReference<>();

        new TaskRunner().runTasks(() -> {
            if(SOURCE_ACT.equals("from_cat_act")){
                categoryRef.set(new DatabaseRepository(activity.getApplication()).getCategory(currentWord.cat_id));
            }
            else{
                if(SOURCE_ACT.equals("from_lesson_act")){
                    if(thisLesson != null){
                        lessonRef.set(thisLesson);
                    }
                    else{
                        lessonRef.set(new DatabaseRepository(activity.getApplication()).getLesson(lastLessonId));
                    }
                }
            }
        }, () -> {
            Intent intent;
            if(SOURCE_ACT.equals("from_main_act")){
                intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
            else if(SOURCE_ACT.equals("from_cat_act")){
                intent = new Intent(activity, CategoryActivity.class);
                intent.putExtra("key_category", categoryRef.get());
                activity.startActivity(intent);
                activity.finish();
            }
            else{
                // Any source other than the main or category screen, including an empty one,
                // returns to LessonActivity; lessonRef stays null unless the source is
                // "from_lesson_act".
                intent = new Intent(activity, LessonActivity.class);
                intent.putExtra("key_lesson", lessonRef.get());
                activity.startActivity(intent);
                activity.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        PlayAudioManager.killMediaPlayer();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if(id == R.id.btn_back){
            onBackPressed();
        }
        else if(id == R.id.btn_next){
            // The fragment tag decides the action: on a word step Next advances (or repeats the
            // quiz after a reminder), and on a quiz step it shows the word again.
            if(getSupportFragmentManager().findFragmentByTag("word_frg_tag") != null){

                if(isReminder){
                    showPracticeQuestion();
                }
                else{
                    showNextFragment();
                }
            }
            else if(getSupportFragmentManager().findFragmentByTag("test_frg_tag") != null){
                remindWord();
            }
        }
    }

    private void setButtonListenerFromQuiz(){
        // Has no effect while no listener has been set.
        if(listener != null) binding.btnNext.setOnClickListener((View v) ->{listener.onClick(v);});
    }

    public void showNextFragment(){

        // At the last step the result screen follows, directly for purchased users with network
        // and otherwise after an interstitial ad.
        if(index < queue.size()-1){
            index++;
            generateTestViews();
        }
        else{
            if(mUtil.isNetworkValid(this) && shared.isPurchased()) showTestCompletedFragment();
            else
                showInterstitialAd(binding.getRoot(), resultCode -> showTestCompletedFragment());
        }
    }

    private void showTestCompletedFragment(){
        ResultFragment resultFragment = ResultFragment.newInstance(this);
        // commitNow applies the swap at once, so onBackPressed's findFragmentById sees
        // ResultFragment immediately.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, resultFragment).commitNowAllowingStateLoss();
        binding.btnBack.setImageResource(R.drawable.ico_close);
    }

    /**
     * Switches the current entry to a quiz and inserts the same map after it, so the reminded quiz
     * is asked again as the next step. questionCount is not raised for it.
     */
    public void showPracticeQuestion(){
        Map<String, Integer> item = queue.get(index);
        item.put("type", 1);
        queue.add(index+1, item);
        index++;
        isReminder = false;
        generateTestViews();
    }

    /**
     * Shows the current step's word under the word tag and leaves index unchanged, so the next
     * Next click goes to showPracticeQuestion.
     */
    public void remindWord() {
        (new Handler()).post(() -> {
            isReminder = true;
            ShowWordFragment wordFragment = ShowWordFragment.newInstance(findWordById(queue.get(index).get("id")),activity);
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, wordFragment, "word_frg_tag").commitAllowingStateLoss();
            binding.btnNext.setVisibility(View.VISIBLE);
        });
    }


    @Override
    public void setSeekBarProgress(int progress) {

        // The argument is ignored; each call adds exactly one step. For example, 3 of 8 questions
        // gives 300 / 8 = 37, shown as "%37".
        int prg = binding.lessonPrg.getProgress() + 1;
        binding.lessonPrg.setProgress(prg, true);
        int percent = 100 * prg / questionCount;
        binding.lessonPercent.setText( "%"+ percent);
    }
}
