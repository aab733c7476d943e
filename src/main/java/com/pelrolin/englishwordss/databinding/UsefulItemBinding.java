/*
 * Binds the useful_item layout's views to typed fields for code that fills in a list item. inflate
 * creates the view tree from the layout, optionally adds it to a parent, and hands its root to
 * bind. bind resolves ten required children by id in a fixed order. It then either returns a
 * binding holding all of them or throws, naming the first one it could not find. The root CardView
 * is exposed both through getRoot() and as bgCard.
 */
package com.pelrolin.englishwordss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrolin.englishwordss.R;

public final class UsefulItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind takes it from the root instead of searching the children.
   */
  @NonNull
  public final CardView bgCard;

  @NonNull
  public final CardView cardCat;

  @NonNull
  public final RelativeLayout comingSoon;

  @NonNull
  public final ImageView crownIcon;

  @NonNull
  public final RelativeLayout extraData;

  @NonNull
  public final ImageView icBook;

  @NonNull
  public final ImageView icoCat;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView nameCat;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtSoon;

  private UsefulItemBinding(@NonNull CardView rootView, @NonNull CardView bgCard,
      @NonNull CardView cardCat, @NonNull RelativeLayout comingSoon,
      @NonNull ImageView crownIcon, @NonNull RelativeLayout extraData, @NonNull ImageView icBook,
      @NonNull ImageView icoCat, @NonNull LinearLayout layoutText, @NonNull TextView nameCat,
      @NonNull TextView txtCount, @NonNull TextView txtSoon) {
    this.rootView = rootView;
    this.bgCard = bgCard;
    this.cardCat = cardCat;
    this.comingSoon = comingSoon;
    this.crownIcon = crownIcon;
    this.extraData = extraData;
    this.icBook = icBook;
    this.icoCat = icoCat;
    this.layoutText = layoutText;
    this.nameCat = nameCat;
    this.txtCount = txtCount;
    this.txtSoon = txtSoon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UsefulItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsefulItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own root view; when
    // attachToParent is true the view is added to parent explicitly, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.useful_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsefulItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching; a null result breaks out of this block
    // with id still set, so the code after the block reports exactly the view that was missing.
    missingId: {
      // The cast throws ClassCastException if the layout root is not a CardView; the same cast is
      // repeated when the binding is constructed.
      CardView bgCard = (CardView) rootView;

      id = R.id.card_cat;
      CardView cardCat = ViewBindings.findChildViewById(rootView, id);
      if (cardCat == null) {
        break missingId;
      }

      id = R.id.coming_soon;
      RelativeLayout comingSoon = ViewBindings.findChildViewById(rootView, id);
      if (comingSoon == null) {
        break missingId;
      }

      id = R.id.crown_icon;
      ImageView crownIcon = ViewBindings.findChildViewById(rootView, id);
      if (crownIcon == null) {
        break missingId;
      }

      id = R.id.extra_data;
      RelativeLayout extraData = ViewBindings.findChildViewById(rootView, id);
      if (extraData == null) {
        break missingId;
      }

      id = R.id.ic_book;
      ImageView icBook = ViewBindings.findChildViewById(rootView, id);
      if (icBook == null) {
        break missingId;
      }

      id = R.id.ico_cat;
      ImageView icoCat = ViewBindings.findChildViewById(rootView, id);
      if (icoCat == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.name_cat;
      TextView nameCat = ViewBindings.findChildViewById(rootView, id);
      if (nameCat == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_soon;
      TextView txtSoon = ViewBindings.findChildViewById(rootView, id);
      if (txtSoon == null) {
        break missingId;
      }

      return new UsefulItemBinding((CardView) rootView, bgCard, cardCat, comingSoon, crownIcon,
          extraData, icBook, icoCat, layoutText, nameCat, txtCount, txtSoon);
    }
    // getResourceName yields the full package:type/name form. For example, if card_cat is found
    // but coming_soon is absent, id equals R.id.coming_soon and the message ends in
    // id/coming_soon. Views after the missing one are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
