/*
 * Binds the dialog_set_league_match_time layout to typed fields. These are its content and team
 * containers, the match-date input, the back image, the bottom row, the home, away and team title
 * texts, the two set-team texts, commit and title. inflate builds the view tree and hands the root
 * to bind, which resolves twelve children in alphabetical ID order. bind returns a holder only
 * when every one of them exists. Nothing is cached between calls, and each bind builds a fresh
 * instance over the views it is given.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.InputTeamInfoView;

/**
 * Each public field is final and non-null once built, so callers may use the fields without
 * checks; the class has no setters and no other state.
 */
public final class DialogSetLeagueMatchTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTeam;

  @NonNull
  public final InputTeamInfoView inputMatchDate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppCompatTextView tvAwayTeamTitle;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final AppCompatTextView tvHomeTeamTitle;

  @NonNull
  public final BLTextView tvSetAwayTeam;

  @NonNull
  public final BLTextView tvSetHomeTeam;

  @NonNull
  public final AppCompatTextView tvTeamTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind after all twelve lookups have
   * succeeded.
   */
  private DialogSetLeagueMatchTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clContent, @NonNull ConstraintLayout clTeam,
      @NonNull InputTeamInfoView inputMatchDate, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBottom, @NonNull AppCompatTextView tvAwayTeamTitle,
      @NonNull TextView tvCommit, @NonNull AppCompatTextView tvHomeTeamTitle,
      @NonNull BLTextView tvSetAwayTeam, @NonNull BLTextView tvSetHomeTeam,
      @NonNull AppCompatTextView tvTeamTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clTeam = clTeam;
    this.inputMatchDate = inputMatchDate;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.tvAwayTeamTitle = tvAwayTeamTitle;
    this.tvCommit = tvCommit;
    this.tvHomeTeamTitle = tvHomeTeamTitle;
    this.tvSetAwayTeam = tvSetAwayTeam;
    this.tvSetHomeTeam = tvSetHomeTeam;
    this.tvTeamTitle = tvTeamTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetLeagueMatchTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and without container layout params, and the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetLeagueMatchTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent, and bind needs that root as its argument.
    View root = inflater.inflate(R.layout.dialog_set_league_match_time, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException at this
      // line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetLeagueMatchTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // This is a labeled block: any failed lookup breaks out past the return to the error path, and
    // id keeps the failing value.
    missingId: {
      id = R.id.cl_content;
      BLConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_team;
      ConstraintLayout clTeam = ViewBindings.findChildViewById(rootView, id);
      if (clTeam == null) {
        break missingId;
      }

      id = R.id.input_match_date;
      // InputTeamInfoView comes through the same generic lookup, so a different view class under
      // this ID throws ClassCastException at the assignment.
      InputTeamInfoView inputMatchDate = ViewBindings.findChildViewById(rootView, id);
      if (inputMatchDate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_away_team_title;
      AppCompatTextView tvAwayTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamTitle == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_home_team_title;
      AppCompatTextView tvHomeTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamTitle == null) {
        break missingId;
      }

      id = R.id.tv_set_away_team;
      BLTextView tvSetAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAwayTeam == null) {
        break missingId;
      }

      id = R.id.tv_set_home_team;
      BLTextView tvSetHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvSetHomeTeam == null) {
        break missingId;
      }

      id = R.id.tv_team_title;
      AppCompatTextView tvTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a ConstraintLayout; any other root class
      // throws ClassCastException.
      return new DialogSetLeagueMatchTimeBinding((ConstraintLayout) rootView, clContent, clTeam,
          inputMatchDate, ivBack, llBottom, tvAwayTeamTitle, tvCommit, tvHomeTeamTitle,
          tvSetAwayTeam, tvSetHomeTeam, tvTeamTitle, tvTitle);
    }
    // getResourceName gives the package:type/name form of id. For example, if both
    // tv_set_home_team and tv_title are missing, tv_set_home_team is checked earlier and is the
    // one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
