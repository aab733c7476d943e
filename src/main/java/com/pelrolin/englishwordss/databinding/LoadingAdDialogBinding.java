/*
 * Wraps the loading_ad_dialog layout, a ConstraintLayout root with a TextView and a ProgressBar,
 * in one object with typed fields. The inflate overloads inflate that layout and hand the root to
 * bind. bind finds the two children by id and either builds the instance or throws for the first
 * one missing.
 */
package com.pelrolin.englishwordss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrolin.englishwordss.R;

public final class LoadingAdDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingMessage;

  @NonNull
  public final ProgressBar progressBar;

  private LoadingAdDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingMessage, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingMessage = loadingMessage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the new root is returned and a true attachToParent is handled by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAdDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.loading_message;
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when both lookups found their view.
      return new LoadingAdDialogBinding((ConstraintLayout) rootView, loadingMessage, progressBar);
    }
    // For example, if loading_message exists and progress_bar does not, id is progress_bar and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
