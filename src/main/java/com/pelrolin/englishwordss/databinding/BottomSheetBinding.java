/*
 * Binds the four id'd children of bottom_sheet to typed fields under a LinearLayout root. inflate
 * builds the tree and passes it to bind, which looks each id up in field order. It returns a
 * binding, or throws a NullPointerException naming the first id not found.
 */
package com.pelrolin.englishwordss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrolin.englishwordss.R;

/**
 * Holds the views of the folders bottom sheet under a LinearLayout root. Every field is non-null
 * once bind returns.
 */
public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is an ImageView here, while ActivitySavedBinding's btn_add is a Button; the same id name
   * maps to a different view type in each layout.
   */
  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView folderList;

  @NonNull
  public final LinearLayout layoutAdd;

  /**
   * Reached only from bind, once all four views exist.
   */
  private BottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAdd,
      @NonNull Button btnDone, @NonNull RecyclerView folderList, @NonNull LinearLayout layoutAdd) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDone = btnDone;
    this.folderList = folderList;
    this.layoutAdd = layoutAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root carries no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the result on this layout's root. When attachToParent is
    // true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first id not found, which is reported below.
    missingId: {
      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.folder_list;
      RecyclerView folderList = ViewBindings.findChildViewById(rootView, id);
      if (folderList == null) {
        break missingId;
      }

      id = R.id.layout_add;
      LinearLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new BottomSheetBinding((LinearLayout) rootView, btnAdd, btnDone, folderList,
          layoutAdd);
    }
    // The message holds the full resource name (package, type and entry) of the id that broke out
    // of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
