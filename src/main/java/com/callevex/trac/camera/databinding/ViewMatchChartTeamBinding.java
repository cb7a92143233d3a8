/*
 * Gives typed access to the five child views of a single-team chart layout: edit icon, avatar,
 * flag, winner mark and name text. It follows the same path as the two-team chart bindings.
 * inflate either leaves the root unattached or adds it to a parent, then calls bind. bind resolves
 * the ids in a fixed order and throws at the first absent one. The layout root must be a
 * BLConstraintLayout.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.GradientMatchDiagramTexView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMatchChartTeamBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLImageView ivEditTeam;

  @NonNull
  public final CircleImageView ivTeam;

  @NonNull
  public final GradientMatchDiagramTexView ivTeamFlag;

  @NonNull
  public final AppCompatImageView ivTeamWinner;

  @NonNull
  public final AppCompatTextView tvTeam;

  /**
   * Private; bind is the only caller, and it passes each view only after finding it under the
   * root.
   */
  private ViewMatchChartTeamBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLImageView ivEditTeam, @NonNull CircleImageView ivTeam,
      @NonNull GradientMatchDiagramTexView ivTeamFlag, @NonNull AppCompatImageView ivTeamWinner,
      @NonNull AppCompatTextView tvTeam) {
    this.rootView = rootView;
    this.ivEditTeam = ivEditTeam;
    this.ivTeam = ivTeam;
    this.ivTeamFlag = ivTeamFlag;
    this.ivTeamWinner = ivTeamWinner;
    this.tvTeam = tvTeam;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchChartTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller is responsible for adding the
    // returned root to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchChartTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root matching layout params without
    // attaching it. The manual addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.view_match_chart_team, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchChartTeamBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A break from this block means a lookup failed; the constructor call is skipped and control
    // reaches the error path.
    missingId: {
      // With several ids absent, the message names the first in this order: iv_edit_team, iv_team,
      // iv_team_flag, iv_team_winner, tv_team.
      id = R.id.iv_edit_team;
      BLImageView ivEditTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivEditTeam == null) {
        break missingId;
      }

      id = R.id.iv_team;
      CircleImageView ivTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam == null) {
        break missingId;
      }

      id = R.id.iv_team_flag;
      GradientMatchDiagramTexView ivTeamFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamFlag == null) {
        break missingId;
      }

      id = R.id.iv_team_winner;
      AppCompatImageView ivTeamWinner = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamWinner == null) {
        break missingId;
      }

      id = R.id.tv_team;
      AppCompatTextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a BLConstraintLayout.
      return new ViewMatchChartTeamBinding((BLConstraintLayout) rootView, ivEditTeam, ivTeam,
          ivTeamFlag, ivTeamWinner, tvTeam);
    }
    // For example, if iv_edit_team and iv_team are found but iv_team_flag is not, id holds
    // R.id.iv_team_flag and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
