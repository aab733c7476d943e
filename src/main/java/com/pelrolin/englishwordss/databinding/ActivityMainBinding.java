/*
 * Holds typed references to every view with an id that the main screen's layout needs, so callers
 * can reach them without repeated lookups. The static inflate overloads turn the activity_main
 * layout into a view tree and hand its root to bind. bind looks up each required child by id in a
 * fixed order, then either builds the holder or throws, naming the first id it could not find.
 * Once built, the object holds only final fields, so its references stay tied to the one view tree
 * that was passed to bind.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pelrolin.englishwordss.R;

/**
 * Instances exist only through bind, which guarantees every public field is non-null. A caller who
 * inflates the layout another way must still pass the root through bind to get one.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same object as mainLayout, kept separately so getRoot can return the top of the tree with
   * its concrete CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView btnKeep;

  @NonNull
  public final CardView btnPremium;

  @NonNull
  public final ImageView btnProfile;

  @NonNull
  public final RecyclerView catList;

  @NonNull
  public final TextView catsTitle;

  @NonNull
  public final ConstraintLayout contentAppbar;

  @NonNull
  public final Guideline g1;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView icoFolder;

  @NonNull
  public final ImageView icoSaved;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final RecyclerView listSaved;

  @NonNull
  public final ConstraintLayout mainContent;

  /**
   * Not found by lookup: bind takes it from the root itself, so it is the same view that getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final ConstraintLayout mainToolbar;

  @NonNull
  public final LinearLayout moreSaved;

  @NonNull
  public final CardView savedCard;

  @NonNull
  public final TextView savedTitle;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final TextView txtBtn;

  @NonNull
  public final TextView txtLearnedTime;

  @NonNull
  public final TextView txtLearnedWords;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final RecyclerView usefulList;

  @NonNull
  public final RelativeLayout usefulTitle;

  /**
   * Private so the non-null checks in bind cannot be skipped. The argument order must match the
   * call in bind exactly, because several parameters share a type such as TextView or
   * RecyclerView, and a swap would compile but attach the wrong view to a field.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CardView btnKeep, @NonNull CardView btnPremium, @NonNull ImageView btnProfile,
      @NonNull RecyclerView catList, @NonNull TextView catsTitle,
      @NonNull ConstraintLayout contentAppbar, @NonNull Guideline g1, @NonNull ImageView icArrow,
      @NonNull ImageView icoFolder, @NonNull ImageView icoSaved, @NonNull LinearLayout layoutName,
      @NonNull RecyclerView listSaved, @NonNull ConstraintLayout mainContent,
      @NonNull CoordinatorLayout mainLayout, @NonNull ConstraintLayout mainToolbar,
      @NonNull LinearLayout moreSaved, @NonNull CardView savedCard, @NonNull TextView savedTitle,
      @NonNull NestedScrollView scrollview, @NonNull Toolbar tbMain, @NonNull TextView txtBtn,
      @NonNull TextView txtLearnedTime, @NonNull TextView txtLearnedWords,
      @NonNull TextView txtName, @NonNull RecyclerView usefulList,
      @NonNull RelativeLayout usefulTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnKeep = btnKeep;
    this.btnPremium = btnPremium;
    this.btnProfile = btnProfile;
    this.catList = catList;
    this.catsTitle = catsTitle;
    this.contentAppbar = contentAppbar;
    this.g1 = g1;
    this.icArrow = icArrow;
    this.icoFolder = icoFolder;
    this.icoSaved = icoSaved;
    this.layoutName = layoutName;
    this.listSaved = listSaved;
    this.mainContent = mainContent;
    this.mainLayout = mainLayout;
    this.mainToolbar = mainToolbar;
    this.moreSaved = moreSaved;
    this.savedCard = savedCard;
    this.savedTitle = savedTitle;
    this.scrollview = scrollview;
    this.tbMain = tbMain;
    this.txtBtn = txtBtn;
    this.txtLearnedTime = txtLearnedTime;
    this.txtLearnedWords = txtLearnedWords;
    this.txtName = txtName;
    this.usefulList = usefulList;
    this.usefulTitle = usefulTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Satisfies ViewBinding by exposing the top of the tree, narrowed to CoordinatorLayout so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere. The caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent while attachment stays under control here. As a result, bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Reaching the end of the block returns, so only a break falls through to the throw below,
    // with id still holding the id that failed. Ids are tried in this order: if both btn_keep and
    // txt_name are absent, the message names btn_keep.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_keep;
      CardView btnKeep = ViewBindings.findChildViewById(rootView, id);
      if (btnKeep == null) {
        break missingId;
      }

      id = R.id.btn_premium;
      CardView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      ImageView btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.cat_list;
      RecyclerView catList = ViewBindings.findChildViewById(rootView, id);
      if (catList == null) {
        break missingId;
      }

      id = R.id.cats_title;
      TextView catsTitle = ViewBindings.findChildViewById(rootView, id);
      if (catsTitle == null) {
        break missingId;
      }

      id = R.id.content_appbar;
      ConstraintLayout contentAppbar = ViewBindings.findChildViewById(rootView, id);
      if (contentAppbar == null) {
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

      id = R.id.ico_folder;
      ImageView icoFolder = ViewBindings.findChildViewById(rootView, id);
      if (icoFolder == null) {
        break missingId;
      }

      id = R.id.ico_saved;
      ImageView icoSaved = ViewBindings.findChildViewById(rootView, id);
      if (icoSaved == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.list_saved;
      RecyclerView listSaved = ViewBindings.findChildViewById(rootView, id);
      if (listSaved == null) {
        break missingId;
      }

      id = R.id.main_content;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // The root is this view itself, so it is cast instead of searched for. A root of another
      // type fails here with ClassCastException, but only after every lookup above has succeeded.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.main_toolbar;
      ConstraintLayout mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.more_saved;
      LinearLayout moreSaved = ViewBindings.findChildViewById(rootView, id);
      if (moreSaved == null) {
        break missingId;
      }

      id = R.id.saved_card;
      CardView savedCard = ViewBindings.findChildViewById(rootView, id);
      if (savedCard == null) {
        break missingId;
      }

      id = R.id.saved_title;
      TextView savedTitle = ViewBindings.findChildViewById(rootView, id);
      if (savedTitle == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.txt_btn;
      TextView txtBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtBtn == null) {
        break missingId;
      }

      id = R.id.txt_learned_time;
      TextView txtLearnedTime = ViewBindings.findChildViewById(rootView, id);
      if (txtLearnedTime == null) {
        break missingId;
      }

      id = R.id.txt_learned_words;
      TextView txtLearnedWords = ViewBindings.findChildViewById(rootView, id);
      if (txtLearnedWords == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.useful_list;
      RecyclerView usefulList = ViewBindings.findChildViewById(rootView, id);
      if (usefulList == null) {
        break missingId;
      }

      id = R.id.useful_title;
      RelativeLayout usefulTitle = ViewBindings.findChildViewById(rootView, id);
      if (usefulTitle == null) {
        break missingId;
      }

      // rootView is cast again for the private field; both casts refer to the same object that
      // also becomes mainLayout.
      return new ActivityMainBinding((CoordinatorLayout) rootView, appBar, btnKeep, btnPremium,
          btnProfile, catList, catsTitle, contentAppbar, g1, icArrow, icoFolder, icoSaved,
          layoutName, listSaved, mainContent, mainLayout, mainToolbar, moreSaved, savedCard,
          savedTitle, scrollview, tbMain, txtBtn, txtLearnedTime, txtLearnedWords, txtName,
          usefulList, usefulTitle);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" form so the message
    // shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time reports a layout that lacks a required view at once, rather than
    // leaving a null field to fail at some later access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
