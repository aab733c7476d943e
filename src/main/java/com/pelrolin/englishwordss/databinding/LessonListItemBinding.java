/*
 * Wraps the views of the lesson_list_item layout, a CardView root with nine typed fields, so
 * callers reach them without their own lookups. The inflate overloads inflate that layout and pass
 * the root to bind. bind looks up eight children by id in a fixed order and reuses the root for
 * the ninth field, lessonCard. It throws on the first child it cannot find and otherwise passes
 * all of them to the private constructor.
 */
package com.pelrolin.englishwordss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrolin.englishwordss.R;

public final class LessonListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final ImageView icCrown;

  /**
   * Not a child: bind fills this with the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final CardView lessonCard;

  @NonNull
  public final ImageView lessonImage;

  @NonNull
  public final SeekBar lessonSeekbar;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtWords;

  /**
   * Private, so bind is the only place instances are built.
   */
  private LessonListItemBinding(@NonNull CardView rootView, @NonNull CardView cardImage,
      @NonNull ImageView icCrown, @NonNull CardView lessonCard, @NonNull ImageView lessonImage,
      @NonNull SeekBar lessonSeekbar, @NonNull TextView txtName, @NonNull TextView txtPercent,
      @NonNull TextView txtTime, @NonNull TextView txtWords) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.icCrown = icCrown;
    this.lessonCard = lessonCard;
    this.lessonImage = lessonImage;
    this.lessonSeekbar = lessonSeekbar;
    this.txtName = txtName;
    this.txtPercent = txtPercent;
    this.txtTime = txtTime;
    this.txtWords = txtWords;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the new root is returned and parent only shapes layout
    // params. With attachToParent true, parent.addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.lesson_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.card_image;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.ic_crown;
      ImageView icCrown = ViewBindings.findChildViewById(rootView, id);
      if (icCrown == null) {
        break missingId;
      }

      // Involves no lookup and cannot fail, so its position among the lookups changes nothing. If
      // lesson_image is absent, lesson_image is still the reported id. The cast throws
      // ClassCastException for a root that is not a CardView.
      CardView lessonCard = (CardView) rootView;

      id = R.id.lesson_image;
      ImageView lessonImage = ViewBindings.findChildViewById(rootView, id);
      if (lessonImage == null) {
        break missingId;
      }

      // Each result is cast to its declared type, so a view with this id that is not a SeekBar
      // throws ClassCastException instead of breaking out.
      id = R.id.lesson_seekbar;
      SeekBar lessonSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (lessonSeekbar == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_percent;
      TextView txtPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_words;
      TextView txtWords = ViewBindings.findChildViewById(rootView, id);
      if (txtWords == null) {
        break missingId;
      }

      return new LessonListItemBinding((CardView) rootView, cardImage, icCrown, lessonCard,
          lessonImage, lessonSeekbar, txtName, txtPercent, txtTime, txtWords);
    }
    // id is the first id whose lookup failed. If card_image, ic_crown and lesson_image are found
    // but lesson_seekbar is not, the message names lesson_seekbar and the four text views after it
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
