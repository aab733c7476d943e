/*
 * Binds one cat_list_item row: the CardView root and four id'd children become typed fields.
 * inflate builds the tree and passes it to bind. bind takes the root as catCard, then looks up
 * cat_icon, cat_name, crown_icon and ic_arrow in order, returning the binding or throwing on the
 * first id not found.
 */
package com.pelrolin.englishwordss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrolin.englishwordss.R;

/**
 * Holds the views of one category row. catCard and rootView are the same CardView.
 */
public final class CatListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView catCard;

  @NonNull
  public final ImageView catIcon;

  @NonNull
  public final TextView catName;

  @NonNull
  public final ImageView crownIcon;

  @NonNull
  public final ImageView icArrow;

  /**
   * Only bind calls this, passing the root in both of its first two slots.
   */
  private CatListItemBinding(@NonNull CardView rootView, @NonNull CardView catCard,
      @NonNull ImageView catIcon, @NonNull TextView catName, @NonNull ImageView crownIcon,
      @NonNull ImageView icArrow) {
    this.rootView = rootView;
    this.catCard = catCard;
    this.catIcon = catIcon;
    this.catName = catName;
    this.crownIcon = crownIcon;
    this.icArrow = icArrow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card's layout_ attributes produce no layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the result on this layout's root. When attachToParent is
    // true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.cat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind reads the inflated root, not the parent, so the same view tree is bound whether or not
    // it was attached.
    return bind(root);
  }

  @NonNull
  public static CatListItemBinding bind(@NonNull View rootView) {
    // The root itself fills catCard, so it is cast rather than looked up. A root of another
    // class throws ClassCastException here.
    CardView catCard = (CardView) rootView;

    int id;
    // Lookups run in field order and stop at the first id not found, which is reported below.
    missingId: {
      // The cast above has already run, so a root of the wrong class fails before any child
      // lookup.
      id = R.id.cat_icon;
      ImageView catIcon = ViewBindings.findChildViewById(rootView, id);
      if (catIcon == null) {
        break missingId;
      }

      id = R.id.cat_name;
      TextView catName = ViewBindings.findChildViewById(rootView, id);
      if (catName == null) {
        break missingId;
      }

      id = R.id.crown_icon;
      ImageView crownIcon = ViewBindings.findChildViewById(rootView, id);
      if (crownIcon == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      // This second cast is on the same object as catCard and cannot fail once the first one
      // passed.
      return new CatListItemBinding((CardView) rootView, catCard, catIcon, catName, crownIcon,
          icArrow);
    }
    // For example, a row layout without ic_arrow reaches here after three lookups and names
    // ic_arrow's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
