/*
 * Binds the five id'd child views of activity_saved to typed final fields in one pass, so screens
 * read them without findViewById. inflate creates the view tree and hands it to bind. bind looks
 * each id up under the root and either builds the binding or throws, naming the first id it could
 * not find.
 */
package com.pelrolin.englishwordss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrolin.englishwordss.R;

/**
 * Holds the views of activity_saved under a RelativeLayout root. savedList shows either the
 * folders or the words of one folder; emptyMessage replaces it when a folder is empty.
 */
public final class ActivitySavedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's root class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView folderTitle;

  @NonNull
  public final RecyclerView savedList;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; no field is ever
   * null.
   */
  private ActivitySavedBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull ImageView btnBack, @NonNull TextView emptyMessage, @NonNull TextView folderTitle,
      @NonNull RecyclerView savedList) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.emptyMessage = emptyMessage;
    this.folderTitle = folderTitle;
    this.savedList = savedList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, so the
    // caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the result on this layout's root. When attachToParent is
    // true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding's root is the inflated view itself, not parent, in both branches.
    return bind(root);
  }

  @NonNull
  public static ActivitySavedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first id not found, which is reported below.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.folder_title;
      TextView folderTitle = ViewBindings.findChildViewById(rootView, id);
      if (folderTitle == null) {
        break missingId;
      }

      id = R.id.saved_list;
      RecyclerView savedList = ViewBindings.findChildViewById(rootView, id);
      if (savedList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new ActivitySavedBinding((RelativeLayout) rootView, btnAdd, btnBack, emptyMessage,
          folderTitle, savedList);
    }
    // getResourceName gives the full package:type/entry name of whichever id broke out of the
    // block, for example saved_list when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
