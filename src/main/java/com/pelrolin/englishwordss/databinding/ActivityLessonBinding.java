/*
 * Gives typed references to the views of R.layout.activity_lesson. inflate creates the view tree
 * and passes its root to bind. bind looks up each child id in turn, throws on the first one that
 * is absent, and otherwise builds an instance through the private constructor. The
 * ConstraintLayout root is exposed twice, through getRoot and through the main field, and every
 * other field is one of its descendants.
 */
package com.pelrolin.englishwordss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrolin.englishwordss.R;

public final class ActivityLessonBinding implements ViewBinding {
  /**
   * This is the same object as main and is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CardView btnStart;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final TextView lessonProgress;

  @NonNull
  public final TextView lessonTitle;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final Toolbar tbLesson;

  @NonNull
  public final TextView txtBtn;

  @NonNull
  public final RecyclerView wordlist;

  @NonNull
  public final TextView wordsCount;

  /**
   * Called only from bind, after every lookup has returned non-null, so no field of an instance is
   * null.
   */
  private ActivityLessonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull CardView btnStart, @NonNull LinearLayout layoutProgress,
      @NonNull TextView lessonProgress, @NonNull TextView lessonTitle,
      @NonNull ConstraintLayout main, @NonNull SeekBar seekBar, @NonNull Toolbar tbLesson,
      @NonNull TextView txtBtn, @NonNull RecyclerView wordlist, @NonNull TextView wordsCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnStart = btnStart;
    this.layoutProgress = layoutProgress;
    this.lessonProgress = lessonProgress;
    this.lessonTitle = lessonTitle;
    this.main = main;
    this.seekBar = seekBar;
    this.tbLesson = tbLesson;
    this.txtBtn = txtBtn;
    this.wordlist = wordlist;
    this.wordsCount = wordsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root has no container LayoutParams and is not attached anywhere.
   */
  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached so LayoutInflater returns the root itself rather than parent,
   * and attaching is done by hand afterwards. attachToParent true with a null parent fails in
   * addView with NullPointerException.
   */
  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. If it is not, the cast for main throws
   * ClassCastException, but only after btn_back through lesson_title have been found; an earlier
   * miss throws NullPointerException first.
   */
  @NonNull
  public static ActivityLessonBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_start;
      CardView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.lesson_progress;
      TextView lessonProgress = ViewBindings.findChildViewById(rootView, id);
      if (lessonProgress == null) {
        break missingId;
      }

      id = R.id.lesson_title;
      TextView lessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitle == null) {
        break missingId;
      }

      // Taken by casting because findChildViewById never matches rootView itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tb_lesson;
      Toolbar tbLesson = ViewBindings.findChildViewById(rootView, id);
      if (tbLesson == null) {
        break missingId;
      }

      // txt_btn is also an id in the category layout, but each binding searches only below its own
      // root, so the two do not clash.
      id = R.id.txt_btn;
      TextView txtBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtBtn == null) {
        break missingId;
      }

      id = R.id.wordlist;
      RecyclerView wordlist = ViewBindings.findChildViewById(rootView, id);
      if (wordlist == null) {
        break missingId;
      }

      id = R.id.words_count;
      TextView wordsCount = ViewBindings.findChildViewById(rootView, id);
      if (wordsCount == null) {
        break missingId;
      }

      // rootView is passed both as the root and as main.
      return new ActivityLessonBinding((ConstraintLayout) rootView, btnBack, btnStart,
          layoutProgress, lessonProgress, lessonTitle, main, seekBar, tbLesson, txtBtn, wordlist,
          wordsCount);
    }
    // Yields a name like "com.pelrolin.englishwordss:id/btn_back" for a missing btn_back. It is
    // thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    // Because lookups stop at the first miss, a layout lacking both seek_bar and words_count is
    // reported only for seek_bar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
