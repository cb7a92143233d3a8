/*
 * Gives typed access to the fifteen child views of the score_bar_layout_view layout. Unlike a
 * standalone inflate, the layout's content is inflated straight into a caller-supplied parent, and
 * that parent becomes the binding's root. bind then looks up each child by id under that root and
 * throws on the first one missing, so a returned instance never has a null field.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.callevex.trac.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for {@code score_bar_layout_view.xml}.
 */
public final class ScoreBarLayoutViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view the caller handed to bind; after inflate
   * it is the parent container itself, not a view from the layout.
   */
  private final View rootView;

  /**
   * Each public field below is the descendant with the matching id, found once in bind.
   */
  public final ConstraintLayout clScoreTop;

  /**
   * The color fields use the BL view types and the avatars use CircleImageView, so the layout's
   * views with these ids must be of those classes or the assignment in bind throws
   * ClassCastException.
   */
  public final BLView ivAwayColor;

  public final ImageView ivAwayColorFit;

  public final CircleImageView ivAwayTeamAvatar;

  public final BLView ivHomeColor;

  public final ImageView ivHomeColorFit;

  public final CircleImageView ivHomeTeamAvatar;

  public final BLLinearLayout llSectionInfo;

  public final TextView tvAwayScore;

  public final TextView tvAwayTeamName;

  public final TextView tvHomeScore;

  public final TextView tvHomeTeamName;

  public final BLTextView tvRoundLeftTime;

  public final TextView tvSectionInfo;

  public final TextView tvSectionLeftTime;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ScoreBarLayoutViewBinding(View rootView, ConstraintLayout clScoreTop,
      BLView ivAwayColor, ImageView ivAwayColorFit,
      CircleImageView ivAwayTeamAvatar, BLView ivHomeColor,
      ImageView ivHomeColorFit, CircleImageView ivHomeTeamAvatar,
      BLLinearLayout llSectionInfo, TextView tvAwayScore,
      TextView tvAwayTeamName, TextView tvHomeScore,
      TextView tvHomeTeamName, BLTextView tvRoundLeftTime,
      TextView tvSectionInfo, TextView tvSectionLeftTime) {
    this.rootView = rootView;
    this.clScoreTop = clScoreTop;
    this.ivAwayColor = ivAwayColor;
    this.ivAwayColorFit = ivAwayColorFit;
    this.ivAwayTeamAvatar = ivAwayTeamAvatar;
    this.ivHomeColor = ivHomeColor;
    this.ivHomeColorFit = ivHomeColorFit;
    this.ivHomeTeamAvatar = ivHomeTeamAvatar;
    this.llSectionInfo = llSectionInfo;
    this.tvAwayScore = tvAwayScore;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvHomeScore = tvHomeScore;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvRoundLeftTime = tvRoundLeftTime;
    this.tvSectionInfo = tvSectionInfo;
    this.tvSectionLeftTime = tvSectionLeftTime;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is refused up front because the layout is attached to it. inflate with a parent
   * and no attach flag adds the inflated views to parent, and bind(parent) then searches the whole
   * parent. If parent already holds views with the same ids, the first match in child order wins.
   */
  public static ScoreBarLayoutViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The View this call returns is not kept; the binding is built from parent, not from the
    // inflated result.
    inflater.inflate(R.layout.score_bar_layout_view, parent);
    return bind(parent);
  }

  /**
   * No cast is applied to the root, so any View is accepted. A root that is not a ViewGroup has no
   * children, so the first lookup fails and the exception names cl_score_top.
   */
  public static ScoreBarLayoutViewBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported below.
    int id;
    missingId: {
      id = R.id.cl_score_top;
      ConstraintLayout clScoreTop = ViewBindings.findChildViewById(rootView, id);
      if (clScoreTop == null) {
        break missingId;
      }

      id = R.id.iv_away_color;
      BLView ivAwayColor = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayColor == null) {
        break missingId;
      }

      id = R.id.iv_away_color_fit;
      ImageView ivAwayColorFit = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayColorFit == null) {
        break missingId;
      }

      id = R.id.iv_away_team_avatar;
      CircleImageView ivAwayTeamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayTeamAvatar == null) {
        break missingId;
      }

      id = R.id.iv_home_color;
      BLView ivHomeColor = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeColor == null) {
        break missingId;
      }

      id = R.id.iv_home_color_fit;
      ImageView ivHomeColorFit = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeColorFit == null) {
        break missingId;
      }

      id = R.id.iv_home_team_avatar;
      CircleImageView ivHomeTeamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamAvatar == null) {
        break missingId;
      }

      id = R.id.ll_section_info;
      BLLinearLayout llSectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSectionInfo == null) {
        break missingId;
      }

      id = R.id.tv_away_score;
      TextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tv_away_team_name;
      TextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tv_home_score;
      TextView tvHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tv_home_team_name;
      TextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tv_round_left_time;
      BLTextView tvRoundLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_section_info;
      TextView tvSectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionInfo == null) {
        break missingId;
      }

      id = R.id.tv_section_left_time;
      TextView tvSectionLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionLeftTime == null) {
        break missingId;
      }

      return new ScoreBarLayoutViewBinding(rootView, clScoreTop, ivAwayColor, ivAwayColorFit,
          ivAwayTeamAvatar, ivHomeColor, ivHomeColorFit, ivHomeTeamAvatar, llSectionInfo,
          tvAwayScore, tvAwayTeamName, tvHomeScore, tvHomeTeamName, tvRoundLeftTime, tvSectionInfo,
          tvSectionLeftTime);
    }
    // id holds the lookup that failed; its resource name completes the message, for example ending
    // in id/tv_home_score when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
