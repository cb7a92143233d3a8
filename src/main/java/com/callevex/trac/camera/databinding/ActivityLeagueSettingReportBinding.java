/*
 * Gives typed access to the views of the league setting report layout: an inflate method creates
 * the tree, bind finds twenty required child views by ID, and the private constructor stores them
 * next to the root. Only bind creates instances, and it does so only when every lookup succeeded,
 * so no field of a built binding is null. If any view is absent, bind stops at the first missing
 * one in its lookup order and throws a NullPointerException naming that ID. The root must be a
 * ConstraintLayout, since bind casts it to that type.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.InputTeamInfoView;

public final class ActivityLeagueSettingReportBinding implements ViewBinding {
  /**
   * Root of the whole tree; getRoot returns this same object.
   */
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by its own ID below the root, so it is a different object from
   * rootView even though both share a type.
   */
  public final ConstraintLayout clTitle;

  /**
   * The max and min member counts are two separate EditText fields, each checked on its own during
   * bind.
   */
  public final EditText edtMaxMember;

  public final EditText edtMinMember;

  public final BLFrameLayout flBottom;

  /**
   * Six fields share the InputTeamInfoView type; each comes from its own ID, so swapping two IDs
   * in bind would silently swap the fields they fill.
   */
  public final InputTeamInfoView inputLeagueScope;

  public final InputTeamInfoView inputMatchEndTime;

  public final InputTeamInfoView inputMatchStartTime;

  public final InputTeamInfoView inputReportHead;

  public final InputTeamInfoView inputReportHeadTel;

  public final InputTeamInfoView inputTeamNumber;

  public final ImageView ivBack;

  public final LinearLayout llCommitShare;

  public final BLLinearLayout llMaxNumber;

  public final BLLinearLayout llMinNumber;

  public final LinearLayout llTimeRoot;

  public final LinearLayout llTop;

  public final TextView tvLeagueName;

  public final TextView tvLeagueTitle;

  public final TextView tvSave;

  /**
   * Declared as plain View, so bind accepts whatever class carries this ID, while every other
   * field fails with ClassCastException when the view's class does not match.
   */
  public final View viewLine;

  /**
   * Reached only from bind once all twenty views were found, so every argument is non-null.
   */
  private ActivityLeagueSettingReportBinding(ConstraintLayout rootView, ConstraintLayout clTitle,
      EditText edtMaxMember, EditText edtMinMember, BLFrameLayout flBottom,
      InputTeamInfoView inputLeagueScope, InputTeamInfoView inputMatchEndTime,
      InputTeamInfoView inputMatchStartTime, InputTeamInfoView inputReportHead,
      InputTeamInfoView inputReportHeadTel, InputTeamInfoView inputTeamNumber, ImageView ivBack,
      LinearLayout llCommitShare, BLLinearLayout llMaxNumber, BLLinearLayout llMinNumber,
      LinearLayout llTimeRoot, LinearLayout llTop, TextView tvLeagueName, TextView tvLeagueTitle,
      TextView tvSave, View viewLine) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.edtMaxMember = edtMaxMember;
    this.edtMinMember = edtMinMember;
    this.flBottom = flBottom;
    this.inputLeagueScope = inputLeagueScope;
    this.inputMatchEndTime = inputMatchEndTime;
    this.inputMatchStartTime = inputMatchStartTime;
    this.inputReportHead = inputReportHead;
    this.inputReportHeadTel = inputReportHeadTel;
    this.inputTeamNumber = inputTeamNumber;
    this.ivBack = ivBack;
    this.llCommitShare = llCommitShare;
    this.llMaxNumber = llMaxNumber;
    this.llMinNumber = llMinNumber;
    this.llTimeRoot = llTimeRoot;
    this.llTop = llTop;
    this.tvLeagueName = tvLeagueName;
    this.tvLeagueTitle = tvLeagueTitle;
    this.tvSave = tvSave;
    this.viewLine = viewLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root has no container layout params until the caller
   * places it.
   */
  public static ActivityLeagueSettingReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLeagueSettingReportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachment waits
    // for the flag check, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_league_setting_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing a required view still throws even though the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * The order of the twenty lookups sets which ID is reported when several are missing: if both
   * edt_max_member and tv_save are absent, only edt_max_member is named because it is checked
   * first.
   */
  public static ActivityLeagueSettingReportBinding bind(View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each step writes id before searching, so after a break id still names the view that
      // failed.
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.edt_max_member;
      EditText edtMaxMember = ViewBindings.findChildViewById(rootView, id);
      if (edtMaxMember == null) {
        break missingId;
      }

      id = R.id.edt_min_member;
      EditText edtMinMember = ViewBindings.findChildViewById(rootView, id);
      if (edtMinMember == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      BLFrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      // The six InputTeamInfoView lookups run in alphabetical ID order, not screen order, so a
      // missing input_match_end_time is reported before a missing input_match_start_time.
      id = R.id.input_league_scope;
      InputTeamInfoView inputLeagueScope = ViewBindings.findChildViewById(rootView, id);
      if (inputLeagueScope == null) {
        break missingId;
      }

      id = R.id.input_match_end_time;
      InputTeamInfoView inputMatchEndTime = ViewBindings.findChildViewById(rootView, id);
      if (inputMatchEndTime == null) {
        break missingId;
      }

      id = R.id.input_match_start_time;
      InputTeamInfoView inputMatchStartTime = ViewBindings.findChildViewById(rootView, id);
      if (inputMatchStartTime == null) {
        break missingId;
      }

      id = R.id.input_report_head;
      InputTeamInfoView inputReportHead = ViewBindings.findChildViewById(rootView, id);
      if (inputReportHead == null) {
        break missingId;
      }

      id = R.id.input_report_head_tel;
      InputTeamInfoView inputReportHeadTel = ViewBindings.findChildViewById(rootView, id);
      if (inputReportHeadTel == null) {
        break missingId;
      }

      id = R.id.input_team_number;
      InputTeamInfoView inputTeamNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputTeamNumber == null) {
        break missingId;
      }

      // A view with this ID but another class passes the null check's place and fails instead with
      // ClassCastException when assigned to the ImageView local.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_commit_share;
      LinearLayout llCommitShare = ViewBindings.findChildViewById(rootView, id);
      if (llCommitShare == null) {
        break missingId;
      }

      id = R.id.ll_max_number;
      BLLinearLayout llMaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (llMaxNumber == null) {
        break missingId;
      }

      id = R.id.ll_min_number;
      BLLinearLayout llMinNumber = ViewBindings.findChildViewById(rootView, id);
      if (llMinNumber == null) {
        break missingId;
      }

      id = R.id.ll_time_root;
      LinearLayout llTimeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTimeRoot == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_league_name;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tv_league_title;
      TextView tvLeagueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Last lookup; reaching past it means all twenty views exist under rootView.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout fails only after all child
      // lookups succeed.
      return new ActivityLeagueSettingReportBinding((ConstraintLayout) rootView, clTitle,
          edtMaxMember, edtMinMember, flBottom, inputLeagueScope, inputMatchEndTime,
          inputMatchStartTime, inputReportHead, inputReportHeadTel, inputTeamNumber, ivBack,
          llCommitShare, llMaxNumber, llMinNumber, llTimeRoot, llTop, tvLeagueName, tvLeagueTitle,
          tvSave, viewLine);
    }
    // Converts the failing int ID into its resource name so the message reads as a view name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
