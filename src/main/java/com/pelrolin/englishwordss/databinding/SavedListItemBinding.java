/*
 * Wraps the saved_list_item layout, a CardView root with two ImageViews, a nested CardView, a
 * LinearLayout and a TextView, in one object with typed fields. The inflate overloads inflate that
 * layout and pass the root to bind. bind looks up the five children by id in a fixed order. It
 * builds the instance from them and the root only when every lookup succeeds, and otherwise throws
 * naming the first id not found.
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

public final class SavedListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to CardView after all lookups, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView folderImg;

  @NonNull
  public final ImageView icoDelete;

  @NonNull
  public final CardView imgCrd;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so instances only come from bind, which has already checked each view.
   */
  private SavedListItemBinding(@NonNull CardView rootView, @NonNull ImageView folderImg,
      @NonNull ImageView icoDelete, @NonNull CardView imgCrd, @NonNull LinearLayout layoutText,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.folderImg = folderImg;
    this.icoDelete = icoDelete;
    this.imgCrd = imgCrd;
    this.layoutText = layoutText;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the new root is returned. With attachToParent true, the root is
    // added by hand below, and addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.saved_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.folder_img;
      ImageView folderImg = ViewBindings.findChildViewById(rootView, id);
      if (folderImg == null) {
        break missingId;
      }

      id = R.id.ico_delete;
      ImageView icoDelete = ViewBindings.findChildViewById(rootView, id);
      if (icoDelete == null) {
        break missingId;
      }

      // The nested card is found by its own id and cast to CardView, and it is a separate object
      // from rootView.
      id = R.id.img_crd;
      CardView imgCrd = ViewBindings.findChildViewById(rootView, id);
      if (imgCrd == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only after all five children were found.
      return new SavedListItemBinding((CardView) rootView, folderImg, icoDelete, imgCrd,
          layoutText, txtName);
    }
    // id holds the first id whose lookup failed. If folder_img and ico_delete exist but img_crd
    // does not, the message names img_crd, and layout_text and txt_name are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
