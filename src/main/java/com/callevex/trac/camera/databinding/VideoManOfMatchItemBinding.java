/*
 * Binds a row rooted in a LinearLayout that shows paired home and away views (circle avatars, team
 * names, squad numbers and scores) plus an action name. The no-parent inflate delegates to the
 * three-argument form, which inflates detached, optionally attaches to parent and then calls bind.
 * bind resolves nine children in a fixed order and either returns a binding with all of them set
 * or throws naming the first child it could not find.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VideoManOfMatchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAwayAvatar;

  @NonNull
  public final CircleImageView ivHomeAvatar;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final BLTextView tvAwayScore;

  @NonNull
  public final TextView tvAwaySquadNumber;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final BLTextView tvHomeScore;

  @NonNull
  public final TextView tvHomeSquadNumber;

  @NonNull
  public final TextView tvHomeTeamName;

  /**
   * The home and away pairs share types, as do the four plain TextViews, so the argument order in
   * bind must match this list exactly; a swapped pair still compiles and shows one side's data in
   * the other's view.
   */
  private VideoManOfMatchItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAwayAvatar, @NonNull CircleImageView ivHomeAvatar,
      @NonNull TextView tvActionName, @NonNull BLTextView tvAwayScore,
      @NonNull TextView tvAwaySquadNumber, @NonNull TextView tvAwayTeamName,
      @NonNull BLTextView tvHomeScore, @NonNull TextView tvHomeSquadNumber,
      @NonNull TextView tvHomeTeamName) {
    this.rootView = rootView;
    this.ivAwayAvatar = ivAwayAvatar;
    this.ivHomeAvatar = ivHomeAvatar;
    this.tvActionName = tvActionName;
    this.tvAwayScore = tvAwayScore;
    this.tvAwaySquadNumber = tvAwaySquadNumber;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvHomeScore = tvHomeScore;
    this.tvHomeSquadNumber = tvHomeSquadNumber;
    this.tvHomeTeamName = tvHomeTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoManOfMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields an unattached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoManOfMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used here only for layout params, never for attaching.
    View root = inflater.inflate(R.layout.video_man_of_match_item, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where a null parent would fail on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoManOfMatchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Away views are looked up before home views, so if both avatars are missing the error names
      // iv_away_avatar.
      id = R.id.iv_away_avatar;
      CircleImageView ivAwayAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayAvatar == null) {
        break missingId;
      }

      id = R.id.iv_home_avatar;
      CircleImageView ivHomeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeAvatar == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_away_score;
      BLTextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tv_away_squad_number;
      TextView tvAwaySquadNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAwaySquadNumber == null) {
        break missingId;
      }

      id = R.id.tv_away_team_name;
      TextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tv_home_score;
      BLTextView tvHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tv_home_squad_number;
      TextView tvHomeSquadNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeSquadNumber == null) {
        break missingId;
      }

      id = R.id.tv_home_team_name;
      TextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type, and it happens
      // only after all nine children were found.
      return new VideoManOfMatchItemBinding((LinearLayout) rootView, ivAwayAvatar, ivHomeAvatar,
          tvActionName, tvAwayScore, tvAwaySquadNumber, tvAwayTeamName, tvHomeScore,
          tvHomeSquadNumber, tvHomeTeamName);
    }
    // Example: with every child but tv_home_squad_number present, the checks pass through
    // tv_home_score, break at the eighth lookup, and the message names tv_home_squad_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
