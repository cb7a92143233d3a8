/*
 * Gives typed access to the views of the dialog_live_scoring_update_team_score layout: four
 * EditText inputs, the LinearLayout rows around them, TextView labels, a back ImageView and a
 * BLTextView. Either inflate method inflates the layout and passes the result to bind, and a
 * caller with an inflated view can call bind directly. bind requires all seventeen children,
 * overtime ones included, so removing any of them from the layout makes bind throw instead of
 * returning a partly filled object. Fields are final and never reassigned.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

public final class DialogLiveScoringUpdateTeamScoreBinding implements ViewBinding {
  /**
   * Handed out by getRoot; bind's cast means the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four EditText fields are the input views themselves, so reading their text gives whatever
   * is currently entered, not a copy taken at bind time.
   */
  @NonNull
  public final EditText edtAwayScore;

  @NonNull
  public final EditText edtHomeScore;

  @NonNull
  public final EditText edtOvertimeAwayScore;

  @NonNull
  public final EditText edtOvertimeHomeScore;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAway;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llOvertimeAway;

  @NonNull
  public final LinearLayout llOvertimeHome;

  @NonNull
  public final LinearLayout llOvertimeScoreTitle;

  @NonNull
  public final LinearLayout llScoreTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvHomeTeamName;

  @NonNull
  public final TextView tvOvertimeAwayTeamName;

  @NonNull
  public final TextView tvOvertimeHomeTeamName;

  @NonNull
  public final BLTextView tvSave;

  /**
   * Reachable only from bind, after each argument has been found non-null.
   */
  private DialogLiveScoringUpdateTeamScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtAwayScore, @NonNull EditText edtHomeScore,
      @NonNull EditText edtOvertimeAwayScore, @NonNull EditText edtOvertimeHomeScore,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAway, @NonNull LinearLayout llHome,
      @NonNull LinearLayout llOvertimeAway, @NonNull LinearLayout llOvertimeHome,
      @NonNull LinearLayout llOvertimeScoreTitle, @NonNull LinearLayout llScoreTitle,
      @NonNull LinearLayout llTitle, @NonNull TextView tvAwayTeamName,
      @NonNull TextView tvHomeTeamName, @NonNull TextView tvOvertimeAwayTeamName,
      @NonNull TextView tvOvertimeHomeTeamName, @NonNull BLTextView tvSave) {
    this.rootView = rootView;
    this.edtAwayScore = edtAwayScore;
    this.edtHomeScore = edtHomeScore;
    this.edtOvertimeAwayScore = edtOvertimeAwayScore;
    this.edtOvertimeHomeScore = edtOvertimeHomeScore;
    this.ivBack = ivBack;
    this.llAway = llAway;
    this.llHome = llHome;
    this.llOvertimeAway = llOvertimeAway;
    this.llOvertimeHome = llOvertimeHome;
    this.llOvertimeScoreTitle = llOvertimeScoreTitle;
    this.llScoreTitle = llScoreTitle;
    this.llTitle = llTitle;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvOvertimeAwayTeamName = tvOvertimeAwayTeamName;
    this.tvOvertimeHomeTeamName = tvOvertimeHomeTeamName;
    this.tvSave = tvSave;
  }

  /**
   * Returns the same root on every call; this view, not parent, is what to show or attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root without a parent and unattached; its XML layout_ attributes have no container
   * and are ignored until the caller adds it somewhere.
   */
  @NonNull
  public static DialogLiveScoringUpdateTeamScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static DialogLiveScoringUpdateTeamScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout parameters; false keeps the
    // view detached until the check below.
    View root = inflater.inflate(R.layout.dialog_live_scoring_update_team_score, parent, false);
    // Attaching manually keeps root as the layout's own root, which bind needs; inflating with
    // true would return parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if ll_overtime_home is absent, the first eight lookups succeed and the ninth breaks
   * with id holding that view's ID, so the exception names ll_overtime_home.
   */
  @NonNull
  public static DialogLiveScoringUpdateTeamScoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks to the single error path after this block, so the constructor
    // runs only when all seventeen views exist.
    missingId: {
      // Setting id before each lookup keeps it equal to the ID being searched when a break
      // happens.
      id = R.id.edt_away_score;
      EditText edtAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (edtAwayScore == null) {
        break missingId;
      }

      id = R.id.edt_home_score;
      EditText edtHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (edtHomeScore == null) {
        break missingId;
      }

      id = R.id.edt_overtime_away_score;
      EditText edtOvertimeAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (edtOvertimeAwayScore == null) {
        break missingId;
      }

      id = R.id.edt_overtime_home_score;
      EditText edtOvertimeHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (edtOvertimeHomeScore == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_away;
      LinearLayout llAway = ViewBindings.findChildViewById(rootView, id);
      if (llAway == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_overtime_away;
      LinearLayout llOvertimeAway = ViewBindings.findChildViewById(rootView, id);
      if (llOvertimeAway == null) {
        break missingId;
      }

      id = R.id.ll_overtime_home;
      LinearLayout llOvertimeHome = ViewBindings.findChildViewById(rootView, id);
      if (llOvertimeHome == null) {
        break missingId;
      }

      id = R.id.ll_overtime_score_title;
      LinearLayout llOvertimeScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (llOvertimeScoreTitle == null) {
        break missingId;
      }

      id = R.id.ll_score_title;
      LinearLayout llScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (llScoreTitle == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      id = R.id.tv_overtime_away_team_name;
      TextView tvOvertimeAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvOvertimeAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tv_overtime_home_team_name;
      TextView tvOvertimeHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvOvertimeHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a missing child is reported
      // ahead of a root-type mismatch.
      return new DialogLiveScoringUpdateTeamScoreBinding((ConstraintLayout) rootView, edtAwayScore,
          edtHomeScore, edtOvertimeAwayScore, edtOvertimeHomeScore, ivBack, llAway, llHome,
          llOvertimeAway, llOvertimeHome, llOvertimeScoreTitle, llScoreTitle, llTitle,
          tvAwayTeamName, tvHomeTeamName, tvOvertimeAwayTeamName, tvOvertimeHomeTeamName, tvSave);
    }
    // getResourceName gives the package:type/entry form, for example
    // "com.callevex.trac.camera:id/tv_save".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of either inflate method see this exception too, since both go through bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
