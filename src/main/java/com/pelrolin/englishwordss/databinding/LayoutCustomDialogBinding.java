/*
 * Wraps the views of the layout_custom_dialog layout in one object with a typed field per child,
 * so callers reach them without their own lookups. Either inflate overload inflates the layout and
 * hands the new root to bind. bind can also take a root inflated elsewhere; it finds the six
 * children by id, checks each is present and passes them with the root to the private constructor.
 */
package com.pelrolin.englishwordss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrolin.englishwordss.R;

public final class LayoutCustomDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so a root of any other
   * type throws ClassCastException and no instance is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descCustomDialog;

  @NonNull
  public final LinearLayout lCancelCustomDialog;

  @NonNull
  public final LinearLayout lOkCustomDialog;

  @NonNull
  public final TextView titleBtnCancelCustomDialog;

  @NonNull
  public final TextView titleBtnOkCustomDialog;

  @NonNull
  public final TextView titleCustomDialog;

  /**
   * Private, so bind is the only way to get an instance, and it passes only non-null views it has
   * already checked.
   */
  private LayoutCustomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descCustomDialog, @NonNull LinearLayout lCancelCustomDialog,
      @NonNull LinearLayout lOkCustomDialog, @NonNull TextView titleBtnCancelCustomDialog,
      @NonNull TextView titleBtnOkCustomDialog, @NonNull TextView titleCustomDialog) {
    this.rootView = rootView;
    this.descCustomDialog = descCustomDialog;
    this.lCancelCustomDialog = lCancelCustomDialog;
    this.lOkCustomDialog = lOkCustomDialog;
    this.titleBtnCancelCustomDialog = titleBtnCancelCustomDialog;
    this.titleBtnOkCustomDialog = titleBtnOkCustomDialog;
    this.titleCustomDialog = titleCustomDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params and the call
    // returns the new root rather than parent. Attaching is done by hand below, which means
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.desc_custom_dialog;
      // Each lookup result is cast to the variable's type, so a child with this id but another
      // view class throws ClassCastException instead of breaking out.
      TextView descCustomDialog = ViewBindings.findChildViewById(rootView, id);
      if (descCustomDialog == null) {
        break missingId;
      }

      id = R.id.lCancel_custom_dialog;
      LinearLayout lCancelCustomDialog = ViewBindings.findChildViewById(rootView, id);
      if (lCancelCustomDialog == null) {
        break missingId;
      }

      id = R.id.lOk_custom_dialog;
      LinearLayout lOkCustomDialog = ViewBindings.findChildViewById(rootView, id);
      if (lOkCustomDialog == null) {
        break missingId;
      }

      id = R.id.title_btn_cancel_custom_dialog;
      TextView titleBtnCancelCustomDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnCancelCustomDialog == null) {
        break missingId;
      }

      id = R.id.title_btn_ok_custom_dialog;
      TextView titleBtnOkCustomDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnOkCustomDialog == null) {
        break missingId;
      }

      id = R.id.title_custom_dialog;
      TextView titleCustomDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleCustomDialog == null) {
        break missingId;
      }

      // Reached only when all six lookups found their view.
      return new LayoutCustomDialogBinding((LinearLayout) rootView, descCustomDialog,
          lCancelCustomDialog, lOkCustomDialog, titleBtnCancelCustomDialog, titleBtnOkCustomDialog,
          titleCustomDialog);
    }
    // id still holds the first id whose lookup failed. For example, if desc_custom_dialog is found
    // but lCancel_custom_dialog is not, the message ends with lCancel_custom_dialog's full
    // resource name in package:type/entry form, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
