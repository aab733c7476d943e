/*
 * Binds the five id'd children of dialog_add_folder to typed fields under a CardView root. inflate
 * creates the tree and hands it to bind, which looks each id up in field order. It builds the
 * binding, or throws a NullPointerException with the first missing id's resource name.
 */
package com.pelrolin.englishwordss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrolin.englishwordss.R;

/**
 * Holds the views of the add-folder dialog, which the profile screen reuses to edit the name.
 * Every field is non-null once built.
 */
public final class DialogAddFolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as CardView, not Button, so only View and CardView methods are available through this
   * field.
   */
  @NonNull
  public final CardView btnAdd;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final TextView txtBtn;

  /**
   * Private, so bind builds instances only after all five lookups succeed.
   */
  private DialogAddFolderBinding(@NonNull CardView rootView, @NonNull CardView btnAdd,
      @NonNull ImageView btnClose, @NonNull TextView dialogTitle, @NonNull EditText edtName,
      @NonNull TextView txtBtn) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnClose = btnClose;
    this.dialogTitle = dialogTitle;
    this.edtName = edtName;
    this.txtBtn = txtBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the card root's layout_ attributes yield no layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the result on this layout's root. When attachToParent is
    // true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_add_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is over the inflated card, whichever way parent was used.
    return bind(root);
  }

  @NonNull
  public static DialogAddFolderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first id not found, which is reported below.
    missingId: {
      id = R.id.btn_add;
      CardView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.txt_btn;
      TextView txtBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtBtn == null) {
        break missingId;
      }

      // If the root is not a CardView, this cast throws ClassCastException after all five lookups
      // have passed.
      return new DialogAddFolderBinding((CardView) rootView, btnAdd, btnClose, dialogTitle, edtName,
          txtBtn);
    }
    // For example, a layout lacking txt_btn passes four lookups and ends here with txt_btn's full
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
