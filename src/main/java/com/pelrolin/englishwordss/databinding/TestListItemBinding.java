/*
 * Binds the views of the test_list_item layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up each required child by id and fails at once if one is
 * absent. The root is itself a CardView and also serves as optCard.
 */
package com.pelrolin.englishwordss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrolin.englishwordss.R;

public final class TestListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final CardView optCard;

  @NonNull
  public final TextView optText;

  private TestListItemBinding(@NonNull CardView rootView, @NonNull RelativeLayout bg,
      @NonNull CardView optCard, @NonNull TextView optText) {
    this.rootView = rootView;
    this.bg = bg;
    this.optCard = optCard;
    this.optText = optText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TestListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout parameters;
    // attachment is done explicitly below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.test_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bg;
      RelativeLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // optCard is the root itself, so getRoot() and optCard return the same object.
      CardView optCard = (CardView) rootView;

      id = R.id.opt_text;
      TextView optText = ViewBindings.findChildViewById(rootView, id);
      if (optText == null) {
        break missingId;
      }

      return new TestListItemBinding((CardView) rootView, bg, optCard, optText);
    }
    // id still holds the id of the first lookup that returned null, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
