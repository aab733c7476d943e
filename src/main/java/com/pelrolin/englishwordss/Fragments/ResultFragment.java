/*
 * Shown after a test to let the user stop or go on to the next unfinished lesson. On Next, it
 * reads the last lesson id from SharedManager on one background thread and walks forward by id
 * past finished lessons. Back on the UI thread it either shows the payment dialog or opens
 * WordActivity for that lesson and finishes the host. The executor belongs to the view and is shut
 * down in onDestroyView.
 */
package com.pelrolin.englishwordss.Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.pelrolin.englishwordss.Activities.WordActivity;
import com.pelrolin.englishwordss.Data.DatabaseRepository;
import com.pelrolin.englishwordss.Data.Entity.Lesson;
import com.pelrolin.englishwordss.Payment.Utils;
import com.pelrolin.englishwordss.Utils.LanguageUtil;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.pelrolin.englishwordss.Utils.mUtil;
import com.pelrolin.englishwordss.databinding.FragmentResultBinding;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ResultFragment extends Fragment {


    FragmentResultBinding binding;

    Activity activity;

    /**
     * A single thread, so the lookup and the skip loop run one after the other off the UI thread.
     */
    private ExecutorService executor =
            Executors.newSingleThreadExecutor();


    public ResultFragment() {
    }

    /**
     * activity is set only through this constructor; onCreate falls back to the host when it is
     * null.
     */
    public ResultFragment(Activity activity) {
        this.activity = activity;
    }

    public static ResultFragment newInstance(Activity activity) {
        ResultFragment fragment = new ResultFragment(activity);
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated through the empty constructor, the fragment takes its activity from the host.
        if (activity == null) activity = requireActivity();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {


        LanguageUtil.changeLanguage(requireActivity(), SharedManager.getInstance(requireActivity()).getCurrentLanguage());
        binding = FragmentResultBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull final View view, @SuppressLint("UnknownNullness") final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnStop.setOnClickListener(v -> {
            // Stop hands off to the host's back handling.
            activity.onBackPressed();
        });

        binding.btnNext.setOnClickListener(v -> {
            loadAndOpenTest();
        });

    }

    private void loadAndOpenTest() {

        // Both database reads run on executor, not on the UI thread.
        CompletableFuture<Lesson> future = CompletableFuture.supplyAsync(
                        () -> new DatabaseRepository(requireActivity().getApplication())
                                .getLesson(SharedManager.getInstance(requireActivity()).getLastLessonID()), executor)
                .thenApplyAsync(lesson -> {

                    // skip lessons that are already finished
                    while (lesson != null && lesson.progress >= lesson.count) {
                        // Example: a last id of 5 with progress 20 of 20 moves to id 6. If 6 holds
                        // 3 of 10, it is returned. An id with no row ends the loop with null,
                        // which openTestPage still receives.
                        int lid = lesson.id + 1;
                        Log.e("lessonCrash", "res: open test in new lesson ");

                        lesson = new DatabaseRepository(requireActivity().getApplication()).getLesson(lid);
                    }


                    return lesson;
                }, executor);

        // The result goes back to the UI thread, because openTestPage starts an activity.
        future.thenAcceptAsync(nextLesson
                        -> requireActivity().runOnUiThread(() ->
                        openTestPage(nextLesson))
                , AsyncTask.THREAD_POOL_EXECUTOR);

        // A failure in either stage is printed; the dependent stage then fails too, so no page
        // opens.
        future.exceptionally(e -> {
            e.printStackTrace();
            requireActivity().runOnUiThread(() -> {
            });
            return null;
        });

    }


    private void openTestPage(Lesson thisLesson) {

        // free user checking purchased
        boolean Condition = mUtil.isNetworkValid(requireActivity())
                && !SharedManager.getInstance(requireActivity()).isPurchased()
                && (thisLesson == null || thisLesson.lesson_id != 1178 || thisLesson.progress >= 4);
        // The payment dialog appears only when online and not purchased. The exception is a
        // non-null lesson with lesson_id 1178 and progress under 4. When offline, the test opens
        // either way.
        if (Condition) {
            Utils.showPaymentDialog(activity);
            return;
        }

        // Passes the lesson with view type 1 and source "from_lesson_act", then finishes the host
        // after starting WordActivity.
        Intent intent = new Intent(activity, WordActivity.class);
        intent.putExtra("key_lesson", thisLesson);
        intent.putExtra("key_source_activity", "from_lesson_act");
        intent.putExtra("word_view_type", 1);
        activity.startActivity(intent);
        activity.finish();


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the executor and interrupts any running lookup when the view is destroyed.
        executor.shutdownNow();
    }


}
