/*
 * Binds the six id'd children of activity_word to typed final fields. inflate builds the tree and
 * passes it to bind, which looks the ids up in field order under the root. If all are found it
 * returns a binding; on the first miss it throws a NullPointerException carrying that id's
 * resource name.
 */
package com.pelrolin.englishwordss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrolin.englishwordss.R;

/**
 * Holds the views of activity_word under a RelativeLayout root. contentFrame hosts the word,
 * quiz and result fragments.
 */
public final class ActivityWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final TextView lessonPercent;

  @NonNull
  public final SeekBar lessonPrg;

  /**
   * Private, so instances exist only once bind has resolved every view.
   */
  private ActivityWordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnNext, @NonNull FrameLayout contentFrame,
      @NonNull LinearLayout layoutProgress, @NonNull TextView lessonPercent,
      @NonNull SeekBar lessonPrg) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.contentFrame = contentFrame;
    this.layoutProgress = layoutProgress;
    this.lessonPercent = lessonPercent;
    this.lessonPrg = lessonPrg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root then has no layout params of
    // its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the result on this layout's root. When attachToParent is
    // true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches under the inflated root, so the result is the same whether or not the root was
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first id not found, which is reported below.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches below the root by id, so a view outside this tree is never
      // found, even if it has the same id.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.lesson_percent;
      TextView lessonPercent = ViewBindings.findChildViewById(rootView, id);
      if (lessonPercent == null) {
        break missingId;
      }

      id = R.id.lesson_prg;
      SeekBar lessonPrg = ViewBindings.findChildViewById(rootView, id);
      if (lessonPrg == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other class throws ClassCastException here,
      // after all six lookups have passed.
      return new ActivityWordBinding((RelativeLayout) rootView, btnBack, btnNext, contentFrame,
          layoutProgress, lessonPercent, lessonPrg);
    }
    // For example, a layout lacking lesson_prg passes five lookups and reports that id's full
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
