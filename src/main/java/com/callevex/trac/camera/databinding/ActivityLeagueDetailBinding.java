/*
 * Binds the views of the activity_league_detail layout to fourteen typed fields on a
 * CoordinatorLayout root. inflate creates the tree from that layout and passes its root to bind.
 * bind resolves each id in a fixed order and either builds a binding with every field filled or
 * throws, naming the first id it did not find. Some ids, such as cl_title and iv_back, use the
 * same R.id constants as other layouts. Each lookup is limited to this root's descendants, so only
 * views in this tree are matched.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

public final class ActivityLeagueDetailBinding implements ViewBinding {
  /**
   * Reached through getRoot, which returns it as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Typed as AppCompatImageView, so bind accepts only that class or a subclass under iv_back; a
   * plain ImageView there would throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final BLTextView tvCreate;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLeagueTime;

  @NonNull
  public final TextView tvLeagueTitle;

  @NonNull
  public final TextView tvMatchType;

  @NonNull
  public final TextView tvTeamType;

  /**
   * Typed as AppCompatTextView, so the view under tv_title must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private; bind is its only caller and passes the views in the field order declared above.
   */
  private ActivityLeagueDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivType,
      @NonNull LinearLayout llHeader, @NonNull DslTabLayout tabLayout,
      @NonNull BLTextView tvCreate, @NonNull TextView tvEdit, @NonNull TextView tvLeagueTime,
      @NonNull TextView tvLeagueTitle, @NonNull TextView tvMatchType,
      @NonNull TextView tvTeamType, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivType = ivType;
    this.llHeader = llHeader;
    this.tabLayout = tabLayout;
    this.tvCreate = tvCreate;
    this.tvEdit = tvEdit;
    this.tvLeagueTime = tvLeagueTime;
    this.tvLeagueTitle = tvLeagueTitle;
    this.tvMatchType = tvMatchType;
    this.tvTeamType = tvTeamType;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeagueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned detached, with no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeagueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the check below, while a non-null parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_league_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere, as long as its tree carries all fourteen ids
   * and its root is a CoordinatorLayout.
   */
  @NonNull
  public static ActivityLeagueDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below with its id.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // The lookup order decides which id is reported when several are missing, and app_bar_layout
      // is checked first.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_create;
      BLTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_league_time;
      TextView tvLeagueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueTime == null) {
        break missingId;
      }

      id = R.id.tv_league_title;
      TextView tvLeagueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueTitle == null) {
        break missingId;
      }

      id = R.id.tv_match_type;
      TextView tvMatchType = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchType == null) {
        break missingId;
      }

      id = R.id.tv_team_type;
      TextView tvTeamType = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // This is the last lookup; if viewpager alone is absent, every earlier check passes and the
      // error names viewpager.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, so a different root type throws
      // ClassCastException after all fourteen children were found.
      return new ActivityLeagueDetailBinding((CoordinatorLayout) rootView, appBarLayout, clTitle,
          ivBack, ivType, llHeader, tabLayout, tvCreate, tvEdit, tvLeagueTime, tvLeagueTitle,
          tvMatchType, tvTeamType, tvTitle, viewpager);
    }
    // getResourceName turns the int id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
