/*
 * Holds typed references to the views of the fragment_league_ranking layout, whose root is itself
 * a SmartRefreshLayout. The inflate overloads expand the layout and pass the root to bind. bind
 * searches nineteen child ids in a fixed order and builds the binding only if all are found. The
 * root is reused as the refreshLayout field instead of being looked up by id. Callers get the
 * instance only through these static methods, and getRoot returns the same SmartRefreshLayout
 * object as refreshLayout.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.angcyo.tablayout.DslTabLayout;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.WrapContentRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All twenty view fields are final and non-null once constructed, so code using a binding never
 * needs null checks on them.
 */
public final class FragmentLeagueRankingBinding implements ViewBinding {
  /**
   * Typed as SmartRefreshLayout, so getRoot hands callers the refresh container directly.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final FrameLayout flFirstRank;

  @NonNull
  public final FrameLayout flSecondRank;

  @NonNull
  public final FrameLayout flThirdRank;

  /**
   * A ConstraintLayout Group holds no children itself; changing its visibility applies to every
   * view it references, so one call can show or hide several of the views below.
   */
  @NonNull
  public final Group groupRankView;

  /**
   * The three CircleImageView fields share one type, like the three FrameLayouts and the name
   * TextViews, so swapping them in the constructor call would not be caught at compile time.
   */
  @NonNull
  public final CircleImageView ivFirstTeamAvatar;

  @NonNull
  public final CircleImageView ivSecondTeamAvatar;

  @NonNull
  public final CircleImageView ivThirdTeamAvatar;

  @NonNull
  public final LinearLayout llGroupStateRank;

  @NonNull
  public final LinearLayout llStageLeftContent;

  @NonNull
  public final LinearLayout llStageRightContent;

  /**
   * This is the same object as rootView, assigned in bind by casting the root, so refresh calls on
   * either reference act on one view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Uses the custom WrapContentRecyclerView type, so the view with id rv_rank must be of that
   * class or the lookup's cast fails.
   */
  @NonNull
  public final WrapContentRecyclerView rvRank;

  @NonNull
  public final DslTabLayout tabGroupStage;

  @NonNull
  public final TextView tvAllEmptyView;

  @NonNull
  public final TextView tvFirstTeamName;

  @NonNull
  public final TextView tvGroupStage;

  @NonNull
  public final TextView tvGroupStageEmpty;

  @NonNull
  public final TextView tvSecondTeamName;

  @NonNull
  public final TextView tvThirdTeamName;

