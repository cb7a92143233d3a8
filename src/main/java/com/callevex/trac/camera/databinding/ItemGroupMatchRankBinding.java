/*
 * Wraps the item_group_match_rank layout, a BLLinearLayout root with a circular avatar, a touch
 * image and six text views for index, team name, win/lose, score, clean score and total score.
 * Both inflate overloads pass the new root to bind. bind looks up the eight children one by one,
 * in the order the fields are declared, and stops at the first missing one. Only when all eight
 * are found does it call the private constructor, so every public field of a returned binding is
 * non-null.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGroupMatchRankBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivTouch;

  @NonNull
  public final AppCompatTextView tvCleanScore;

  @NonNull
  public final AppCompatTextView tvIndex;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvTeamName;

  @NonNull
  public final AppCompatTextView tvTotalScore;

  @NonNull
  public final AppCompatTextView tvWinLose;

  /**
   * Private so that instances come only from bind, after every child has been found.
   */
  private ItemGroupMatchRankBinding(@NonNull BLLinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull AppCompatImageView ivTouch,
      @NonNull AppCompatTextView tvCleanScore, @NonNull AppCompatTextView tvIndex,
      @NonNull AppCompatTextView tvScore, @NonNull AppCompatTextView tvTeamName,
      @NonNull AppCompatTextView tvTotalScore, @NonNull AppCompatTextView tvWinLose) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivTouch = ivTouch;
    this.tvCleanScore = tvCleanScore;
    this.tvIndex = tvIndex;
    this.tvScore = tvScore;
    this.tvTeamName = tvTeamName;
    this.tvTotalScore = tvTotalScore;
    this.tvWinLose = tvWinLose;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMatchRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMatchRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, using parent only for layout params; when
    // attachToParent is true it is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_group_match_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMatchRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id before the lookup so that a break leaves the failing id behind;
      // with eight lookups, the first absent one in this order is the one reported even if later
      // ones are missing too.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_touch;
      AppCompatImageView ivTouch = ViewBindings.findChildViewById(rootView, id);
      if (ivTouch == null) {
        break missingId;
      }

      id = R.id.tv_clean_score;
      AppCompatTextView tvCleanScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanScore == null) {
        break missingId;
      }

      // Example: if the first three views exist but tv_index and tv_win_lose are both missing, the
      // break here leaves id as R.id.tv_index and tv_win_lose is never checked.
      id = R.id.tv_index;
      AppCompatTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      AppCompatTextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      AppCompatTextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_win_lose;
      AppCompatTextView tvWinLose = ViewBindings.findChildViewById(rootView, id);
      if (tvWinLose == null) {
        break missingId;
      }

      // The root must be a BLLinearLayout; any other type throws ClassCastException here.
      return new ItemGroupMatchRankBinding((BLLinearLayout) rootView, ivAvatar, ivTouch,
          tvCleanScore, tvIndex, tvScore, tvTeamName, tvTotalScore, tvWinLose);
    }
    // The resource name makes the message readable instead of showing a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
