/*
 * Wraps the synonym_list_item layout, a CardView root with an ImageView, a LinearLayout and two
 * TextViews, in one object with typed fields. Each inflate overload inflates that layout and
 * passes the root to bind. bind looks up the four children by id in order and builds the instance
 * only when all are present, otherwise it throws naming the first one absent.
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

public final class SynonymListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to CardView after the lookups, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icoSound;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView txtIndex;

  @NonNull
  public final TextView txtWord;

  /**
   * Private, so bind is the only place instances are created.
   */
  private SynonymListItemBinding(@NonNull CardView rootView, @NonNull ImageView icoSound,
      @NonNull LinearLayout layoutText, @NonNull TextView txtIndex, @NonNull TextView txtWord) {
    this.rootView = rootView;
    this.icoSound = icoSound;
    this.layoutText = layoutText;
    this.txtIndex = txtIndex;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SynonymListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SynonymListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the new root is returned. A true attachToParent then calls
    // parent.addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.synonym_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SynonymListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ico_sound;
      ImageView icoSound = ViewBindings.findChildViewById(rootView, id);
      if (icoSound == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      // Each lookup result is cast to its declared type, so a view with this id that is not a
      // TextView throws ClassCastException instead of breaking out.
      id = R.id.txt_index;
      TextView txtIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtIndex == null) {
        break missingId;
      }

      id = R.id.txt_word;
      TextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      // Reached only when all four children were found.
      return new SynonymListItemBinding((CardView) rootView, icoSound, layoutText, txtIndex,
          txtWord);
    }
    // For example, if ico_sound and layout_text exist but txt_index does not, id is txt_index, the
    // message ends with its full resource name, and txt_word is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
