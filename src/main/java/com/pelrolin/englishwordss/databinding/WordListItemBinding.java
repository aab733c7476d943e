/*
 * Binds the word_list_item layout's five required child views to typed fields, with the CardView
 * root reachable only through getRoot(). inflate creates the tree from the layout and optionally
 * attaches it before handing the root to bind. bind resolves the children in a fixed order and
 * throws if one is absent, so a returned binding has every field set.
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

public final class WordListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icoSaved;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView txtEnglish;

  @NonNull
  public final TextView txtIndex;

  @NonNull
  public final TextView txtPersian;

  private WordListItemBinding(@NonNull CardView rootView, @NonNull ImageView icoSaved,
      @NonNull LinearLayout layoutText, @NonNull TextView txtEnglish, @NonNull TextView txtIndex,
      @NonNull TextView txtPersian) {
    this.rootView = rootView;
    this.icoSaved = icoSaved;
    this.layoutText = layoutText;
    this.txtEnglish = txtEnglish;
    this.txtIndex = txtIndex;
    this.txtPersian = txtPersian;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next lines instead of the inflater, so root is always the layout's
    // own root view; attachToParent true with a null parent is not supported.
    View root = inflater.inflate(R.layout.word_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first lookup that returns null the block is left with id holding that view's id; if,
    // say, ico_saved and txt_index are both absent, only ico_saved is reported.
    missingId: {
      id = R.id.ico_saved;
      ImageView icoSaved = ViewBindings.findChildViewById(rootView, id);
      if (icoSaved == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.txt_english;
      TextView txtEnglish = ViewBindings.findChildViewById(rootView, id);
      if (txtEnglish == null) {
        break missingId;
      }

      id = R.id.txt_index;
      TextView txtIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtIndex == null) {
        break missingId;
      }

      id = R.id.txt_persian;
      TextView txtPersian = ViewBindings.findChildViewById(rootView, id);
      if (txtPersian == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView; it runs only
      // after every child was found.
      return new WordListItemBinding((CardView) rootView, icoSaved, layoutText, txtEnglish, txtIndex,
          txtPersian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
