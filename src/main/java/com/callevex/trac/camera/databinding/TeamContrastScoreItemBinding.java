/*
 * Inflates team_contrast_score_item or binds an existing view, giving typed access to its
 * ConstraintLayout root, two ProgressBars and three TextViews. Control runs from either inflate
 * overload into bind, which looks up each child in a fixed order. It builds the binding only when
 * all five are found, and otherwise reports the first missing id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TeamContrastScoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbAwayTeam;

  @NonNull
  public final ProgressBar pbHomeTeam;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvHomeScore;

  private TeamContrastScoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbAwayTeam, @NonNull ProgressBar pbHomeTeam,
      @NonNull TextView tvActionName, @NonNull TextView tvAwayScore,
      @NonNull TextView tvHomeScore) {
    this.rootView = rootView;
    this.pbAwayTeam = pbAwayTeam;
    this.pbHomeTeam = pbHomeTeam;
    this.tvActionName = tvActionName;
    this.tvAwayScore = tvAwayScore;
    this.tvHomeScore = tvHomeScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamContrastScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamContrastScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, and the addView below does it
    // instead, so a null parent combined with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.team_contrast_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamContrastScoreItemBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the id of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.pb_away_team;
      ProgressBar pbAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (pbAwayTeam == null) {
        break missingId;
      }

      id = R.id.pb_home_team;
      ProgressBar pbHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (pbHomeTeam == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_away_score;
      TextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tv_home_score;
      TextView tvHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScore == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and any other root type fails here
      // with ClassCastException.
      return new TeamContrastScoreItemBinding((ConstraintLayout) rootView, pbAwayTeam, pbHomeTeam,
          tvActionName, tvAwayScore, tvHomeScore);
    }
    // Example: if pb_home_team is absent, the block breaks at the second lookup with id set to
    // R.id.pb_home_team, and the message names that resource even when later views such as
    // tv_action_name are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
