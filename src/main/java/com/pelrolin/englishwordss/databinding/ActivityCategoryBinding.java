/*
 * Gives typed references to the views of R.layout.activity_category, so callers do not look them
 * up by id themselves. A caller either inflates the layout through one of the two inflate
 * overloads, which pass the new root to bind, or hands an already inflated root straight to bind.
 * bind resolves each id under that root in a fixed order and throws on the first one it cannot
 * find. Only when every lookup succeeds does it call the private constructor, so no field of a
 * returned instance is null. An instance only stores these view references, and getRoot returns
 * the CoordinatorLayout that holds them all.
 */
package com.pelrolin.englishwordss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.pelrolin.englishwordss.R;

public final class ActivityCategoryBinding implements ViewBinding {
  /**
   * Top of the hierarchy that bind received; mainLayout refers to this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final ImageView btnBack2;

  @NonNull
  public final CardView btnKeep;

  @NonNull
  public final TextView catDuration;

  @NonNull
  public final TextView catDuration2;

  @NonNull
  public final TextView catLesson;

  @NonNull
  public final TextView catLesson2;

  @NonNull
  public final TextView catWord;

  @NonNull
  public final TextView catWord2;

  @NonNull
  public final ConstraintLayout collapsedHeader;

  @NonNull
  public final ConstraintLayout expandedHeader;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final RecyclerView lessonList;

  @NonNull
  public final ProgressBar listLoading;

  @NonNull
  public final ConstraintLayout mainContent;

  /**
   * bind does not look this up by id but assigns the root itself here, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final CircularProgressBar progressWords;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final CollapsingToolbarLayout tbCollapsing;

  @NonNull
  public final Toolbar tbPin;

  @NonNull
  public final TextView txtBtn;

  @NonNull
  public final TextView txtCatName;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final TextView txtSubtitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores the references.
   */
  private ActivityCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RelativeLayout btnBack, @NonNull ImageView btnBack2,
      @NonNull CardView btnKeep, @NonNull TextView catDuration, @NonNull TextView catDuration2,
      @NonNull TextView catLesson, @NonNull TextView catLesson2, @NonNull TextView catWord,
      @NonNull TextView catWord2, @NonNull ConstraintLayout collapsedHeader,
      @NonNull ConstraintLayout expandedHeader, @NonNull ImageView icArrow,
      @NonNull RecyclerView lessonList, @NonNull ProgressBar listLoading,
      @NonNull ConstraintLayout mainContent, @NonNull CoordinatorLayout mainLayout,
      @NonNull CircularProgressBar progressWords, @NonNull NestedScrollView scrollview,
      @NonNull CollapsingToolbarLayout tbCollapsing, @NonNull Toolbar tbPin,
      @NonNull TextView txtBtn, @NonNull TextView txtCatName, @NonNull TextView txtPercent,
      @NonNull TextView txtSubtitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.btnBack2 = btnBack2;
    this.btnKeep = btnKeep;
    this.catDuration = catDuration;
    this.catDuration2 = catDuration2;
    this.catLesson = catLesson;
    this.catLesson2 = catLesson2;
    this.catWord = catWord;
    this.catWord2 = catWord2;
    this.collapsedHeader = collapsedHeader;
    this.expandedHeader = expandedHeader;
    this.icArrow = icArrow;
    this.lessonList = lessonList;
    this.listLoading = listLoading;
    this.mainContent = mainContent;
    this.mainLayout = mainLayout;
    this.progressWords = progressWords;
    this.scrollview = scrollview;
    this.tbCollapsing = tbCollapsing;
    this.tbPin = tbPin;
    this.txtBtn = txtBtn;
    this.txtCatName = txtCatName;
    this.txtPercent = txtPercent;
    this.txtSubtitle = txtSubtitle;
  }

  /**
   * Returns the CoordinatorLayout root, the view to pass to setContentView or to add to a
   * container.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no LayoutParams from a container and stays detached from
   * any hierarchy.
   */
  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so LayoutInflater returns the inflated root rather than the
   * parent, and bind needs that root; parent, when given, still supplies the root's LayoutParams.
   * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that contains these ids, not only one from inflate. The root must be a
   * CoordinatorLayout, or the cast for mainLayout throws ClassCastException.
   */
  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in field order and stop at the first miss, so if both app_bar and txt_subtitle
    // were absent, only app_bar would be reported.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches only below rootView and returns null when no descendant has the
      // id; a view with the id but of another class fails the typed assignment with
      // ClassCastException instead.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_back2;
      ImageView btnBack2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBack2 == null) {
        break missingId;
      }

      id = R.id.btn_keep;
      CardView btnKeep = ViewBindings.findChildViewById(rootView, id);
      if (btnKeep == null) {
        break missingId;
      }

      id = R.id.cat_duration;
      TextView catDuration = ViewBindings.findChildViewById(rootView, id);
      if (catDuration == null) {
        break missingId;
      }

      id = R.id.cat_duration2;
      TextView catDuration2 = ViewBindings.findChildViewById(rootView, id);
      if (catDuration2 == null) {
        break missingId;
      }

      id = R.id.cat_lesson;
      TextView catLesson = ViewBindings.findChildViewById(rootView, id);
      if (catLesson == null) {
        break missingId;
      }

      id = R.id.cat_lesson2;
      TextView catLesson2 = ViewBindings.findChildViewById(rootView, id);
      if (catLesson2 == null) {
        break missingId;
      }

      id = R.id.cat_word;
      TextView catWord = ViewBindings.findChildViewById(rootView, id);
      if (catWord == null) {
        break missingId;
      }

      id = R.id.cat_word2;
      TextView catWord2 = ViewBindings.findChildViewById(rootView, id);
      if (catWord2 == null) {
        break missingId;
      }

      id = R.id.collapsed_header;
      ConstraintLayout collapsedHeader = ViewBindings.findChildViewById(rootView, id);
      if (collapsedHeader == null) {
        break missingId;
      }

      id = R.id.expanded_header;
      ConstraintLayout expandedHeader = ViewBindings.findChildViewById(rootView, id);
      if (expandedHeader == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.lesson_list;
      RecyclerView lessonList = ViewBindings.findChildViewById(rootView, id);
      if (lessonList == null) {
        break missingId;
      }

      id = R.id.list_loading;
      ProgressBar listLoading = ViewBindings.findChildViewById(rootView, id);
      if (listLoading == null) {
        break missingId;
      }

      id = R.id.main_content;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // Taken by casting because findChildViewById never matches rootView itself, and the root is
      // the view this field stands for. A root of another class fails here, after every lookup up
      // to main_content has succeeded.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.progress_words;
      CircularProgressBar progressWords = ViewBindings.findChildViewById(rootView, id);
      if (progressWords == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tb_collapsing;
      CollapsingToolbarLayout tbCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (tbCollapsing == null) {
        break missingId;
      }

      id = R.id.tb_pin;
      Toolbar tbPin = ViewBindings.findChildViewById(rootView, id);
      if (tbPin == null) {
        break missingId;
      }

      id = R.id.txt_btn;
      TextView txtBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtBtn == null) {
        break missingId;
      }

      id = R.id.txt_cat_name;
      TextView txtCatName = ViewBindings.findChildViewById(rootView, id);
      if (txtCatName == null) {
        break missingId;
      }

      id = R.id.txt_percent;
      TextView txtPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; rootView goes in twice, once as the root
      // and once as mainLayout.
      return new ActivityCategoryBinding((CoordinatorLayout) rootView, appBar, btnBack, btnBack2,
          btnKeep, catDuration, catDuration2, catLesson, catLesson2, catWord, catWord2,
          collapsedHeader, expandedHeader, icArrow, lessonList, listLoading, mainContent, mainLayout,
          progressWords, scrollview, tbCollapsing, tbPin, txtBtn, txtCatName, txtPercent,
          txtSubtitle);
    }
    // getResourceName gives the full "package:type/name" form, e.g.
    // "com.pelrolin.englishwordss:id/app_bar" when app_bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names a layout id, not a null argument, so a mismatch between this class and the
    // layout shows up on the first bind rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
