/*
 * Holds typed references to the views of the league_item layout, whose BLConstraintLayout root
 * contains image views, a PAGView, several linear and frame containers, and text views. There are
 * twenty public fields, one of which is the root itself. inflate creates the layout and passes it
 * to bind. bind fetches the nineteen children in order, casts the root, and hands everything to
 * the private constructor, so a finished instance holds only non-null references. Removing or
 * retyping any of these ids in the layout makes bind throw at runtime rather than return a partial
 * binding.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

public final class LeagueItemBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout flTeamReportState;

  @NonNull
  public final ImageView ivGameSport;

  /**
   * Typed as a PAGView from libpag, so ImageView calls do not apply to it.
   */
  @NonNull
  public final PAGView ivPlaying;

  @NonNull
  public final ImageView ivReportCircle;

  @NonNull
  public final ImageView ivReportSwitchState;

  @NonNull
  public final ImageView ivTeamReportState;

  @NonNull
  public final LinearLayout llLeagueRoot;

  @NonNull
  public final LinearLayout llLeagueState;

  @NonNull
  public final BLFrameLayout llRegistrationReview;

  @NonNull
  public final BLFrameLayout llReportSetting;

  @NonNull
  public final LinearLayout llReportState;

  @NonNull
  public final BLFrameLayout llWorkingPersonnel;

  /**
   * root holds the same object as the private rootView, so this field and getRoot() return one and
   * the same view.
   */
  @NonNull
  public final BLConstraintLayout root;

  @NonNull
  public final TextView tvGoReport;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvLeagueTime;

  @NonNull
  public final TextView tvReportState;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final BLTextView tvTeamReportState;

  @NonNull
  public final View viewLine;

  /**
   * The constructor only stores references. Every argument has already been checked non-null by
   * bind, which is its only caller.
   */
  private LeagueItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLLinearLayout flTeamReportState, @NonNull ImageView ivGameSport,
      @NonNull PAGView ivPlaying, @NonNull ImageView ivReportCircle,
      @NonNull ImageView ivReportSwitchState, @NonNull ImageView ivTeamReportState,
      @NonNull LinearLayout llLeagueRoot, @NonNull LinearLayout llLeagueState,
      @NonNull BLFrameLayout llRegistrationReview, @NonNull BLFrameLayout llReportSetting,
      @NonNull LinearLayout llReportState, @NonNull BLFrameLayout llWorkingPersonnel,
      @NonNull BLConstraintLayout root, @NonNull TextView tvGoReport,
      @NonNull TextView tvLeagueName, @NonNull TextView tvLeagueTime,
      @NonNull TextView tvReportState, @NonNull TextView tvStatus,
      @NonNull BLTextView tvTeamReportState, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flTeamReportState = flTeamReportState;
    this.ivGameSport = ivGameSport;
    this.ivPlaying = ivPlaying;
    this.ivReportCircle = ivReportCircle;
    this.ivReportSwitchState = ivReportSwitchState;
    this.ivTeamReportState = ivTeamReportState;
    this.llLeagueRoot = llLeagueRoot;
    this.llLeagueState = llLeagueState;
    this.llRegistrationReview = llRegistrationReview;
    this.llReportSetting = llReportSetting;
    this.llReportState = llReportState;
    this.llWorkingPersonnel = llWorkingPersonnel;
    this.root = root;
    this.tvGoReport = tvGoReport;
    this.tvLeagueName = tvLeagueName;
    this.tvLeagueTime = tvLeagueTime;
    this.tvReportState = tvReportState;
    this.tvStatus = tvStatus;
    this.tvTeamReportState = tvTeamReportState;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeagueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload cannot attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeagueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With true, the inflater would return the
    // parent, which bind would then cast to BLConstraintLayout and search as if it were the root.
    View root = inflater.inflate(R.layout.league_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeagueItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is not found.
    int id;
    // Nineteen child lookups run in a fixed order. On a break, id holds the id of the lookup that
    // failed, and none of the later lookups are tried.
    missingId: {
      id = R.id.fl_team_report_state;
      BLLinearLayout flTeamReportState = ViewBindings.findChildViewById(rootView, id);
      if (flTeamReportState == null) {
        break missingId;
      }

      id = R.id.iv_game_sport;
      ImageView ivGameSport = ViewBindings.findChildViewById(rootView, id);
      if (ivGameSport == null) {
        break missingId;
      }

      id = R.id.iv_playing;
      // A null result means no view has this id under the root. A view of a different class under
      // it throws ClassCastException here instead of reaching the null test.
      PAGView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.iv_report_circle;
      ImageView ivReportCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivReportCircle == null) {
        break missingId;
      }

      id = R.id.iv_report_switch_state;
      ImageView ivReportSwitchState = ViewBindings.findChildViewById(rootView, id);
      if (ivReportSwitchState == null) {
        break missingId;
      }

      id = R.id.iv_team_report_state;
      ImageView ivTeamReportState = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamReportState == null) {
        break missingId;
      }

      id = R.id.ll_league_root;
      LinearLayout llLeagueRoot = ViewBindings.findChildViewById(rootView, id);
      if (llLeagueRoot == null) {
        break missingId;
      }

      id = R.id.ll_league_state;
      LinearLayout llLeagueState = ViewBindings.findChildViewById(rootView, id);
      if (llLeagueState == null) {
        break missingId;
      }

      id = R.id.ll_registration_review;
      BLFrameLayout llRegistrationReview = ViewBindings.findChildViewById(rootView, id);
      if (llRegistrationReview == null) {
        break missingId;
      }

      id = R.id.ll_report_setting;
      BLFrameLayout llReportSetting = ViewBindings.findChildViewById(rootView, id);
      if (llReportSetting == null) {
        break missingId;
      }

      id = R.id.ll_report_state;
      LinearLayout llReportState = ViewBindings.findChildViewById(rootView, id);
      if (llReportState == null) {
        break missingId;
      }

      id = R.id.ll_working_personnel;
      BLFrameLayout llWorkingPersonnel = ViewBindings.findChildViewById(rootView, id);
      if (llWorkingPersonnel == null) {
        break missingId;
      }

      // The root cast sits in the middle of the lookups. A root that is not a BLConstraintLayout
      // fails after the first twelve children were found but before the text views are checked.
      BLConstraintLayout root = (BLConstraintLayout) rootView;

      id = R.id.tv_go_report;
      TextView tvGoReport = ViewBindings.findChildViewById(rootView, id);
      if (tvGoReport == null) {
        break missingId;
      }

      id = R.id.tv_league_name;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tv_league_time;
      TextView tvLeagueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueTime == null) {
        break missingId;
      }

      id = R.id.tv_report_state;
      TextView tvReportState = ViewBindings.findChildViewById(rootView, id);
      if (tvReportState == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_team_report_state;
      BLTextView tvTeamReportState = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamReportState == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is typed as plain View, so any view class under view_line passes; only its
      // absence can fail this step.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is cast again for the private field, giving the same object as root.
      return new LeagueItemBinding((BLConstraintLayout) rootView, flTeamReportState, ivGameSport,
          ivPlaying, ivReportCircle, ivReportSwitchState, ivTeamReportState, llLeagueRoot,
          llLeagueState, llRegistrationReview, llReportSetting, llReportState, llWorkingPersonnel,
          root, tvGoReport, tvLeagueName, tvLeagueTime, tvReportState, tvStatus, tvTeamReportState,
          viewLine);
    }
    // If view_line were missing, id would still hold R.id.view_line, since it is the last lookup
    // that ran, and the message would end with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
