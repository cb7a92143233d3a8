/*
 * Binds the views of the activity_league_create_match layout to eighteen typed fields on a
 * ConstraintLayout root. inflate builds the tree, attaches it to a parent only on request, and
 * forwards the root to bind. bind looks up each id in a fixed order and stops at the first one it
 * cannot find, throwing with that id's resource name; otherwise it builds the binding with every
 * field set. Eleven of the fields share the InputTeamInfoView type, so the type checks in bind
 * cannot tell those views apart; only their ids do.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.common.view.NormalTitleView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.InputTeamInfoView;

public final class ActivityLeagueCreateMatchBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eleven InputTeamInfoView fields are assigned by id alone. If two of their ids were swapped
   * in the layout, bind would still succeed and hand each field the other view.
   */
  @NonNull
  public final InputTeamInfoView inputChooseAway;

  @NonNull
  public final InputTeamInfoView inputChooseField;

  @NonNull
  public final InputTeamInfoView inputChooseGroup;

  @NonNull
  public final InputTeamInfoView inputChooseHome;

  @NonNull
  public final InputTeamInfoView inputChooseKnockout;

  @NonNull
  public final InputTeamInfoView inputFootballOvertimeScore;

  @NonNull
  public final InputTeamInfoView inputFootballScore;

  @NonNull
  public final InputTeamInfoView inputMatchDate;

  @NonNull
  public final InputTeamInfoView inputMatchDesc;

  @NonNull
  public final InputTeamInfoView inputMatchPlace;

  @NonNull
  public final InputTeamInfoView inputScoreInfo;

  @NonNull
  public final TextView ivMustFill;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ConstraintLayout llFootballScore;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final TextView tvFootballScoreTitle;

  @NonNull
  public final RichText tvRechargeTeam;

  @NonNull
  public final TextView tvSave;

  /**
   * The parameter order must match the order of arguments in bind's return statement. Because most
   * parameters share one type, a misordered argument still compiles and puts a view in the wrong
   * field.
   */
  private ActivityLeagueCreateMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputTeamInfoView inputChooseAway, @NonNull InputTeamInfoView inputChooseField,
      @NonNull InputTeamInfoView inputChooseGroup, @NonNull InputTeamInfoView inputChooseHome,
      @NonNull InputTeamInfoView inputChooseKnockout,
      @NonNull InputTeamInfoView inputFootballOvertimeScore,
      @NonNull InputTeamInfoView inputFootballScore, @NonNull InputTeamInfoView inputMatchDate,
      @NonNull InputTeamInfoView inputMatchDesc, @NonNull InputTeamInfoView inputMatchPlace,
      @NonNull InputTeamInfoView inputScoreInfo, @NonNull TextView ivMustFill,
      @NonNull LinearLayout llBottom, @NonNull ConstraintLayout llFootballScore,
      @NonNull NormalTitleView titleView, @NonNull TextView tvFootballScoreTitle,
      @NonNull RichText tvRechargeTeam, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.inputChooseAway = inputChooseAway;
    this.inputChooseField = inputChooseField;
    this.inputChooseGroup = inputChooseGroup;
    this.inputChooseHome = inputChooseHome;
    this.inputChooseKnockout = inputChooseKnockout;
    this.inputFootballOvertimeScore = inputFootballOvertimeScore;
    this.inputFootballScore = inputFootballScore;
    this.inputMatchDate = inputMatchDate;
    this.inputMatchDesc = inputMatchDesc;
    this.inputMatchPlace = inputMatchPlace;
    this.inputScoreInfo = inputScoreInfo;
    this.ivMustFill = ivMustFill;
    this.llBottom = llBottom;
    this.llFootballScore = llFootballScore;
    this.titleView = titleView;
    this.tvFootballScoreTitle = tvFootballScoreTitle;
    this.tvRechargeTeam = tvRechargeTeam;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance each time; the binding never replaces it.
    return rootView;
  }

  @NonNull
  public static ActivityLeagueCreateMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeagueCreateMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used here only to derive layout params; attaching is left to the
    // check below, so it happens at most once.
    View root = inflater.inflate(R.layout.activity_league_create_match, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // bind either returns a full binding or throws, so inflate never returns one with a missing
    // view.
    return bind(root);
  }

  @NonNull
  public static ActivityLeagueCreateMatchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below with its id.
    int id;
    missingId: {
      id = R.id.input_choose_away;
      // findChildViewById returns null when no descendant of rootView carries the id, which sends
      // control to the error after the block.
      InputTeamInfoView inputChooseAway = ViewBindings.findChildViewById(rootView, id);
      if (inputChooseAway == null) {
        break missingId;
      }

      id = R.id.input_choose_field;
      InputTeamInfoView inputChooseField = ViewBindings.findChildViewById(rootView, id);
      if (inputChooseField == null) {
        break missingId;
      }

      id = R.id.input_choose_group;
      InputTeamInfoView inputChooseGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputChooseGroup == null) {
        break missingId;
      }

      id = R.id.input_choose_home;
      InputTeamInfoView inputChooseHome = ViewBindings.findChildViewById(rootView, id);
      if (inputChooseHome == null) {
        break missingId;
      }

      id = R.id.input_choose_knockout;
      InputTeamInfoView inputChooseKnockout = ViewBindings.findChildViewById(rootView, id);
      if (inputChooseKnockout == null) {
        break missingId;
      }

      id = R.id.input_football_overtime_score;
      InputTeamInfoView inputFootballOvertimeScore = ViewBindings.findChildViewById(rootView, id);
      if (inputFootballOvertimeScore == null) {
        break missingId;
      }

      id = R.id.input_football_score;
      InputTeamInfoView inputFootballScore = ViewBindings.findChildViewById(rootView, id);
      if (inputFootballScore == null) {
        break missingId;
      }

      id = R.id.input_match_date;
      InputTeamInfoView inputMatchDate = ViewBindings.findChildViewById(rootView, id);
      if (inputMatchDate == null) {
        break missingId;
      }

      id = R.id.input_match_desc;
      InputTeamInfoView inputMatchDesc = ViewBindings.findChildViewById(rootView, id);
      if (inputMatchDesc == null) {
        break missingId;
      }

      id = R.id.input_match_place;
      InputTeamInfoView inputMatchPlace = ViewBindings.findChildViewById(rootView, id);
      if (inputMatchPlace == null) {
        break missingId;
      }

      id = R.id.input_score_info;
      InputTeamInfoView inputScoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (inputScoreInfo == null) {
        break missingId;
      }

      id = R.id.iv_must_fill;
      // ivMustFill is resolved as a TextView, so the view under iv_must_fill must be a TextView or
      // a subclass, or the assignment throws ClassCastException.
      TextView ivMustFill = ViewBindings.findChildViewById(rootView, id);
      if (ivMustFill == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_football_score;
      ConstraintLayout llFootballScore = ViewBindings.findChildViewById(rootView, id);
      if (llFootballScore == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_football_score_title;
      TextView tvFootballScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFootballScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_recharge_team;
      RichText tvRechargeTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTeam == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the root cast to ConstraintLayout throws
      // ClassCastException if the layout root is another type.
      return new ActivityLeagueCreateMatchBinding((ConstraintLayout) rootView, inputChooseAway,
          inputChooseField, inputChooseGroup, inputChooseHome, inputChooseKnockout,
          inputFootballOvertimeScore, inputFootballScore, inputMatchDate, inputMatchDesc,
          inputMatchPlace, inputScoreInfo, ivMustFill, llBottom, llFootballScore, titleView,
          tvFootballScoreTitle, tvRechargeTeam, tvSave);
    }
    // id still holds the value set just before the failed lookup. For example, if only tv_save is
    // absent, the first seventeen checks pass and the message names tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so callers that catch only other exception types will
    // not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
