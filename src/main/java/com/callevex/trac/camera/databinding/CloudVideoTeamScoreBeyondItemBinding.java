/*
 * Binds the cloud_video_team_score_beyond_item layout: a ConstraintLayout root holding two
 * CircleImageViews, two BLLinearLayouts, a WrapContentRecyclerView and three TextViews. inflate
 * creates the view tree and calls bind. bind resolves those eight children by id in declaration
 * order and passes them, plus the root, to the private constructor. llTeamContrastRoot is not a
 * child: bind assigns it the root itself, so it and getRoot() refer to one object. If any lookup
 * fails, bind throws before constructing anything.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.WrapContentRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CloudVideoTeamScoreBeyondItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAwayAvatar;

  @NonNull
  public final CircleImageView ivHomeAvatar;

  @NonNull
  public final BLLinearLayout llAwayTeamInfo;

  @NonNull
  public final BLLinearLayout llHomeTeamInfo;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout llTeamContrastRoot;

  @NonNull
  public final WrapContentRecyclerView rvTeamContrast;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvHomeTeamName;

  @NonNull
  public final TextView tvTeamContrastTitle;

  /**
   * Only bind constructs this, after its checks, so each field is non-null.
   */
  private CloudVideoTeamScoreBeyondItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAwayAvatar, @NonNull CircleImageView ivHomeAvatar,
      @NonNull BLLinearLayout llAwayTeamInfo, @NonNull BLLinearLayout llHomeTeamInfo,
      @NonNull ConstraintLayout llTeamContrastRoot,
      @NonNull WrapContentRecyclerView rvTeamContrast, @NonNull TextView tvAwayTeamName,
      @NonNull TextView tvHomeTeamName, @NonNull TextView tvTeamContrastTitle) {
    this.rootView = rootView;
    this.ivAwayAvatar = ivAwayAvatar;
    this.ivHomeAvatar = ivHomeAvatar;
    this.llAwayTeamInfo = llAwayTeamInfo;
    this.llHomeTeamInfo = llHomeTeamInfo;
    this.llTeamContrastRoot = llTeamContrastRoot;
    this.rvTeamContrast = rvTeamContrast;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvTeamContrastTitle = tvTeamContrastTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudVideoTeamScoreBeyondItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudVideoTeamScoreBeyondItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes only the root's layout params; attaching is done below so bind
    // always sees the same root.
    View root = inflater.inflate(R.layout.cloud_video_team_score_beyond_item, parent, false);
    // Needs a non-null parent when true; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must come from this layout; a root that is not a ConstraintLayout
   * throws ClassCastException at the casts below.
   */
  @NonNull
  public static CloudVideoTeamScoreBeyondItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_away_avatar;
      CircleImageView ivAwayAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayAvatar == null) {
        break missingId;
      }

      id = R.id.iv_home_avatar;
      CircleImageView ivHomeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeAvatar == null) {
        break missingId;
      }

      id = R.id.ll_away_team_info;
      BLLinearLayout llAwayTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAwayTeamInfo == null) {
        break missingId;
      }

      id = R.id.ll_home_team_info;
      BLLinearLayout llHomeTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTeamInfo == null) {
        break missingId;
      }

      // Cast instead of looked up, and id is left unchanged, so a missing-view message never names
      // this field. Because the cast comes before the later lookups, a wrong root type throws here
      // even if later views are missing.
      ConstraintLayout llTeamContrastRoot = (ConstraintLayout) rootView;

      id = R.id.rv_team_contrast;
      WrapContentRecyclerView rvTeamContrast = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamContrast == null) {
        break missingId;
      }

      id = R.id.tv_away_team_name;
      TextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tv_home_team_name;
      TextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tv_team_contrast_title;
      TextView tvTeamContrastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamContrastTitle == null) {
        break missingId;
      }

      return new CloudVideoTeamScoreBeyondItemBinding((ConstraintLayout) rootView, ivAwayAvatar,
          ivHomeAvatar, llAwayTeamInfo, llHomeTeamInfo, llTeamContrastRoot, rvTeamContrast,
          tvAwayTeamName, tvHomeTeamName, tvTeamContrastTitle);
    }
    // id holds the value set just before the failed lookup. For example, if rv_team_contrast is
    // absent, the message names that id, after the four earlier lookups have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
