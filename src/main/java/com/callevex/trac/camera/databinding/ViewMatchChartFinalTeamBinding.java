/*
 * Gives typed access to the views of the final team chart layout. Its twelve fields are a home
 * side and an away side, each with an avatar, flag, winner mark, edit icon and name text, plus a
 * divider and a switch icon. inflate feeds bind, which looks the ids up in declaration order. bind
 * builds the binding only when all twelve are found and stops at the first absent one. The root is
 * cast to BLConstraintLayout.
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

public final class ViewMatchChartFinalTeamBinding implements ViewBinding {
  /**
   * getRoot returns this with its concrete BLConstraintLayout type, so callers can use that
   * class's API without casting.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView ivAway;

  @NonNull
  public final GradientMatchDiagramTexView ivAwayFlag;

  @NonNull
  public final AppCompatImageView ivAwayWinner;

  @NonNull
  public final BLImageView ivEditAway;

  @NonNull
  public final BLImageView ivEditHome;

  @NonNull
  public final CircleImageView ivHome;

  @NonNull
  public final GradientMatchDiagramTexView ivHomeFlag;

  @NonNull
  public final AppCompatImageView ivHomeWinner;

  @NonNull
  public final BLImageView ivSwitch;

  @NonNull
  public final AppCompatTextView tvAway;

  @NonNull
  public final AppCompatTextView tvHome;

  /**
   * Reached only from bind after every lookup succeeded, so none of the stored references is null.
   */
  private ViewMatchChartFinalTeamBinding(@NonNull BLConstraintLayout rootView,
      @NonNull View divider, @NonNull CircleImageView ivAway,
      @NonNull GradientMatchDiagramTexView ivAwayFlag, @NonNull AppCompatImageView ivAwayWinner,
      @NonNull BLImageView ivEditAway, @NonNull BLImageView ivEditHome,
      @NonNull CircleImageView ivHome, @NonNull GradientMatchDiagramTexView ivHomeFlag,
      @NonNull AppCompatImageView ivHomeWinner, @NonNull BLImageView ivSwitch,
      @NonNull AppCompatTextView tvAway, @NonNull AppCompatTextView tvHome) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAway = ivAway;
    this.ivAwayFlag = ivAwayFlag;
    this.ivAwayWinner = ivAwayWinner;
    this.ivEditAway = ivEditAway;
    this.ivEditHome = ivEditHome;
    this.ivHome = ivHome;
    this.ivHomeFlag = ivHomeFlag;
    this.ivHomeWinner = ivHomeWinner;
    this.ivSwitch = ivSwitch;
    this.tvAway = tvAway;
    this.tvHome = tvHome;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchChartFinalTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from XML are not built and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchChartFinalTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the returned view is the
    // layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.view_match_chart_final_team, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchChartFinalTeamBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The labeled block gives every lookup one shared exit. A break skips the return and lands on
    // the message code after the block.
    missingId: {
      // Lookups run in declaration order, and only the first absent id in this order is reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_away;
      CircleImageView ivAway = ViewBindings.findChildViewById(rootView, id);
      if (ivAway == null) {
        break missingId;
      }

      id = R.id.iv_away_flag;
      GradientMatchDiagramTexView ivAwayFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayFlag == null) {
        break missingId;
      }

      id = R.id.iv_away_winner;
      AppCompatImageView ivAwayWinner = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayWinner == null) {
        break missingId;
      }

      id = R.id.iv_edit_away;
      BLImageView ivEditAway = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAway == null) {
        break missingId;
      }

      id = R.id.iv_edit_home;
      BLImageView ivEditHome = ViewBindings.findChildViewById(rootView, id);
      if (ivEditHome == null) {
        break missingId;
      }

      id = R.id.iv_home;
      CircleImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_home_flag;
      GradientMatchDiagramTexView ivHomeFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeFlag == null) {
        break missingId;
      }

      id = R.id.iv_home_winner;
      AppCompatImageView ivHomeWinner = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeWinner == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      BLImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tv_away;
      AppCompatTextView tvAway = ViewBindings.findChildViewById(rootView, id);
      if (tvAway == null) {
        break missingId;
      }

      id = R.id.tv_home;
      AppCompatTextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups succeed. A non-BLConstraintLayout root
      // therefore surfaces as ClassCastException here, not as the missing-view error.
      return new ViewMatchChartFinalTeamBinding((BLConstraintLayout) rootView, divider, ivAway,
          ivAwayFlag, ivAwayWinner, ivEditAway, ivEditHome, ivHome, ivHomeFlag, ivHomeWinner,
          ivSwitch, tvAway, tvHome);
    }
    // As an example, if every lookup up to iv_home_winner succeeds but iv_switch is absent, id is
    // R.id.iv_switch at the break, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
