/*
 * Wraps the activity_league_report layout: a ConstraintLayout root with twenty-three required
 * children. These are a Button, a FrameLayout, an ImageView, a CircleImageView, six
 * BLLinearLayouts, one LinearLayout and twelve TextViews. The inflate overloads produce the root
 * view and pass it to bind. bind resolves each child in field order, stops at the first absent one
 * and reports its resource name; otherwise it passes all of them to the private constructor. That
 * constructor has no other caller, so every public field of a returned binding is set and
 * non-null.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityLeagueReportBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivReportCircle;

  /**
   * Typed as CircleImageView, so bind fails with ClassCastException, not the missing-view error,
   * if iv_team_icon in the layout is a plain ImageView.
   */
  @NonNull
  public final CircleImageView ivTeamIcon;

  @NonNull
  public final BLLinearLayout llLeagueState;

  /**
   * Resolved from R.id.ll_report_descripiton. The id constant, not the field name, is what must
   * exist in the layout, so renaming the id in the layout needs the same change in bind.
   */
  @NonNull
  public final BLLinearLayout llReportDescripiton;

  @NonNull
  public final BLLinearLayout llReportHead;

  @NonNull
  public final BLLinearLayout llReportMobile;

  @NonNull
  public final BLLinearLayout llReportTime;

  @NonNull
  public final BLLinearLayout llTeamInfo;

  /**
   * The only plain LinearLayout among the children; the other six layout fields are
   * BLLinearLayouts.
   */
  @NonNull
  public final LinearLayout llTopRoot;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvGameSport;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvMemberNum;

  @NonNull
  public final TextView tvOrganizeTeamInfo;

  @NonNull
  public final TextView tvReportDescription;

  @NonNull
  public final TextView tvReportHead;

  @NonNull
  public final TextView tvReportMobileWechat;

  @NonNull
  public final TextView tvReportState;

  @NonNull
  public final TextView tvReportTime;

  @NonNull
  public final TextView tvSwitchTeam;

  @NonNull
  public final TextView tvTeamNum;

  /**
   * Takes the root first and then the children in field order; called only from bind, after each
   * argument has been checked for null.
   */
  private ActivityLeagueReportBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReport,
      @NonNull FrameLayout flBottom, @NonNull ImageView ivReportCircle,
      @NonNull CircleImageView ivTeamIcon, @NonNull BLLinearLayout llLeagueState,
      @NonNull BLLinearLayout llReportDescripiton, @NonNull BLLinearLayout llReportHead,
      @NonNull BLLinearLayout llReportMobile, @NonNull BLLinearLayout llReportTime,
      @NonNull BLLinearLayout llTeamInfo, @NonNull LinearLayout llTopRoot,
      @NonNull TextView tvCreate, @NonNull TextView tvGameSport, @NonNull TextView tvLeagueName,
      @NonNull TextView tvMemberNum, @NonNull TextView tvOrganizeTeamInfo,
      @NonNull TextView tvReportDescription, @NonNull TextView tvReportHead,
      @NonNull TextView tvReportMobileWechat, @NonNull TextView tvReportState,
      @NonNull TextView tvReportTime, @NonNull TextView tvSwitchTeam, @NonNull TextView tvTeamNum) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.flBottom = flBottom;
    this.ivReportCircle = ivReportCircle;
    this.ivTeamIcon = ivTeamIcon;
    this.llLeagueState = llLeagueState;
    this.llReportDescripiton = llReportDescripiton;
    this.llReportHead = llReportHead;
    this.llReportMobile = llReportMobile;
    this.llReportTime = llReportTime;
    this.llTeamInfo = llTeamInfo;
    this.llTopRoot = llTopRoot;
    this.tvCreate = tvCreate;
    this.tvGameSport = tvGameSport;
    this.tvLeagueName = tvLeagueName;
    this.tvMemberNum = tvMemberNum;
    this.tvOrganizeTeamInfo = tvOrganizeTeamInfo;
    this.tvReportDescription = tvReportDescription;
    this.tvReportHead = tvReportHead;
    this.tvReportMobileWechat = tvReportMobileWechat;
    this.tvReportState = tvReportState;
    this.tvReportTime = tvReportTime;
    this.tvSwitchTeam = tvSwitchTeam;
    this.tvTeamNum = tvTeamNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_ attributes on the root have no container to produce
   * params from.
   */
  @NonNull
  public static ActivityLeagueReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeagueReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only supplies layout params. The addView
    // below does any attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_league_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeagueReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_report;
      // The declared local type sets the checked cast of the generic lookup; a btn_report view of
      // another class throws ClassCastException here instead of reaching the null check.
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_report_circle;
      ImageView ivReportCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivReportCircle == null) {
        break missingId;
      }

      id = R.id.iv_team_icon;
      CircleImageView ivTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamIcon == null) {
        break missingId;
      }

      id = R.id.ll_league_state;
      BLLinearLayout llLeagueState = ViewBindings.findChildViewById(rootView, id);
      if (llLeagueState == null) {
        break missingId;
      }

      // Missing ids are reported in check order. If ll_report_descripiton and tv_team_num are both
      // absent, the block is left here and only ll_report_descripiton appears in the message.
      id = R.id.ll_report_descripiton;
      BLLinearLayout llReportDescripiton = ViewBindings.findChildViewById(rootView, id);
      if (llReportDescripiton == null) {
        break missingId;
      }

      id = R.id.ll_report_head;
      BLLinearLayout llReportHead = ViewBindings.findChildViewById(rootView, id);
      if (llReportHead == null) {
        break missingId;
      }

      id = R.id.ll_report_mobile;
      BLLinearLayout llReportMobile = ViewBindings.findChildViewById(rootView, id);
      if (llReportMobile == null) {
        break missingId;
      }

      id = R.id.ll_report_time;
      BLLinearLayout llReportTime = ViewBindings.findChildViewById(rootView, id);
      if (llReportTime == null) {
        break missingId;
      }

      id = R.id.ll_team_info;
      BLLinearLayout llTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTeamInfo == null) {
        break missingId;
      }

      id = R.id.ll_top_root;
      LinearLayout llTopRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTopRoot == null) {
        break missingId;
      }

      // R.id.tv_create is also used by another binding; the lookup searches only under rootView,
      // so views outside this layout cannot satisfy it.
      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_game_sport;
      TextView tvGameSport = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSport == null) {
        break missingId;
      }

      id = R.id.tv_league_name;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tv_member_num;
      TextView tvMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNum == null) {
        break missingId;
      }

      id = R.id.tv_organize_team_info;
      TextView tvOrganizeTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizeTeamInfo == null) {
        break missingId;
      }

      id = R.id.tv_report_description;
      TextView tvReportDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDescription == null) {
        break missingId;
      }

      id = R.id.tv_report_head;
      TextView tvReportHead = ViewBindings.findChildViewById(rootView, id);
      if (tvReportHead == null) {
        break missingId;
      }

      id = R.id.tv_report_mobile_wechat;
      TextView tvReportMobileWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvReportMobileWechat == null) {
        break missingId;
      }

      id = R.id.tv_report_state;
      TextView tvReportState = ViewBindings.findChildViewById(rootView, id);
      if (tvReportState == null) {
        break missingId;
      }

      id = R.id.tv_report_time;
      TextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTime == null) {
        break missingId;
      }

      id = R.id.tv_switch_team;
      TextView tvSwitchTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTeam == null) {
        break missingId;
      }

      id = R.id.tv_team_num;
      TextView tvTeamNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNum == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the root cast can still throw
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityLeagueReportBinding((ConstraintLayout) rootView, btnReport, flBottom,
          ivReportCircle, ivTeamIcon, llLeagueState, llReportDescripiton, llReportHead,
          llReportMobile, llReportTime, llTeamInfo, llTopRoot, tvCreate, tvGameSport, tvLeagueName,
          tvMemberNum, tvOrganizeTeamInfo, tvReportDescription, tvReportHead, tvReportMobileWechat,
          tvReportState, tvReportTime, tvSwitchTeam, tvTeamNum);
    }
    // The label and this local can both be named missingId because Java keeps statement labels and
    // variables apart. id still holds the constant of the failed lookup, and getResourceName turns
    // it into the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
