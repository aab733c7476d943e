/*
 * Holds typed references to the views of the dialog_rate layout: an ad container, a submit card, a
 * rating bar and a description text, plus the root card. Both inflate overloads route to bind,
 * which looks up four children by id and throws on the first absent one. cardviewRateDialog takes
 * the root directly with no lookup.
 */
package com.pelrolin.englishwordss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrolin.englishwordss.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final CardView btnSubmit;

  @NonNull
  public final CardView cardviewRateDialog;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final TextView txtDescToRateDialog;

  private DialogRateBinding(@NonNull CardView rootView, @NonNull RelativeLayout adView,
      @NonNull CardView btnSubmit, @NonNull CardView cardviewRateDialog, @NonNull RatingBar ratingbar,
      @NonNull TextView txtDescToRateDialog) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnSubmit = btnSubmit;
    this.cardviewRateDialog = cardviewRateDialog;
    this.ratingbar = ratingbar;
    this.txtDescToRateDialog = txtDescToRateDialog;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the result is always the layout root. Attaching happens separately below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it on the failing view, checked in the order
    // adView, btn_submit, ratingbar, txtDescToRateDialog.
    missingId: {
      id = R.id.adView;
      RelativeLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      CardView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root card itself is the rate dialog card.
      CardView cardviewRateDialog = (CardView) rootView;

      id = R.id.ratingbar;
      RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.txtDescToRateDialog;
      TextView txtDescToRateDialog = ViewBindings.findChildViewById(rootView, id);
      if (txtDescToRateDialog == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException at the first cast above, once adView and
      // btn_submit have been found.
      return new DialogRateBinding((CardView) rootView, adView, btnSubmit, cardviewRateDialog,
          ratingbar, txtDescToRateDialog);
    }
    // Example: with ratingbar absent, id is R.id.ratingbar at the break and the exception message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
