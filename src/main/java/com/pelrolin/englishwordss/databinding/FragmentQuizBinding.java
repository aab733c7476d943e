/*
 * Holds typed references to the views of the fragment_quiz layout: a RecyclerView for options, a
 * word text, a word image and the row holding the word, under a ConstraintLayout root. Both
 * inflate overloads feed bind, which looks up the four children by id and throws naming the first
 * absent one, so the root and every field are set on a returned binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrolin.englishwordss.R;

public final class FragmentQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView optionsView;

  @NonNull
  public final TextView txtWord;

  @NonNull
  public final ImageView wordImage;

  @NonNull
  public final LinearLayout wordLayout;

  private FragmentQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView optionsView, @NonNull TextView txtWord, @NonNull ImageView wordImage,
      @NonNull LinearLayout wordLayout) {
    this.rootView = rootView;
    this.optionsView = optionsView;
    this.txtWord = txtWord;
    this.wordImage = wordImage;
    this.wordLayout = wordLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, which bind needs. A parent still
    // provides layout params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id; the order is
    // options_view, txt_word, word_image, word_layout.
    missingId: {
      id = R.id.options_view;
      RecyclerView optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }

      id = R.id.txt_word;
      TextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      id = R.id.word_image;
      ImageView wordImage = ViewBindings.findChildViewById(rootView, id);
      if (wordImage == null) {
        break missingId;
      }

      id = R.id.word_layout;
      LinearLayout wordLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentQuizBinding((ConstraintLayout) rootView, optionsView, txtWord, wordImage,
          wordLayout);
    }
    // Example: with word_image absent, two lookups pass, id equals R.id.word_image, and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
