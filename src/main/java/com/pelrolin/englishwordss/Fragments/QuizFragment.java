/*
 * Shows one multiple-choice question for a word inside WordActivity and records the answer.
 * onCreate reads the word and a capacity from the arguments. onViewCreated turns the capacity into
 * testType, builds shuffled choices, sets the prompt and image, and gives WordActivity a skip
 * listener. A right answer raises the word's progress up to 4, credits study time and lesson
 * progress on reaching 4, saves the word, and after one second asks the activity for the next
 * fragment. A wrong answer calls remindWord after one second. The host must be a WordActivity that
 * implements SeekBarController.
 */
package com.pelrolin.englishwordss.Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelrolin.englishwordss.Activities.WordActivity;
import com.pelrolin.englishwordss.Adapters.OptionsAdapter;
import com.pelrolin.englishwordss.Data.DatabaseRepository;
import com.pelrolin.englishwordss.Data.Entity.Lesson;
import com.pelrolin.englishwordss.Data.Entity.Word;
import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Utils.Constants;
import com.pelrolin.englishwordss.Utils.LanguageUtil;
import com.pelrolin.englishwordss.Utils.SeekBarController;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.pelrolin.englishwordss.Utils.mUtil;
import com.pelrolin.englishwordss.databinding.FragmentQuizBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

public class QuizFragment extends Fragment {
    private FragmentQuizBinding binding;
    /**
     * Read from the "main_word" argument. Every later step dereferences it, so newInstance must
     * have supplied it.
     */
    Word mainWord;

    List<Word> choices = new ArrayList<>();
    /**
     * Position of mainWord within the shuffled choices, set in generateOptions.
     */
    int rightOptionIndex = 0;
    /**
     * Derived from capacity by mUtil.getTestType. Its first character is the number of choices to
     * request, "FaEn" in it puts the translation in the prompt, and "4" in it lays the options out
     * in one column.
     */
    String testType;

    /**
     * Set by the first answer or skip and never reset here, so only one answer or skip counts for
     * this question.
     */
    boolean optionClicked = false;
    Activity activity;

    OptionsAdapter adapter;

    SharedManager shared;
    SeekBarController seekBarController;
    /**
     * Guards the delayed call to showNextFragment so it runs once.
     */
    boolean nextShown = false;
    /**
     * Read from the "cap_word" argument and fed to mUtil.getTestType; it stays 0 when no arguments
     * were set.
     */
    int capacity = 0;

    public QuizFragment() {
        // Required empty public constructor
    }

    /**
     * activity is set only through this constructor; onCreate falls back to the host when it is
     * null.
     */
    public QuizFragment(Activity act) {
        activity = act;
    }

