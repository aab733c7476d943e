/*
 * Holds typed references to the views of the profile screen's layout, activity_profile. The
 * inflate overloads build that layout and pass its root to bind. bind searches the tree for each
 * required id in sequence and leaves a labelled block at the first one that is absent. It then
 * either returns a fully populated holder or throws with that id's resource name. The root view is
 * reused as profileLayout rather than searched for, and every public field is final and non-null
 * once construction succeeds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pelrolin.englishwordss.R;

/**
 * The only way to get an instance is bind, so code holding one can use any field without null
 * checks. The references belong to that single view tree; inflating the layout again gives new
 * views that this object does not see.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same CoordinatorLayout here and as profileLayout, so the two
   * fields always refer to one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView boxPremium;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final CardView btnEdit;

  @NonNull
  public final LinearLayout btnPrivacy;

  @NonNull
  public final CardView btnPurchase;

  @NonNull
  public final LinearLayout btnRate;

  @NonNull
  public final LinearLayout btnSaved;

  @NonNull
  public final LinearLayout btnSupport;

  @NonNull
  public final LinearLayout cardUserId;

  @NonNull
  public final Guideline g1;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView icoCopy;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ConstraintLayout layoutMore;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final LinearLayout options;

  /**
   * Equal to getRoot(). It is the root of the tree rather than a descendant, which is why bind
   * casts it instead of looking it up.
   */
  @NonNull
  public final CoordinatorLayout profileLayout;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * Typed as plain View, so the lookup accepts whatever widget carries the seprator id; only View
   * methods are available without a cast.
   */
  @NonNull
  public final View seprator;

  @NonNull
  public final TextView txtBtn;

  @NonNull
  public final TextView txtLessons;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtUserId;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtWords;

  /**
   * Private, and called only from bind after every lookup has passed. The 33 parameters must stay
   * in the same order as the arguments in bind. Many share a type (eight LinearLayouts and ten
   * TextViews), so a swap would compile and silently attach the wrong view to a field.
   */
  private ActivityProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CardView boxPremium, @NonNull RelativeLayout btnBack, @NonNull CardView btnEdit,
      @NonNull LinearLayout btnPrivacy, @NonNull CardView btnPurchase, @NonNull LinearLayout btnRate,
      @NonNull LinearLayout btnSaved, @NonNull LinearLayout btnSupport,
      @NonNull LinearLayout cardUserId, @NonNull Guideline g1, @NonNull ImageView icArrow,
      @NonNull ImageView icoCopy, @NonNull TextView idTitle, @NonNull ImageView imgPremium,
      @NonNull ConstraintLayout layoutMore, @NonNull ConstraintLayout mainContent,
      @NonNull TextView newPrice, @NonNull TextView oldPrice, @NonNull LinearLayout options,
      @NonNull CoordinatorLayout profileLayout, @NonNull LinearLayout row1,
      @NonNull LinearLayout row2, @NonNull NestedScrollView scrollview, @NonNull View seprator,
      @NonNull TextView txtBtn, @NonNull TextView txtLessons, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTime, @NonNull TextView txtUserId, @NonNull TextView txtUserName,
      @NonNull TextView txtWords) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxPremium = boxPremium;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnPrivacy = btnPrivacy;
    this.btnPurchase = btnPurchase;
    this.btnRate = btnRate;
    this.btnSaved = btnSaved;
    this.btnSupport = btnSupport;
    this.cardUserId = cardUserId;
    this.g1 = g1;
    this.icArrow = icArrow;
    this.icoCopy = icoCopy;
    this.idTitle = idTitle;
    this.imgPremium = imgPremium;
    this.layoutMore = layoutMore;
    this.mainContent = mainContent;
    this.newPrice = newPrice;
    this.oldPrice = oldPrice;
    this.options = options;
    this.profileLayout = profileLayout;
    this.row1 = row1;
    this.row2 = row2;
    this.scrollview = scrollview;
    this.seprator = seprator;
    this.txtBtn = txtBtn;
    this.txtLessons = txtLessons;
    this.txtSubtitle = txtSubtitle;
    this.txtTime = txtTime;
    this.txtUserId = txtUserId;
    this.txtUserName = txtUserName;
    this.txtWords = txtWords;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Exposes the top of the tree with its concrete CoordinatorLayout type, so callers need no
    // cast to use it as the screen's content.
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are derived from a container and nothing is attached; the
    // returned root still has to be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root and never
    // parent. When parent is given, it is used only to generate matching layout params.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, an attached root stays in parent, since the add has already happened.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a CoordinatorLayout and which contains each id below somewhere
   * beneath it. findChildViewById searches the descendants of rootView, so views may be nested at
   * any depth. Every lookup must succeed before the holder is built.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block ends in a return, so control can leave it without returning only through a break,
    // which lands on the throw with id naming the failed lookup. Lookups run in the listed order:
    // if box_premium and txt_words are both missing, only box_premium is reported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.box_premium;
      CardView boxPremium = ViewBindings.findChildViewById(rootView, id);
      if (boxPremium == null) {
        break missingId;
      }

      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      CardView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      LinearLayout btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_purchase;
      CardView btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      LinearLayout btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btn_saved;
      LinearLayout btnSaved = ViewBindings.findChildViewById(rootView, id);
      if (btnSaved == null) {
        break missingId;
      }

      id = R.id.btn_support;
      LinearLayout btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.card_user_id;
      LinearLayout cardUserId = ViewBindings.findChildViewById(rootView, id);
      if (cardUserId == null) {
        break missingId;
      }

      id = R.id.g1;
      Guideline g1 = ViewBindings.findChildViewById(rootView, id);
      if (g1 == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.ico_copy;
      ImageView icoCopy = ViewBindings.findChildViewById(rootView, id);
      if (icoCopy == null) {
        break missingId;
      }

      id = R.id.id_title;
      TextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.img_premium;
      ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.layout_more;
      ConstraintLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.main_content;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.new_price;
      TextView newPrice = ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      // The root itself is this view, so no search is made. A root that is not a CoordinatorLayout
      // passes the earlier lookups and then fails here with ClassCastException, before row_1 is
      // checked.
      CoordinatorLayout profileLayout = (CoordinatorLayout) rootView;

      id = R.id.row_1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row_2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // The lookup succeeds for a view of any class carrying this id, matching the View-typed
      // field.
      id = R.id.seprator;
      View seprator = ViewBindings.findChildViewById(rootView, id);
      if (seprator == null) {
        break missingId;
      }

      id = R.id.txt_btn;
      TextView txtBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtBtn == null) {
        break missingId;
      }

      id = R.id.txt_lessons;
      TextView txtLessons = ViewBindings.findChildViewById(rootView, id);
      if (txtLessons == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_user_id;
      TextView txtUserId = ViewBindings.findChildViewById(rootView, id);
      if (txtUserId == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txt_words;
      TextView txtWords = ViewBindings.findChildViewById(rootView, id);
      if (txtWords == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field; profileLayout already holds the same
      // reference from the earlier cast.
      return new ActivityProfileBinding((CoordinatorLayout) rootView, appBar, boxPremium, btnBack,
          btnEdit, btnPrivacy, btnPurchase, btnRate, btnSaved, btnSupport, cardUserId, g1, icArrow,
          icoCopy, idTitle, imgPremium, layoutMore, mainContent, newPrice, oldPrice, options,
          profileLayout, row1, row2, scrollview, seprator, txtBtn, txtLessons, txtSubtitle, txtTime,
          txtUserId, txtUserName, txtWords);
    }
    // Converts the failed numeric id to its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind, reports a layout that lacks a required id immediately, instead of
    // leaving a null field to fail at some later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
