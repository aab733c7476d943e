/*
 * Wraps the views of the layout_force_update_dialog layout in one object holding a typed field for
 * each of seven children, among them a CardView. The inflate overloads inflate that layout and
 * pass the new root to bind. bind, also callable on a root inflated elsewhere, looks up every
 * child by id in a fixed order, stops at the first absent one and otherwise hands them all with
 * the root to the private constructor.
 */
package com.pelrolin.englishwordss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrolin.englishwordss.R;

public final class LayoutForceUpdateDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout only after all lookups succeed,
   * so a wrong root type shows up as ClassCastException even when every child exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnSave;

  @NonNull
  public final TextView descAutoUpdate;

  @NonNull
  public final LinearLayout lCancelForceUpdate;

  @NonNull
  public final LinearLayout lUpdateForce;

  @NonNull
  public final TextView titleAutoUpdate;

  @NonNull
  public final TextView titleBtnCancelAutoUpdate;

  @NonNull
  public final TextView titleBtnOkAutoUpdate;

  /**
   * Private, so only bind creates instances and every field is set once from a view it has
   * checked.
   */
  private LayoutForceUpdateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnSave, @NonNull TextView descAutoUpdate,
      @NonNull LinearLayout lCancelForceUpdate, @NonNull LinearLayout lUpdateForce,
      @NonNull TextView titleAutoUpdate, @NonNull TextView titleBtnCancelAutoUpdate,
      @NonNull TextView titleBtnOkAutoUpdate) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.descAutoUpdate = descAutoUpdate;
    this.lCancelForceUpdate = lCancelForceUpdate;
    this.lUpdateForce = lUpdateForce;
    this.titleAutoUpdate = titleAutoUpdate;
    this.titleBtnCancelAutoUpdate = titleBtnCancelAutoUpdate;
    this.titleBtnOkAutoUpdate = titleBtnOkAutoUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForceUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no parent-derived layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForceUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the result is the new root and not parent. When
    // attachToParent is true the root is added afterwards with addView, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.layout_force_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForceUpdateDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order, and the order decides which id is reported when several
      // children are absent. Each result is cast to its declared type, so a child with the right
      // id but another class throws ClassCastException.
      id = R.id.btn_save;
      CardView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.desc_auto_update;
      TextView descAutoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (descAutoUpdate == null) {
        break missingId;
      }

      id = R.id.lCancel_force_update;
      LinearLayout lCancelForceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lCancelForceUpdate == null) {
        break missingId;
      }

      id = R.id.lUpdate_force;
      LinearLayout lUpdateForce = ViewBindings.findChildViewById(rootView, id);
      if (lUpdateForce == null) {
        break missingId;
      }

      id = R.id.title_auto_update;
      TextView titleAutoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (titleAutoUpdate == null) {
        break missingId;
      }

      id = R.id.title_btn_cancel_auto_update;
      TextView titleBtnCancelAutoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnCancelAutoUpdate == null) {
        break missingId;
      }

      id = R.id.title_btn_ok_auto_update;
      TextView titleBtnOkAutoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnOkAutoUpdate == null) {
        break missingId;
      }

      // Reached only after all seven children were found.
      return new LayoutForceUpdateDialogBinding((LinearLayout) rootView, btnSave, descAutoUpdate,
          lCancelForceUpdate, lUpdateForce, titleAutoUpdate, titleBtnCancelAutoUpdate,
          titleBtnOkAutoUpdate);
    }
    // id is the first id not found. If btn_save and desc_auto_update exist but
    // lCancel_force_update does not, the message names lCancel_force_update, and lUpdate_force and
    // the rest are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
