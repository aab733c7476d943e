/*
 * Binds the two id'd children of activity_splash to typed fields. inflate makes the tree and
 * passes it to bind, which finds ad_container and then progress_bar under the root. It returns the
 * binding, or throws a NullPointerException naming the first id not found.
 */
package com.pelrolin.englishwordss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrolin.englishwordss.R;

/**
 * Holds the views of activity_splash under a RelativeLayout root. adContainer receives the image
 * ad, and progressBar is animated while the splash waits.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final SeekBar progressBar;

  /**
   * Only bind calls this, and only after both lookups succeed, so neither field is ever null.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull SeekBar progressBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes give it no layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the result on this layout's root. When attachToParent is
    // true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first id not found, which is reported below.
    missingId: {
      id = R.id.ad_container;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reaching this line means both ids resolved. The root itself must still be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, adContainer, progressBar);
    }
    // id holds whichever lookup broke out, for example progress_bar when ad_container was found
    // but the seek bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
