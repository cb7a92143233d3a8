/*
 * Binds the league_group_stage_content_layout row to typed final fields: a LinearLayout root with
 * a CircleImageView, an inner LinearLayout and five TextViews. The inflate overloads inflate the
 * layout, add it to a parent if asked, and delegate to bind. bind fetches each child by id and
 * throws with a named resource if any is absent. The binding keeps no state beyond these
 * references.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevex.trac.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LeagueGroupStageContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivTeamAvatar;

  @NonNull
  public final LinearLayout llTeamRoot;

  @NonNull
  public final TextView tvGoalsDif;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvWinLose;

  private LeagueGroupStageContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivTeamAvatar, @NonNull LinearLayout llTeamRoot,
      @NonNull TextView tvGoalsDif, @NonNull TextView tvScore, @NonNull TextView tvTeamName,
      @NonNull TextView tvTotalScore, @NonNull TextView tvWinLose) {
    this.rootView = rootView;
    this.ivTeamAvatar = ivTeamAvatar;
    this.llTeamRoot = llTeamRoot;
    this.tvGoalsDif = tvGoalsDif;
    this.tvScore = tvScore;
    this.tvTeamName = tvTeamName;
    this.tvTotalScore = tvTotalScore;
    this.tvWinLose = tvWinLose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeagueGroupStageContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot build layout params from the root's layout_ attributes,
    // so they are ignored until a container assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeagueGroupStageContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params are built; attaching happens below so
    // bind always receives the row root.
    View root = inflater.inflate(R.layout.league_group_stage_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeagueGroupStageContentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is not found.
    int id;
    // If ll_team_root is absent, the break leaves id equal to R.id.ll_team_root and the exception
    // names that view. The checks after it never run, so later missing views go unreported.
    missingId: {
      id = R.id.iv_team_avatar;
      // findChildViewById returns null for a missing id, which each null test catches. A view of
      // another class under the id throws ClassCastException at this assignment instead.
      CircleImageView ivTeamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAvatar == null) {
        break missingId;
      }

      id = R.id.ll_team_root;
      LinearLayout llTeamRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTeamRoot == null) {
        break missingId;
      }

      id = R.id.tv_goals_dif;
      TextView tvGoalsDif = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalsDif == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_win_lose;
      TextView tvWinLose = ViewBindings.findChildViewById(rootView, id);
      if (tvWinLose == null) {
        break missingId;
      }

      // Reaching this return means all seven children were found. The root cast requires the
      // layout root to be a LinearLayout.
      return new LeagueGroupStageContentLayoutBinding((LinearLayout) rootView, ivTeamAvatar,
          llTeamRoot, tvGoalsDif, tvScore, tvTeamName, tvTotalScore, tvWinLose);
    }
    // The numeric id is turned into its resource name so the message says which view is missing
    // rather than printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