  /**
   * The parameters are positional and many share a type, so their order must match the call in
   * bind exactly; a mismatch would bind the wrong view without any error.
   */
  private FragmentLeagueRankingBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FrameLayout flFirstRank, @NonNull FrameLayout flSecondRank,
      @NonNull FrameLayout flThirdRank, @NonNull Group groupRankView,
      @NonNull CircleImageView ivFirstTeamAvatar, @NonNull CircleImageView ivSecondTeamAvatar,
      @NonNull CircleImageView ivThirdTeamAvatar, @NonNull LinearLayout llGroupStateRank,
      @NonNull LinearLayout llStageLeftContent, @NonNull LinearLayout llStageRightContent,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull WrapContentRecyclerView rvRank,
      @NonNull DslTabLayout tabGroupStage, @NonNull TextView tvAllEmptyView,
      @NonNull TextView tvFirstTeamName, @NonNull TextView tvGroupStage,
      @NonNull TextView tvGroupStageEmpty, @NonNull TextView tvSecondTeamName,
      @NonNull TextView tvThirdTeamName) {
    this.rootView = rootView;
    this.flFirstRank = flFirstRank;
    this.flSecondRank = flSecondRank;
    this.flThirdRank = flThirdRank;
    this.groupRankView = groupRankView;
    this.ivFirstTeamAvatar = ivFirstTeamAvatar;
    this.ivSecondTeamAvatar = ivSecondTeamAvatar;
    this.ivThirdTeamAvatar = ivThirdTeamAvatar;
    this.llGroupStateRank = llGroupStateRank;
    this.llStageLeftContent = llStageLeftContent;
    this.llStageRightContent = llStageRightContent;
    this.refreshLayout = refreshLayout;
    this.rvRank = rvRank;
    this.tabGroupStage = tabGroupStage;
    this.tvAllEmptyView = tvAllEmptyView;
    this.tvFirstTeamName = tvFirstTeamName;
    this.tvGroupStage = tvGroupStage;
    this.tvGroupStageEmpty = tvGroupStageEmpty;
    this.tvSecondTeamName = tvSecondTeamName;
    this.tvThirdTeamName = tvThirdTeamName;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller adds getRoot to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root; the parent only supplies
    // layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_league_ranking, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueRankingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    // id is reassigned before each search, so when a lookup breaks out, id names that view. For
    // example, if fl_first_rank and fl_second_rank exist but fl_third_rank does not, fl_third_rank
    // is reported and no later id is searched.
    missingId: {
      id = R.id.fl_first_rank;
      // findChildViewById searches below rootView, so views nested inside inner containers are
      // found, but the root itself is not matched.
      FrameLayout flFirstRank = ViewBindings.findChildViewById(rootView, id);
      if (flFirstRank == null) {
        break missingId;
      }

      id = R.id.fl_second_rank;
      FrameLayout flSecondRank = ViewBindings.findChildViewById(rootView, id);
      if (flSecondRank == null) {
        break missingId;
      }

      id = R.id.fl_third_rank;
      FrameLayout flThirdRank = ViewBindings.findChildViewById(rootView, id);
      if (flThirdRank == null) {
        break missingId;
      }

      id = R.id.group_rank_view;
      Group groupRankView = ViewBindings.findChildViewById(rootView, id);
      if (groupRankView == null) {
        break missingId;
      }

      id = R.id.iv_first_team_avatar;
      CircleImageView ivFirstTeamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstTeamAvatar == null) {
        break missingId;
      }

      id = R.id.iv_second_team_avatar;
      CircleImageView ivSecondTeamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondTeamAvatar == null) {
        break missingId;
      }

      id = R.id.iv_third_team_avatar;
      CircleImageView ivThirdTeamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdTeamAvatar == null) {
        break missingId;
      }

      id = R.id.ll_group_state_rank;
      LinearLayout llGroupStateRank = ViewBindings.findChildViewById(rootView, id);
      if (llGroupStateRank == null) {
        break missingId;
      }

      id = R.id.ll_stage_left_content;
      LinearLayout llStageLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (llStageLeftContent == null) {
        break missingId;
      }

      id = R.id.ll_stage_right_content;
      LinearLayout llStageRightContent = ViewBindings.findChildViewById(rootView, id);
      if (llStageRightContent == null) {
        break missingId;
      }

      // No lookup is done for refreshLayout; the root is cast, so a root of another type throws
      // ClassCastException here, after the first ten lookups have passed.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_rank;
      WrapContentRecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tab_group_stage;
      // DslTabLayout is a third-party tab layout; the generic lookup casts to it, so a view of
      // another class with this id throws ClassCastException.
      DslTabLayout tabGroupStage = ViewBindings.findChildViewById(rootView, id);
      if (tabGroupStage == null) {
        break missingId;
      }

      id = R.id.tv_all_empty_view;
      TextView tvAllEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvAllEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_first_team_name;
      TextView tvFirstTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTeamName == null) {
        break missingId;
      }

      id = R.id.tv_group_stage;
      TextView tvGroupStage = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupStage == null) {
        break missingId;
      }

      id = R.id.tv_group_stage_empty;
      TextView tvGroupStageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupStageEmpty == null) {
        break missingId;
      }

      id = R.id.tv_second_team_name;
      TextView tvSecondTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTeamName == null) {
        break missingId;
      }

      id = R.id.tv_third_team_name;
      TextView tvThirdTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdTeamName == null) {
        break missingId;
      }

      // Casts rootView again for the rootView field; this succeeds because the same cast already
      // passed for refreshLayout.
      return new FragmentLeagueRankingBinding((SmartRefreshLayout) rootView, flFirstRank,
          flSecondRank, flThirdRank, groupRankView, ivFirstTeamAvatar, ivSecondTeamAvatar,
          ivThirdTeamAvatar, llGroupStateRank, llStageLeftContent, llStageRightContent,
          refreshLayout, rvRank, tabGroupStage, tvAllEmptyView, tvFirstTeamName, tvGroupStage,
          tvGroupStageEmpty, tvSecondTeamName, tvThirdTeamName);
    }
    // Reached only through a break, with id holding the first id that was not found;
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