    /**
     * Puts the word and capacity into the arguments so a recreated fragment can read them back in
     * onCreate.
     */
    public static QuizFragment newInstance(Word word, int capacity, Activity act) {
        QuizFragment fragment = new QuizFragment(act);
        Bundle args = new Bundle();
        args.putSerializable("main_word", word);
        args.putSerializable("cap_word", capacity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated through the empty constructor, the fragment takes its activity from the host.
        if (activity == null) activity = requireActivity();
        if (getArguments() != null) {
            mainWord = (Word) getArguments().getSerializable("main_word");
            // capacity was stored as an autoboxed Integer, so this cast unboxes it.
            capacity = (int) getArguments().getSerializable("cap_word");

            Log.e("onCreate", "word test: " + mainWord.word);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        if (requireActivity() != null) {
            LanguageUtil.changeLanguage(requireActivity(), SharedManager.getInstance(requireActivity()).getCurrentLanguage());
        }
        // Inflate the layout for this fragment
        binding = FragmentQuizBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @SuppressLint("UnknownNullness") final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // shared must be set before generateOptions, which ends by calling shared.setTestType.
        shared = SharedManager.getInstance(activity);
        testType = mUtil.getTestType(capacity);
        // generateOptions depends on testType from the line above.
        generateOptions();

        // When online, the prompt is the translate field if testType contains "FaEn" and the
        // English word otherwise, with matching text direction.
        if (mUtil.isNetworkValid(activity)) {
            String name_en = mainWord.word;
            String name_fa = mainWord.translate;
            binding.txtWord.setText(testType.contains("FaEn") ? name_fa : name_en);
            binding.txtWord.setTextDirection(testType.contains("FaEn") ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
        } else {
            // When offline, a "FaEn" prompt shows the first synonym instead of the translation and
            // stays left-to-right.
            String text = mUtil.getWordSynonym(mainWord.synonym);
            String[] set = text.split(",");
            // split returns an empty array only when text holds nothing but commas, such as ",,".
            // In that case the word itself is shown.
            set = set.length == 0 ? new String[]{mainWord.word} : set;
            binding.txtWord.setText(testType.contains("FaEn") ? set[0] : mainWord.word);
            binding.txtWord.setTextDirection(View.TEXT_DIRECTION_LTR);
        }

        loadWordImage();


        ((WordActivity) activity).setListenerValue(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // optionClicked is shared with option clicks, so the skip button and an answer
                // act once per question between them.
                if (!optionClicked) {

                    optionClicked = true;

                    // Shows the unanswered state on the options, then after one second
                    // WordActivity.onClick moves on.
                    adapter.showNotAnsweredState();

                    new Handler().postDelayed(() -> ((WordActivity) activity).onClick(view), 1000);
                }
            }
        });


    }

    private void loadWordImage() {

        String imageUrl = Constants.URL_IMAGE + mainWord.image;

        //check network connection
        if (!mUtil.isNetworkValid(activity)) {
            // When offline, the image view is hidden and no load starts.
            binding.wordImage.setVisibility(View.GONE);
            return;
        }

        //loading image
        //blur image for words that are not free for this user
        boolean toBlur = !shared.isPurchased() && !mUtil.isFreeData(activity, mainWord);

        // The image is blurred when the user has not purchased and mUtil.isFreeData rejects this
        // word.
        if (toBlur) {
            // Uses a 5-second timeout. onLoadFailed returns false, so Glide goes on to show the
            // bg_thumbnail error drawable.
            Glide.with(this).load(imageUrl).timeout(5000).error(R.drawable.bg_thumbnail).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning true tells Glide the view is handled here. The drawable is set,
                    // then Blurry redraws it blurred with radius 35 and sampling 2. The cast
                    // assumes Glide delivered a BitmapDrawable.
                    binding.wordImage.setVisibility(View.VISIBLE);
                    binding.wordImage.setImageDrawable(resource);
                    Bitmap mBitmap = ((BitmapDrawable) resource).getBitmap();
                    Blurry.with(activity).radius(35).sampling(2).from(mBitmap).into(binding.wordImage);
                    return true;
                }
            }).into(binding.wordImage);
        } else {
            Glide.with(this).load(imageUrl).timeout(5000).error(R.drawable.bg_thumbnail).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Same load without blur; returning true means this code, not Glide, sets the
                    // view.
                    binding.wordImage.setVisibility(View.VISIBLE);
                    binding.wordImage.setImageDrawable(resource);
                    return true;
                }
            }).into(binding.wordImage);
        }
    }

    /**
     * Builds the answer list. For a testType starting with "3", three choices are requested for
     * mainWord and mainWord is appended to them. The list is then shuffled, and the loop records
     * where mainWord landed.
     */
    private void generateOptions() {

        // Only the first character is parsed, so the count must be a single digit.
        int choiceCount = Integer.parseInt(testType.substring(0, 1));

        DatabaseRepository db = new DatabaseRepository(activity.getApplication());
        choices = db.getTestChoices(mainWord, choiceCount);
        // getTestChoices must return a list that supports add and shuffle.
        choices.add(mainWord);

        // Shuffling happens before the index search so rightOptionIndex points into the shuffled
        // order.
        Collections.shuffle(choices);

        for (int i = 0; i < choices.size(); i++) {
            if (choices.get(i).id == mainWord.id) {
                rightOptionIndex = i;
                break;
            }
        }

        if (!choices.isEmpty())
            setOptionsList();

        shared.setTestType();


    }

    private void setOptionsList() {

        adapter = new OptionsAdapter(getActivity(), mainWord, choices, testType);
        // A testType containing "4" gets one column; any other gets two.
        int spanNumber = testType.contains("4") ? 1 : 2;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, spanNumber);
        binding.optionsView.setLayoutManager(gridLayoutManager);
        binding.optionsView.setAdapter(adapter);
        adapter.setAdapterItemClicked((answerResult, position) -> {
            if (!optionClicked) {
                optionClicked = true;


                // answerResult 1 is a right answer. Any other value calls remindWord after one second.
                if (answerResult == 1) {

                    // Progress stops at 4. A word already at 4 is saved again without being
                    // raised, and lesson credit runs only on the step from 3 to 4.
                    if (mainWord.progress < 4) {
                        mainWord.progress++;

                        //UPDATE TIME STUDY AND
                        //LESSON PROGRESS
                        if (mainWord.progress >= 4) {
                            // Uses the lesson WordActivity already holds, and loads it by the
                            // word's lesson_id when that is null.
                            Lesson thisLesson = ((WordActivity) activity).thisLesson;
                            if (thisLesson == null) {
                                DatabaseRepository db = new DatabaseRepository(activity.getApplication());
                                thisLesson = db.getLesson(mainWord.lesson_id);
                            }

                            if (thisLesson != null) {
                                // Gives seconds per word from a duration in minutes: 10 minutes
                                // over 20 words is 10*60/20 = 30. The division is on integers, so
                                // 10*60/7 gives 85 before it widens to float.
                                float lessonDuration = thisLesson.duration * 60 / thisLesson.count;
                                shared.setTimeStudy(lessonDuration);
                            }


                            // A progress_total of 0 gates the lesson credit, so only words with
                            // that value raise the lesson's progress.
                            if (thisLesson != null && mainWord.progress_total == 0) {
                                // Raises the in-memory copy alongside the database update so the
                                // completion check below sees the new value.
                                thisLesson.progress++;
                                DatabaseRepository db = new DatabaseRepository(activity.getApplication());
                                db.updateLessonProgress(mainWord.lesson_id);

                                // Once progress reaches count, for example 20 of 20, this lesson's
                                // id is stored as the last lesson. ResultFragment starts from
                                // there and skips finished lessons.
                                if (thisLesson.progress >= thisLesson.count) {
                                    shared.setLastLessonID(thisLesson.id);
                                }
                            }

                        }


                    }


                    // Resets the host's seek bar to 0 while attached.
                    updateSeekBar();
                    DatabaseRepository repository = new DatabaseRepository(activity.getApplication());
                    // Saves the word whether or not its progress changed.
                    repository.updateWord(mainWord);

                    //check if button clicked
                    new Handler().postDelayed(() -> {
                        // nextShown limits the advance to one call. isAdded skips it if the
                        // fragment has been removed during the delay.
                        if (!nextShown) {
                            if (isAdded()) {
                                ((WordActivity) activity).showNextFragment();
                                nextShown = true;
                            }
                        }

                    }, 1000);

                } else {
                    //false choice check if button clicked
                    new Handler().postDelayed(() -> ((WordActivity) activity).remindWord(), 1000);
                }
            }


        });
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        // The host must implement SeekBarController; attaching to any other context throws.
        if (context instanceof SeekBarController) {
            seekBarController = (SeekBarController) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement SeekBarController");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that updateSeekBar does nothing after detach.
        seekBarController = null;
    }

    private void updateSeekBar() {
        if (seekBarController != null)
            seekBarController.setSeekBarProgress(0);
    }


}
