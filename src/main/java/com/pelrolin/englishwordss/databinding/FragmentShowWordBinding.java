/*
 * Binds the views of the fragment_show_word layout to typed final fields, so callers reach each
 * view without repeated id lookups. Callers either use one of the inflate overloads, which inflate
 * the layout and hand its root to bind, or call bind directly on a view already inflated from that
 * layout. bind looks up every required child by its R.id in a fixed order. If any child is absent
 * it throws, naming that id's resource; otherwise it passes all found views to the private
 * constructor. The resulting object keeps the root ConstraintLayout and the child references, and
 * nothing is looked up again afterwards.
 */
package com.pelrolin.englishwordss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.pelrolin.englishwordss.R;

/**
 * Implementing ViewBinding lets code that handles any binding reach the inflated hierarchy through
 * getRoot, while code that knows this concrete type uses the public fields directly.
 */
public final class FragmentShowWordBinding implements ViewBinding {
  /**
   * Holds the very view that bind received, cast to ConstraintLayout. It is private and reachable
   * only through getRoot, so callers cannot replace it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView advanceList;

  @NonNull
  public final CardView advanceTitle;

  @NonNull
  public final TextView antEn;

  @NonNull
  public final TextView antFa;

  @NonNull
  public final LinearLayout antWordTitle;

  @NonNull
  public final LinearLayout antonymList;

  @NonNull
  public final CardView antonymTitle;

  @NonNull
  public final CardView bgTitle;

  @NonNull
  public final ImageView blankImage;

  @NonNull
  public final RelativeLayout boxAdvance;

  @NonNull
  public final CardView boxAntonym;

  @NonNull
  public final RelativeLayout boxMid;

  @NonNull
  public final RelativeLayout boxSimple;

  @NonNull
  public final CardView boxSynonym;

  @NonNull
  public final RelativeLayout boxUsage;

  @NonNull
  public final RelativeLayout boxWord;

  @NonNull
  public final ImageView btnBookmark;

  @NonNull
  public final CardView btnPremium;

  @NonNull
  public final CardView btnRetry;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView icUk;

  @NonNull
  public final ImageView icUs;

  @NonNull
  public final RelativeLayout imgContainer;

  @NonNull
  public final LinearLayout layoutPremium;

  @NonNull
  public final RelativeLayout layoutPrg1;

  @NonNull
  public final RelativeLayout layoutPrg2;

  @NonNull
  public final LinearLayout layoutTags;

  @NonNull
  public final ProgressBar loadingImg;

  @NonNull
  public final RecyclerView midList;

  @NonNull
  public final CardView midTitle;

  /**
   * Typed as plain View, so whatever widget class the layout places at this id is accepted; only
   * its absence makes bind fail.
   */
  @NonNull
  public final View seprator;

  @NonNull
  public final RecyclerView simpleList;

  @NonNull
  public final CardView simpleTitle;

  @NonNull
  public final LinearLayout soundUk;

  @NonNull
  public final LinearLayout soundUs;

  @NonNull
  public final TextView synEn;

  @NonNull
  public final TextView synFa;

  @NonNull
  public final LinearLayout synWordTitle;

  @NonNull
  public final LinearLayout synonymList;

  @NonNull
  public final CardView synonymTitle;

  @NonNull
  public final TextView txtMeaning;

  @NonNull
  public final TextView txtWord;

  @NonNull
  public final TextView usageCat;

  @NonNull
  public final RecyclerView usageList;

  @NonNull
  public final ImageView wordImage;

