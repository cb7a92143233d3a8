/*
 * Wraps the activity_league_match_list layout: a ConstraintLayout root holding a nested
 * ConstraintLayout, a DslTabLayout, a ViewPager, three BLTextViews and two BLViews, all required.
 * The one-argument inflate delegates to the three-argument one, which inflates without attaching,
 * adds the view to the parent when asked, and hands it to bind. bind checks the eight children in
 * field order and is the only caller of the private constructor, so a returned binding never has a
 * null field.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.callevex.trac.camera.R;

public final class ActivityLeagueMatchListBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clKnockoutTab;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final BLTextView tvCreate;

  @NonNull
  public final BLTextView tvGroupTitle;

  @NonNull
  public final BLTextView tvKnockoutTitle;

  @NonNull
  public final BLView viewGroupTitle;

  @NonNull
  public final BLView viewKnockoutTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityLeagueMatchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clKnockoutTab, @NonNull DslTabLayout tabLayout,
      @NonNull BLTextView tvCreate, @NonNull BLTextView tvGroupTitle,
      @NonNull BLTextView tvKnockoutTitle, @NonNull BLView viewGroupTitle,
      @NonNull BLView viewKnockoutTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.clKnockoutTab = clKnockoutTab;
    this.tabLayout = tabLayout;
    this.tvCreate = tvCreate;
    this.tvGroupTitle = tvGroupTitle;
    this.tvKnockoutTitle = tvKnockoutTitle;
    this.viewGroupTitle = viewGroupTitle;
    this.viewKnockoutTitle = viewKnockoutTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeagueMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeagueMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params for the root, and
    // attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_league_match_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeagueMatchListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cl_knockout_tab;
      ConstraintLayout clKnockoutTab = ViewBindings.findChildViewById(rootView, id);
      if (clKnockoutTab == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The declared local type sets the checked cast of the generic lookup, so a tab_layout view
      // of another class throws ClassCastException here rather than reaching the null check.
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // R.id.tv_create is a shared id constant, but the lookup only searches under rootView, so
      // views in other layouts cannot satisfy it.
      id = R.id.tv_create;
      BLTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      BLTextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_knockout_title;
      BLTextView tvKnockoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKnockoutTitle == null) {
        break missingId;
      }

      id = R.id.view_group_title;
      BLView viewGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupTitle == null) {
        break missingId;
      }

      id = R.id.view_knockout_title;
      BLView viewKnockoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewKnockoutTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException only when all eight children exist.
      return new ActivityLeagueMatchListBinding((ConstraintLayout) rootView, clKnockoutTab,
          tabLayout, tvCreate, tvGroupTitle, tvKnockoutTitle, viewGroupTitle, viewKnockoutTitle,
          viewpager);
    }
    // The label and this local can both be named missingId because Java keeps labels apart from
    // variables. If view_group_title and viewpager are both absent, only view_group_title is
    // reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
