/*
 * Binds the activity_create_league layout to typed fields. These are a RadioGroup, two
 * InputTeamInfoView inputs, several plain and BLLinearLayout rows, a RecyclerView, text views and
 * a divider-like View. The inflate overloads create the tree and pass it to bind. bind resolves
 * eighteen children by id in field order, failing on the first absent one, then hands them with
 * the root, cast to ConstraintLayout, to the private constructor.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.InputTeamInfoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCreateLeagueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup gpChooseSport;

  @NonNull
  public final InputTeamInfoView inputLeagueName;

  @NonNull
  public final InputTeamInfoView inputLeagueScope;

  @NonNull
  public final BLLinearLayout llBottom;

  @NonNull
  public final BLLinearLayout llEndTime;

  @NonNull
  public final LinearLayout llLookTeam;

  @NonNull
  public final LinearLayout llSportType;

  @NonNull
  public final BLLinearLayout llStartTime;

  @NonNull
  public final LinearLayout llTimeRoot;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvTeamInfo;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTeamEmpty;

  @NonNull
  public final TextView tvTeamSportTitle;

  @NonNull
  public final View viewLine;

  private ActivityCreateLeagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup gpChooseSport, @NonNull InputTeamInfoView inputLeagueName,
      @NonNull InputTeamInfoView inputLeagueScope, @NonNull BLLinearLayout llBottom,
      @NonNull BLLinearLayout llEndTime, @NonNull LinearLayout llLookTeam,
      @NonNull LinearLayout llSportType, @NonNull BLLinearLayout llStartTime,
      @NonNull LinearLayout llTimeRoot, @NonNull LinearLayout llTop,
      @NonNull RecyclerView rvTeamInfo, @NonNull BLTextView tvCancel, @NonNull TextView tvCommit,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime, @NonNull TextView tvTeamEmpty,
      @NonNull TextView tvTeamSportTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.gpChooseSport = gpChooseSport;
    this.inputLeagueName = inputLeagueName;
    this.inputLeagueScope = inputLeagueScope;
    this.llBottom = llBottom;
    this.llEndTime = llEndTime;
    this.llLookTeam = llLookTeam;
    this.llSportType = llSportType;
    this.llStartTime = llStartTime;
    this.llTimeRoot = llTimeRoot;
    this.llTop = llTop;
    this.rvTeamInfo = rvTeamInfo;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTeamEmpty = tvTeamEmpty;
    this.tvTeamSportTitle = tvTeamSportTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with a manual attach, so the returned root is the layout's own
    // ConstraintLayout. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_create_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateLeagueBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    // Eighteen lookups run in field order. For example, with gp_choose_sport and input_league_name
    // present but input_league_scope absent, id equals R.id.input_league_scope at the break and
    // the message names it.
    missingId: {
      id = R.id.gp_choose_sport;
      RadioGroup gpChooseSport = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (gpChooseSport == null) {
        break missingId;
      }

      id = R.id.input_league_name;
      InputTeamInfoView inputLeagueName =
          (InputTeamInfoView) ViewBindings.findChildViewById(rootView, id);
      if (inputLeagueName == null) {
        break missingId;
      }

      id = R.id.input_league_scope;
      InputTeamInfoView inputLeagueScope =
          (InputTeamInfoView) ViewBindings.findChildViewById(rootView, id);
      if (inputLeagueScope == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // From here on, each lookup that fails leaves id on its own resource, so the thrown message
      // always names exactly one view, the earliest missing in this order.
      BLLinearLayout llBottom = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      BLLinearLayout llEndTime = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_look_team;
      LinearLayout llLookTeam = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLookTeam == null) {
        break missingId;
      }

      id = R.id.ll_sport_type;
      LinearLayout llSportType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSportType == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      BLLinearLayout llStartTime = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.ll_time_root;
      LinearLayout llTimeRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTimeRoot == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_team_info;
      RecyclerView rvTeamInfo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTeamInfo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView tvCancel = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_team_empty;
      TextView tvTeamEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeamEmpty == null) {
        break missingId;
      }

      id = R.id.tv_team_sport_title;
      TextView tvTeamSportTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeamSportTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup succeeded. A wrong root type therefore
      // surfaces as ClassCastException only when no child is missing.
      return new ActivityCreateLeagueBinding((ConstraintLayout) rootView, gpChooseSport,
          inputLeagueName, inputLeagueScope, llBottom, llEndTime, llLookTeam, llSportType,
          llStartTime, llTimeRoot, llTop, rvTeamInfo, tvCancel, tvCommit, tvEndTime, tvStartTime,
          tvTeamEmpty, tvTeamSportTitle, viewLine);
    }
    // getResourceName gives the package:type/name form, so a missing commit view yields a message
    // ending in id/tv_commit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
