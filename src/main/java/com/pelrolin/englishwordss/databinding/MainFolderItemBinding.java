/*
 * Wraps the main_folder_item layout, a CardView root with an ImageView, a LinearLayout and a
 * TextView, in one object with typed fields. Each inflate overload inflates that layout and passes
 * the root to bind. bind looks up the three children by id in order and builds the instance only
 * if all are present, otherwise it throws naming the first one absent.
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

public final class MainFolderItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to CardView after the lookups, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icoFolder;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView nameFolder;

  private MainFolderItemBinding(@NonNull CardView rootView, @NonNull ImageView icoFolder,
      @NonNull LinearLayout layoutText, @NonNull TextView nameFolder) {
    this.rootView = rootView;
    this.icoFolder = icoFolder;
    this.layoutText = layoutText;
    this.nameFolder = nameFolder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so this returns the new root rather than parent. A true
    // attachToParent then calls parent.addView, so parent must be non-null.
    View root = inflater.inflate(R.layout.main_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFolderItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ico_folder;
      // Lookup results are cast to the declared types, so a view with a matching id but the wrong
      // class throws ClassCastException rather than breaking out.
      ImageView icoFolder = ViewBindings.findChildViewById(rootView, id);
      if (icoFolder == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.name_folder;
      TextView nameFolder = ViewBindings.findChildViewById(rootView, id);
      if (nameFolder == null) {
        break missingId;
      }

      // Reached only when all three children were found.
      return new MainFolderItemBinding((CardView) rootView, icoFolder, layoutText, nameFolder);
    }
    // id is the first id that was not found. If ico_folder exists but layout_text does not, the
    // message names layout_text and name_folder is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
