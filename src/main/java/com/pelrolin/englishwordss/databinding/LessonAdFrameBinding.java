/*
 * Wraps the lesson_ad_frame layout, whose root is a CardView holding a RelativeLayout and a
 * ShimmerFrameLayout, in one object with typed fields. The inflate overloads inflate that layout
 * and pass the root to bind. bind looks up the two children by id and builds the instance only
 * when both exist.
 */
package com.pelrolin.englishwordss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolin.englishwordss.R;

public final class LessonAdFrameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final CardView adCard;

  @NonNull
  public final RelativeLayout nativeAdFrame;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private LessonAdFrameBinding(@NonNull CardView rootView, @NonNull CardView adCard,
      @NonNull RelativeLayout nativeAdFrame, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.adCard = adCard;
    this.nativeAdFrame = nativeAdFrame;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonAdFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonAdFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the new root is returned. A true attachToParent then calls
    // parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lesson_ad_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonAdFrameBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a CardView throws ClassCastException
    // even if both children are present.
    CardView adCard = (CardView) rootView;

    // Holds the id of the first child not found, which names the view in the exception below.
    int id;
    missingId: {
      id = R.id.native_ad_frame;
      RelativeLayout nativeAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrame == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new LessonAdFrameBinding((CardView) rootView, adCard, nativeAdFrame, shimmerLayout);
    }
    // For example, if native_ad_frame is found and shimmer_layout is not, the message ends with
    // shimmer_layout's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
