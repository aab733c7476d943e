/*
 * Holds typed references to the views of the dialog_payment layout: a close icon, a purchase card,
 * a title, old and new price texts, a timer text inside its container, options, title and warning
 * rows, and a separator view. Both inflate overloads hand the inflated root to bind. bind fetches
 * the eleven children by id in a fixed order and throws on the first one absent, so every public
 * field of a returned binding is non-null.
 */
package com.pelrolin.englishwordss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrolin.englishwordss.R;

public final class DialogPaymentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CardView btnPurchase;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final View seprator;

  @NonNull
  public final LinearLayout timerContainer;

  @NonNull
  public final LinearLayout titleDlg;

  @NonNull
  public final TextView txtTimer;

  @NonNull
  public final LinearLayout warning;

  private DialogPaymentBinding(@NonNull CardView rootView, @NonNull ImageView btnClose,
      @NonNull CardView btnPurchase, @NonNull TextView dialogTitle,
      @NonNull LinearLayout layoutOptions, @NonNull TextView newPrice, @NonNull TextView oldPrice,
      @NonNull View seprator, @NonNull LinearLayout timerContainer, @NonNull LinearLayout titleDlg,
      @NonNull TextView txtTimer, @NonNull LinearLayout warning) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPurchase = btnPurchase;
    this.dialogTitle = dialogTitle;
    this.layoutOptions = layoutOptions;
    this.newPrice = newPrice;
    this.oldPrice = oldPrice;
    this.seprator = seprator;
    this.timerContainer = timerContainer;
    this.titleDlg = titleDlg;
    this.txtTimer = txtTimer;
    this.warning = warning;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the dialog root itself, and addView below
    // attaches that same root. Passing attachToParent true needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so on a break id names the view that failed. Later ids are
    // never checked, so only the first absent view is reported.
    missingId: {
      id = R.id.btn_close;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so
      // the root cannot satisfy any of these ids.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_purchase;
      CardView btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.layout_options;
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.new_price;
      TextView newPrice = ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.seprator;
      View seprator = ViewBindings.findChildViewById(rootView, id);
      if (seprator == null) {
        break missingId;
      }

      id = R.id.timer_container;
      LinearLayout timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      id = R.id.title_dlg;
      LinearLayout titleDlg = ViewBindings.findChildViewById(rootView, id);
      if (titleDlg == null) {
        break missingId;
      }

      id = R.id.txt_timer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      id = R.id.warning;
      LinearLayout warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new DialogPaymentBinding((CardView) rootView, btnClose, btnPurchase, dialogTitle,
          layoutOptions, newPrice, oldPrice, seprator, timerContainer, titleDlg, txtTimer, warning);
    }
    // Example: a layout lacking txt_timer passes the first nine checks and breaks with id equal to
    // R.id.txt_timer, so the message names txt_timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
