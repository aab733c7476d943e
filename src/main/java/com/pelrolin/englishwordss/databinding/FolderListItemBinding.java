/*
 * Holds typed references to the views of the folder_list_item layout: a check icon, a text row and
 * a name text under a CardView root. inflate creates the tree and passes the root to bind, which
 * finds the three children by id and throws on the first absent one.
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

public final class FolderListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icoChecked;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView txtName;

  private FolderListItemBinding(@NonNull CardView rootView, @NonNull ImageView icoChecked,
      @NonNull LinearLayout layoutText, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.icoChecked = icoChecked;
    this.layoutText = layoutText;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so bind always receives the item root. addView attaches it afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.folder_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderListItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failing lookup; the lookups run in the order ico_checked,
    // layout_text, txt_name.
    missingId: {
      id = R.id.ico_checked;
      ImageView icoChecked = ViewBindings.findChildViewById(rootView, id);
      if (icoChecked == null) {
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

      // The root must be a CardView, or this cast throws ClassCastException.
      return new FolderListItemBinding((CardView) rootView, icoChecked, layoutText, txtName);
    }
    // Example: if txt_name is absent, the first two checks pass, id is R.id.txt_name, and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
