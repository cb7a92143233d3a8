/*
 * Inflates or wraps the activity_create_match layout and returns one object holding a typed,
 * non-null reference to each of its twenty-three named child views plus the ConstraintLayout root.
 * Control runs from either inflate overload through bind to the private constructor, and bind
 * alone serves a view tree that already exists. bind either finds every view and builds the object
 * or throws on the first one it cannot find, so a caller never gets a partly filled binding. All
 * references are final, so the binding stays tied to the tree it was built from.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.common.view.NormalTitleView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.InputTeamInfoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCreateMatchBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its value is the rootView handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the view bind found under the id with the matching snake_case
   * name, e.g. inputChooseAway from input_choose_away; changing a layout id means changing its
   * lookup in bind.
   */
  @NonNull
  public final InputTeamInfoView inputChooseAway;

  @NonNull
  public final InputTeamInfoView inputChooseHome;

  @NonNull
  public final InputTeamInfoView inputFootballOvertimeScore;

  @NonNull
  public final InputTeamInfoView inputFootballScore;

  @NonNull
  public final InputTeamInfoView inputLeague;

  @NonNull
  public final InputTeamInfoView inputMatchDate;

  @NonNull
  public final InputTeamInfoView inputMatchDesc;

  @NonNull
  public final InputTeamInfoView inputMatchPlace;

  @NonNull
  public final InputTeamInfoView inputMatchScope;

  @NonNull
  public final InputTeamInfoView inputScoreInfo;

  /**
   * Declared as TextView, so the view at iv_must_fill must be a TextView or a subclass, since the
   * assignment cast in bind would otherwise throw ClassCastException.
   */
  @NonNull
  public final TextView ivMustFill;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed ConstraintLayout, so the layout element at ll_football_score must be one for bind to
   * succeed.
   */
  @NonNull
  public final ConstraintLayout llFootballScore;

  @NonNull
  public final LinearLayout llGameTypeTitle;

  @NonNull
  public final RadioButton rbFriendlyMatch;

  @NonNull
  public final RadioButton rbLeagueMatch;

  @NonNull
  public final RadioButton rbPracticeMatch;

  /**
   * Looked up on its own, like the three buttons above; bind does not check that those buttons sit
   * inside this group.
   */
  @NonNull
  public final RadioGroup rgGameType;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFootballScoreTitle;

  @NonNull
  public final RichText tvRechargeTeam;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so instances come only from bind after every argument has been found non-null.
   */
  private ActivityCreateMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputTeamInfoView inputChooseAway, @NonNull InputTeamInfoView inputChooseHome,
      @NonNull InputTeamInfoView inputFootballOvertimeScore,
      @NonNull InputTeamInfoView inputFootballScore, @NonNull InputTeamInfoView inputLeague,
      @NonNull InputTeamInfoView inputMatchDate, @NonNull InputTeamInfoView inputMatchDesc,
      @NonNull InputTeamInfoView inputMatchPlace, @NonNull InputTeamInfoView inputMatchScope,
      @NonNull InputTeamInfoView inputScoreInfo, @NonNull TextView ivMustFill,
      @NonNull LinearLayout llBottom, @NonNull ConstraintLayout llFootballScore,
      @NonNull LinearLayout llGameTypeTitle, @NonNull RadioButton rbFriendlyMatch,
      @NonNull RadioButton rbLeagueMatch, @NonNull RadioButton rbPracticeMatch,
      @NonNull RadioGroup rgGameType, @NonNull NormalTitleView titleView, @NonNull TextView tvCancel,
      @NonNull TextView tvFootballScoreTitle, @NonNull RichText tvRechargeTeam,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.inputChooseAway = inputChooseAway;
    this.inputChooseHome = inputChooseHome;
    this.inputFootballOvertimeScore = inputFootballOvertimeScore;
    this.inputFootballScore = inputFootballScore;
    this.inputLeague = inputLeague;
    this.inputMatchDate = inputMatchDate;
    this.inputMatchDesc = inputMatchDesc;
    this.inputMatchPlace = inputMatchPlace;
    this.inputMatchScope = inputMatchScope;
    this.inputScoreInfo = inputScoreInfo;
    this.ivMustFill = ivMustFill;
    this.llBottom = llBottom;
    this.llFootballScore = llFootballScore;
    this.llGameTypeTitle = llGameTypeTitle;
    this.rbFriendlyMatch = rbFriendlyMatch;
    this.rbLeagueMatch = rbLeagueMatch;
    this.rbPracticeMatch = rbPracticeMatch;
    this.rgGameType = rgGameType;
    this.titleView = titleView;
    this.tvCancel = tvCancel;
    this.tvFootballScoreTitle = tvFootballScoreTitle;
    this.tvRechargeTeam = tvRechargeTeam;
    this.tvSave = tvSave;
  }

  /**
   * Returns the same object that bind received, so it is the inflated layout root when built
   * through inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent shortcut: nothing is attached, and root layout_ attributes that need a parent to
   * resolve are not applied.
   */
  @NonNull
  public static ActivityCreateMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because true would make LayoutInflater
    // return parent rather than the layout's own root, which bind needs; parent, if given, still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_create_match, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any tree built from this layout, not only one from inflate; views are looked up in
   * field order and the first miss ends the search.
   */
  @NonNull
  public static ActivityCreateMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Labeled block used as a jump target: a failed lookup breaks out with id still holding the
    // failing id. Example: if ll_bottom is absent, the eleven lookups before it succeed, id is
    // R.id.ll_bottom at the break, the eleven after it never run, and the message names ll_bottom.
    missingId: {
      id = R.id.input_choose_away;
      // findChildViewById searches below rootView and returns null when no view has the id; the
      // generic result is cast to the declared type on assignment.
      InputTeamInfoView inputChooseAway = ViewBindings.findChildViewById(rootView, id);
      if (inputChooseAway == null) {
        break missingId;
      }

      id = R.id.input_choose_home;
      InputTeamInfoView inputChooseHome = ViewBindings.findChildViewById(rootView, id);
      if (inputChooseHome == null) {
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

      id = R.id.input_league;
      InputTeamInfoView inputLeague = ViewBindings.findChildViewById(rootView, id);
      if (inputLeague == null) {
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

      id = R.id.input_match_scope;
      InputTeamInfoView inputMatchScope = ViewBindings.findChildViewById(rootView, id);
      if (inputMatchScope == null) {
        break missingId;
      }

      id = R.id.input_score_info;
      InputTeamInfoView inputScoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (inputScoreInfo == null) {
        break missingId;
      }

      id = R.id.iv_must_fill;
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

      id = R.id.ll_game_type_title;
      LinearLayout llGameTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGameTypeTitle == null) {
        break missingId;
      }

      id = R.id.rb_friendly_match;
      RadioButton rbFriendlyMatch = ViewBindings.findChildViewById(rootView, id);
      if (rbFriendlyMatch == null) {
        break missingId;
      }

      id = R.id.rb_league_match;
      RadioButton rbLeagueMatch = ViewBindings.findChildViewById(rootView, id);
      if (rbLeagueMatch == null) {
        break missingId;
      }

      id = R.id.rb_practice_match;
      RadioButton rbPracticeMatch = ViewBindings.findChildViewById(rootView, id);
      if (rbPracticeMatch == null) {
        break missingId;
      }

      id = R.id.rg_game_type;
      RadioGroup rgGameType = ViewBindings.findChildViewById(rootView, id);
      if (rgGameType == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // Reached only when all 23 lookups succeed; the root cast throws ClassCastException if the
      // layout's outer element is not a ConstraintLayout.
      return new ActivityCreateMatchBinding((ConstraintLayout) rootView, inputChooseAway,
          inputChooseHome, inputFootballOvertimeScore, inputFootballScore, inputLeague,
          inputMatchDate, inputMatchDesc, inputMatchPlace, inputMatchScope, inputScoreInfo,
          ivMustFill, llBottom, llFootballScore, llGameTypeTitle, rbFriendlyMatch, rbLeagueMatch,
          rbPracticeMatch, rgGameType, titleView, tvCancel, tvFootballScoreTitle, tvRechargeTeam,
          tvSave);
    }
    // Reached only by a break; getResourceName expands the failing id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; when it is thrown no binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
