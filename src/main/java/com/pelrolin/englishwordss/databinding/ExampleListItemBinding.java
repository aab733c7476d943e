/*
 * Holds typed references to the views of the example_list_item layout: two texts, exEn and exFa,
 * and a sound button with a play icon and a sound holder, all under a RelativeLayout root. inflate
 * builds the tree and passes it to bind, which finds the five children by id and throws on the
 * first absent one, so a returned binding has every field set.
 */
package com.pelrolin.englishwordss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrolin.englishwordss.R;

public final class ExampleListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnSound;

  @NonNull
  public final TextView exEn;

  @NonNull
  public final TextView exFa;

  @NonNull
  public final ImageView icoPlay;

  @NonNull
  public final RelativeLayout soundHolder;

  private ExampleListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnSound, @NonNull TextView exEn, @NonNull TextView exFa,
      @NonNull ImageView icoPlay, @NonNull RelativeLayout soundHolder) {
    this.rootView = rootView;
    this.btnSound = btnSound;
    this.exEn = exEn;
    this.exFa = exFa;
    this.icoPlay = icoPlay;
    this.soundHolder = soundHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExampleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is built without layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExampleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflated root is what bind receives. When a parent is given, its
    // layout params still apply, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.example_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExampleListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception names the first absent view, in the order
    // btn_sound, ex_en, ex_fa, ico_play, sound_holder.
    missingId: {
      id = R.id.btn_sound;
      RelativeLayout btnSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.id.ex_en;
      TextView exEn = ViewBindings.findChildViewById(rootView, id);
      if (exEn == null) {
        break missingId;
      }

      id = R.id.ex_fa;
      TextView exFa = ViewBindings.findChildViewById(rootView, id);
      if (exFa == null) {
        break missingId;
      }

      id = R.id.ico_play;
      ImageView icoPlay = ViewBindings.findChildViewById(rootView, id);
      if (icoPlay == null) {
        break missingId;
      }

      id = R.id.sound_holder;
      RelativeLayout soundHolder = ViewBindings.findChildViewById(rootView, id);
      if (soundHolder == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other type throws ClassCastException.
      return new ExampleListItemBinding((RelativeLayout) rootView, btnSound, exEn, exFa, icoPlay,
          soundHolder);
    }
    // Example: if ex_fa is absent, the first two checks pass, id equals R.id.ex_fa, and the
    // message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
