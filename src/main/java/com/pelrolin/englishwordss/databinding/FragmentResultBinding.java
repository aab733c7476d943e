/*
 * Holds typed references to the views of the fragment_result layout under a ConstraintLayout root:
 * next and stop cards with their texts, two arrow icons, a book image and two message texts. Both
 * inflate overloads end in bind, which looks up the nine children by id in a fixed order and
 * throws on the first absent one. A returned binding therefore has all nine fields and the root
 * set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrolin.englishwordss.R;

public final class FragmentResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnNext;

  @NonNull
  public final CardView btnStop;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView icArrow2;

  @NonNull
  public final ImageView imageBook;

  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView message2;

  @NonNull
  public final TextView txtBtn;

  @NonNull
  public final TextView txtStop;

  private FragmentResultBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btnNext,
      @NonNull CardView btnStop, @NonNull ImageView icArrow, @NonNull ImageView icArrow2,
      @NonNull ImageView imageBook, @NonNull TextView message1, @NonNull TextView message2,
      @NonNull TextView txtBtn, @NonNull TextView txtStop) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnStop = btnStop;
    this.icArrow = icArrow;
    this.icArrow2 = icArrow2;
    this.imageBook = imageBook;
    this.message1 = message1;
    this.message2 = message2;
    this.txtBtn = txtBtn;
    this.txtStop = txtStop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so the returned View is the layout root and not the parent. The
    // manual addView then attaches it, which throws NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.fragment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup, so leaving this block leaves it pointing at
    // the view that was not found. The lookups after it never run.
    missingId: {
      id = R.id.btn_next;
      // findChildViewById searches below rootView only, so an id on the root itself would not
      // count.
      CardView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      CardView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.ic_arrow2;
      ImageView icArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (icArrow2 == null) {
        break missingId;
      }

      id = R.id.image_book;
      ImageView imageBook = ViewBindings.findChildViewById(rootView, id);
      if (imageBook == null) {
        break missingId;
      }

      id = R.id.message_1;
      TextView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message_2;
      TextView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.txt_btn;
      TextView txtBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtBtn == null) {
        break missingId;
      }

      id = R.id.txt_stop;
      TextView txtStop = ViewBindings.findChildViewById(rootView, id);
      if (txtStop == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentResultBinding((ConstraintLayout) rootView, btnNext, btnStop, icArrow,
          icArrow2, imageBook, message1, message2, txtBtn, txtStop);
    }
    // Example: with ic_arrow2 absent, three lookups pass and the fourth breaks with id equal to
    // R.id.ic_arrow2, so the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
