/*
 * Binds the views of the gnt_small_template_view layout, whose root is a NativeAdView, to typed
 * final fields. The inflate overloads inflate that layout and pass its root to bind. bind looks up
 * each required child by id, stops at the first absent one and throws naming it, and otherwise
 * builds the binding through the private constructor. The root appears twice in the result, as the
 * private rootView returned by getRoot and as the public nativeAdView field, both set to the same
 * object.
 */
package com.pelrolin.englishwordss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelrolin.englishwordss.R;

/**
 * getRoot here returns NativeAdView rather than View, so callers can use the ad view's own methods
 * without casting.
 */
public final class GntSmallTemplateViewBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final CardView cardIcon;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatButton cta;

  @NonNull
  public final CardView ctaCard;

  @NonNull
  public final LinearLayout headline;

  @NonNull
  public final ImageView icon;

  /**
   * Refers to the same object as rootView; it is the root itself rather than a child found by id.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView secondary;

  /**
   * Private, so it runs only from bind, after every child lookup has returned non-null.
   */
  private GntSmallTemplateViewBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adNotificationView, @NonNull ConstraintLayout background,
      @NonNull CardView cardIcon, @NonNull ConstraintLayout content, @NonNull AppCompatButton cta,
      @NonNull CardView ctaCard, @NonNull LinearLayout headline, @NonNull ImageView icon,
      @NonNull NativeAdView nativeAdView, @NonNull TextView primary, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout rowTwo, @NonNull TextView secondary) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.cardIcon = cardIcon;
    this.content = content;
    this.cta = cta;
    this.ctaCard = ctaCard;
    this.headline = headline;
    this.icon = icon;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.ratingBar = ratingBar;
    this.rowTwo = rowTwo;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static GntSmallTemplateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GntSmallTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs as a
    // NativeAdView; a supplied parent still shapes its layout params.
    View root = inflater.inflate(R.layout.gnt_small_template_view, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GntSmallTemplateViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup so that the single throw after the block reports the one that
    // failed.
    missingId: {
      id = R.id.ad_notification_view;
      TextView adNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.card_icon;
      CardView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cta;
      AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.cta_card;
      CardView ctaCard = ViewBindings.findChildViewById(rootView, id);
      if (ctaCard == null) {
        break missingId;
      }

      id = R.id.headline;
      LinearLayout headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root becomes nativeAdView with no lookup and no null check. This cast throws
      // ClassCastException when rootView is not a NativeAdView, but only after the eight lookups
      // above have succeeded, so a missing earlier child is reported first.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      // rootView is cast again here; since the earlier cast already succeeded, rootView and
      // nativeAdView receive the same object.
      return new GntSmallTemplateViewBinding((NativeAdView) rootView, adNotificationView,
          background, cardIcon, content, cta, ctaCard, headline, icon, nativeAdView, primary,
          ratingBar, rowTwo, secondary);
    }
    // For example, if the layout has no rating_bar, every lookup through primary succeeds and id
    // holds R.id.rating_bar when the block breaks. getResourceName then yields a
    // package:id/rating_bar style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