  private FragmentShowWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView advanceList, @NonNull CardView advanceTitle, @NonNull TextView antEn,
      @NonNull TextView antFa, @NonNull LinearLayout antWordTitle,
      @NonNull LinearLayout antonymList, @NonNull CardView antonymTitle,
      @NonNull CardView bgTitle, @NonNull ImageView blankImage,
      @NonNull RelativeLayout boxAdvance, @NonNull CardView boxAntonym,
      @NonNull RelativeLayout boxMid, @NonNull RelativeLayout boxSimple,
      @NonNull CardView boxSynonym, @NonNull RelativeLayout boxUsage,
      @NonNull RelativeLayout boxWord, @NonNull ImageView btnBookmark,
      @NonNull CardView btnPremium, @NonNull CardView btnRetry, @NonNull ChipGroup chipGroup,
      @NonNull ImageView icUk, @NonNull ImageView icUs, @NonNull RelativeLayout imgContainer,
      @NonNull LinearLayout layoutPremium, @NonNull RelativeLayout layoutPrg1,
      @NonNull RelativeLayout layoutPrg2, @NonNull LinearLayout layoutTags,
      @NonNull ProgressBar loadingImg, @NonNull RecyclerView midList, @NonNull CardView midTitle,
      @NonNull View seprator, @NonNull RecyclerView simpleList, @NonNull CardView simpleTitle,
      @NonNull LinearLayout soundUk, @NonNull LinearLayout soundUs, @NonNull TextView synEn,
      @NonNull TextView synFa, @NonNull LinearLayout synWordTitle,
      @NonNull LinearLayout synonymList, @NonNull CardView synonymTitle,
      @NonNull TextView txtMeaning, @NonNull TextView txtWord, @NonNull TextView usageCat,
      @NonNull RecyclerView usageList, @NonNull ImageView wordImage) {
    // Assigns each argument to its field as given, without checks; each field is final, so the
    // references cannot change once the binding exists.
    this.rootView = rootView;
    this.advanceList = advanceList;
    this.advanceTitle = advanceTitle;
    this.antEn = antEn;
    this.antFa = antFa;
    this.antWordTitle = antWordTitle;
    this.antonymList = antonymList;
    this.antonymTitle = antonymTitle;
    this.bgTitle = bgTitle;
    this.blankImage = blankImage;
    this.boxAdvance = boxAdvance;
    this.boxAntonym = boxAntonym;
    this.boxMid = boxMid;
    this.boxSimple = boxSimple;
    this.boxSynonym = boxSynonym;
    this.boxUsage = boxUsage;
    this.boxWord = boxWord;
    this.btnBookmark = btnBookmark;
    this.btnPremium = btnPremium;
    this.btnRetry = btnRetry;
    this.chipGroup = chipGroup;
    this.icUk = icUk;
    this.icUs = icUs;
    this.imgContainer = imgContainer;
    this.layoutPremium = layoutPremium;
    this.layoutPrg1 = layoutPrg1;
    this.layoutPrg2 = layoutPrg2;
    this.layoutTags = layoutTags;
    this.loadingImg = loadingImg;
    this.midList = midList;
    this.midTitle = midTitle;
    this.seprator = seprator;
    this.simpleList = simpleList;
    this.simpleTitle = simpleTitle;
    this.soundUk = soundUk;
    this.soundUs = soundUs;
    this.synEn = synEn;
    this.synFa = synFa;
    this.synWordTitle = synWordTitle;
    this.synonymList = synonymList;
    this.synonymTitle = synonymTitle;
    this.txtMeaning = txtMeaning;
    this.txtWord = txtWord;
    this.usageCat = usageCat;
    this.usageList = usageList;
    this.wordImage = wordImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is left
    // unattached. The caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attachToParent is true. With attachToRoot true,
    // LayoutInflater would return the parent instead of the layout's own top view, and bind needs
    // that top view. The parent, when given, still lets the inflater build matching layout params
    // for the root.
    View root = inflater.inflate(R.layout.fragment_show_word, parent, false);
    // When attachToParent is true, parent must be non-null, because the call below dereferences it
    // and would throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so a layout missing a required view fails here just as
    // a direct bind call would.
    return bind(root);
  }

  /**
   * Works on any view inflated from fragment_show_word, whether it came through inflate or from
   * another inflation such as an included layout. Every listed child is required.
   */
  @NonNull
  public static FragmentShowWordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup share the single throw after it. id must be
    // assigned before each lookup, not after, so that on a break it still holds the id that came
    // back null.
    missingId: {
      id = R.id.advance_list;
      // findChildViewById returns a type inferred from the variable it is assigned to. If the
      // layout put a different widget class under advance_list, this assignment would throw
      // ClassCastException instead of reaching the null check.
      RecyclerView advanceList = ViewBindings.findChildViewById(rootView, id);
      if (advanceList == null) {
        break missingId;
      }

      id = R.id.advance_title;
      CardView advanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (advanceTitle == null) {
        break missingId;
      }

      id = R.id.ant_en;
      TextView antEn = ViewBindings.findChildViewById(rootView, id);
      if (antEn == null) {
        break missingId;
      }

      id = R.id.ant_fa;
      TextView antFa = ViewBindings.findChildViewById(rootView, id);
      if (antFa == null) {
        break missingId;
      }

      id = R.id.ant_word_title;
      LinearLayout antWordTitle = ViewBindings.findChildViewById(rootView, id);
      if (antWordTitle == null) {
        break missingId;
      }

      id = R.id.antonym_list;
      LinearLayout antonymList = ViewBindings.findChildViewById(rootView, id);
      if (antonymList == null) {
        break missingId;
      }

      id = R.id.antonym_title;
      CardView antonymTitle = ViewBindings.findChildViewById(rootView, id);
      if (antonymTitle == null) {
        break missingId;
      }

      id = R.id.bg_title;
      CardView bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.blank_image;
      ImageView blankImage = ViewBindings.findChildViewById(rootView, id);
      if (blankImage == null) {
        break missingId;
      }

      id = R.id.box_advance;
      RelativeLayout boxAdvance = ViewBindings.findChildViewById(rootView, id);
      if (boxAdvance == null) {
        break missingId;
      }

      id = R.id.box_antonym;
      CardView boxAntonym = ViewBindings.findChildViewById(rootView, id);
      if (boxAntonym == null) {
        break missingId;
      }

      id = R.id.box_mid;
      RelativeLayout boxMid = ViewBindings.findChildViewById(rootView, id);
      if (boxMid == null) {
        break missingId;
      }

      id = R.id.box_simple;
      RelativeLayout boxSimple = ViewBindings.findChildViewById(rootView, id);
      if (boxSimple == null) {
        break missingId;
      }

      id = R.id.box_synonym;
      CardView boxSynonym = ViewBindings.findChildViewById(rootView, id);
      if (boxSynonym == null) {
        break missingId;
      }

      id = R.id.box_usage;
      RelativeLayout boxUsage = ViewBindings.findChildViewById(rootView, id);
      if (boxUsage == null) {
        break missingId;
      }

      id = R.id.box_word;
      RelativeLayout boxWord = ViewBindings.findChildViewById(rootView, id);
      if (boxWord == null) {
        break missingId;
      }

      id = R.id.btn_bookmark;
      ImageView btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btn_premium;
      CardView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      CardView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // ChipGroup is the Material Components class, so the layout element at chip_group must be
      // that class or a subclass for the assignment to succeed.
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.ic_uk;
      ImageView icUk = ViewBindings.findChildViewById(rootView, id);
      if (icUk == null) {
        break missingId;
      }

      id = R.id.ic_us;
      ImageView icUs = ViewBindings.findChildViewById(rootView, id);
      if (icUs == null) {
        break missingId;
      }

      id = R.id.img_container;
      RelativeLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.layout_premium;
      LinearLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.layout_prg1;
      RelativeLayout layoutPrg1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrg1 == null) {
        break missingId;
      }

      id = R.id.layout_prg2;
      RelativeLayout layoutPrg2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrg2 == null) {
        break missingId;
      }

      id = R.id.layout_tags;
      LinearLayout layoutTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutTags == null) {
        break missingId;
      }

      id = R.id.loading_img;
      ProgressBar loadingImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImg == null) {
        break missingId;
      }

      id = R.id.mid_list;
      RecyclerView midList = ViewBindings.findChildViewById(rootView, id);
      if (midList == null) {
        break missingId;
      }

      id = R.id.mid_title;
      CardView midTitle = ViewBindings.findChildViewById(rootView, id);
      if (midTitle == null) {
        break missingId;
      }

      id = R.id.seprator;
      View seprator = ViewBindings.findChildViewById(rootView, id);
      if (seprator == null) {
        break missingId;
      }

      id = R.id.simple_list;
      RecyclerView simpleList = ViewBindings.findChildViewById(rootView, id);
      if (simpleList == null) {
        break missingId;
      }

      id = R.id.simple_title;
      CardView simpleTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleTitle == null) {
        break missingId;
      }

      id = R.id.sound_uk;
      LinearLayout soundUk = ViewBindings.findChildViewById(rootView, id);
      if (soundUk == null) {
        break missingId;
      }

      id = R.id.sound_us;
      LinearLayout soundUs = ViewBindings.findChildViewById(rootView, id);
      if (soundUs == null) {
        break missingId;
      }

      id = R.id.syn_en;
      TextView synEn = ViewBindings.findChildViewById(rootView, id);
      if (synEn == null) {
        break missingId;
      }

      id = R.id.syn_fa;
      TextView synFa = ViewBindings.findChildViewById(rootView, id);
      if (synFa == null) {
        break missingId;
      }

      id = R.id.syn_word_title;
      LinearLayout synWordTitle = ViewBindings.findChildViewById(rootView, id);
      if (synWordTitle == null) {
        break missingId;
      }

      id = R.id.synonym_list;
      LinearLayout synonymList = ViewBindings.findChildViewById(rootView, id);
      if (synonymList == null) {
        break missingId;
      }

      id = R.id.synonym_title;
      CardView synonymTitle = ViewBindings.findChildViewById(rootView, id);
      if (synonymTitle == null) {
        break missingId;
      }

      id = R.id.txt_meaning;
      TextView txtMeaning = ViewBindings.findChildViewById(rootView, id);
      if (txtMeaning == null) {
        break missingId;
      }

      id = R.id.txt_word;
      TextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      id = R.id.usage_cat;
      TextView usageCat = ViewBindings.findChildViewById(rootView, id);
      if (usageCat == null) {
        break missingId;
      }

      id = R.id.usage_list;
      RecyclerView usageList = ViewBindings.findChildViewById(rootView, id);
      if (usageList == null) {
        break missingId;
      }

      // This is the last required lookup. The order of all these lookups matters only for which id
      // gets reported when several views are absent.
      id = R.id.word_image;
      ImageView wordImage = ViewBindings.findChildViewById(rootView, id);
      if (wordImage == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast of rootView has no prior
      // check, so a root whose class is not ConstraintLayout throws ClassCastException here, after
      // all children were found.
      return new FragmentShowWordBinding((ConstraintLayout) rootView, advanceList, advanceTitle,
          antEn, antFa, antWordTitle, antonymList, antonymTitle, bgTitle, blankImage, boxAdvance,
          boxAntonym, boxMid, boxSimple, boxSynonym, boxUsage, boxWord, btnBookmark, btnPremium,
          btnRetry, chipGroup, icUk, icUs, imgContainer, layoutPremium, layoutPrg1, layoutPrg2,
          layoutTags, loadingImg, midList, midTitle, seprator, simpleList, simpleTitle, soundUk,
          soundUs, synEn, synFa, synWordTitle, synonymList, synonymTitle, txtMeaning, txtWord,
          usageCat, usageList, wordImage);
    }
    // For example, if the layout lacks ant_fa, the lookups of advance_list, advance_title and
    // ant_en succeed and id is then set to R.id.ant_fa. The null result breaks out, and
    // getResourceName turns that id into a full name of the form package:id/ant_fa.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it. The
    // message is the fixed prefix followed by the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
