/*
 * Holds typed references to the views of the item_league_match_team_info layout, whose root is a
 * LinearLayout, so callers can fill its twenty named children without looking each one up again.
 * Both inflate overloads end in bind. bind resolves all twenty ids first and only then calls the
 * private constructor, so a returned binding has every field set. A layout lacking any of those
 * ids makes bind throw rather than return a partly filled object.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.noober.background.view.BLTextView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

/**
 * Instances come only from bind, since the constructor is private, and every view field is final,
 * so a binding stays tied to the one view tree it was made from.
 */
public final class ItemLeagueMatchTeamInfoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final CircleImageView ivMyTeamAvatar;

  @NonNull
  public final CircleImageView ivOtherTeamAvatar;

  /**
   * Held as a libpag PAGView, so callers use that library's animation API on it rather than
   * ImageView methods.
   */
  @NonNull
  public final PAGView ivPlaying;

  @NonNull
  public final AppCompatImageView ivTrash;

  @NonNull
  public final LinearLayout llMyTeamInfo;

  @NonNull
  public final LinearLayout llOtherTeamInfo;

  @NonNull
  public final TextView tvMatchName;

  @NonNull
  public final TextView tvMatchState;

  @NonNull
  public final RichText tvMatchTime;

  @NonNull
  public final TextView tvMatchType;

  @NonNull
  public final TextView tvMyTeamName;

  @NonNull
  public final TextView tvMyTeamScore;

  @NonNull
  public final BLTextView tvOpenAiState;

  @NonNull
  public final TextView tvOtherTeamName;

  @NonNull
  public final TextView tvOtherTeamScore;

  @NonNull
  public final BLTextView tvTag;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLine;

  /**
   * Declared as the legacy Space widget, so it only takes up room in the layout and draws nothing.
   */
  @NonNull
  public final Space viewTopLine;

  /**
   * Only stores references and does no lookups or null checks of its own; it relies on bind having
   * verified each view first.
   */
  private ItemLeagueMatchTeamInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull CircleImageView ivMyTeamAvatar,
      @NonNull CircleImageView ivOtherTeamAvatar, @NonNull PAGView ivPlaying,
      @NonNull AppCompatImageView ivTrash, @NonNull LinearLayout llMyTeamInfo,
      @NonNull LinearLayout llOtherTeamInfo, @NonNull TextView tvMatchName,
      @NonNull TextView tvMatchState, @NonNull RichText tvMatchTime, @NonNull TextView tvMatchType,
      @NonNull TextView tvMyTeamName, @NonNull TextView tvMyTeamScore,
      @NonNull BLTextView tvOpenAiState, @NonNull TextView tvOtherTeamName,
      @NonNull TextView tvOtherTeamScore, @NonNull BLTextView tvTag, @NonNull View viewBottom,
      @NonNull View viewLine, @NonNull Space viewTopLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivMyTeamAvatar = ivMyTeamAvatar;
    this.ivOtherTeamAvatar = ivOtherTeamAvatar;
    this.ivPlaying = ivPlaying;
    this.ivTrash = ivTrash;
    this.llMyTeamInfo = llMyTeamInfo;
    this.llOtherTeamInfo = llOtherTeamInfo;
    this.tvMatchName = tvMatchName;
    this.tvMatchState = tvMatchState;
    this.tvMatchTime = tvMatchTime;
    this.tvMatchType = tvMatchType;
    this.tvMyTeamName = tvMyTeamName;
    this.tvMyTeamScore = tvMyTeamScore;
    this.tvOpenAiState = tvOpenAiState;
    this.tvOtherTeamName = tvOtherTeamName;
    this.tvOtherTeamScore = tvOtherTeamScore;
    this.tvTag = tvTag;
    this.viewBottom = viewBottom;
    this.viewLine = viewLine;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout_* attributes have no container to resolve
   * against; use the three-argument form when the view will sit in a known parent.
   */
  @NonNull
  public static ItemLeagueMatchTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueMatchTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is still passed so the root gets layout
    // params generated for that parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_league_match_team_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueMatchTeamInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // In this labeled block, each failed lookup breaks to the code after it with id still holding
    // the id being looked up, so no separate flag or name variable is needed.
    missingId: {
      // findChildViewById returns null rather than throwing when no descendant has the id. The
      // lookup order only decides which id is reported when several are missing: if both
      // cl_content and tv_tag are absent, the error names cl_content.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_my_team_avatar;
      CircleImageView ivMyTeamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyTeamAvatar == null) {
        break missingId;
      }

      id = R.id.iv_other_team_avatar;
      CircleImageView ivOtherTeamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherTeamAvatar == null) {
        break missingId;
      }

      id = R.id.iv_playing;
      PAGView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.iv_trash;
      AppCompatImageView ivTrash = ViewBindings.findChildViewById(rootView, id);
      if (ivTrash == null) {
        break missingId;
      }

      id = R.id.ll_my_team_info;
      LinearLayout llMyTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMyTeamInfo == null) {
        break missingId;
      }

      id = R.id.ll_other_team_info;
      LinearLayout llOtherTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOtherTeamInfo == null) {
        break missingId;
      }

      id = R.id.tv_match_name;
      TextView tvMatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchName == null) {
        break missingId;
      }

      id = R.id.tv_match_state;
      TextView tvMatchState = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchState == null) {
        break missingId;
      }

      id = R.id.tv_match_time;
      RichText tvMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTime == null) {
        break missingId;
      }

      id = R.id.tv_match_type;
      TextView tvMatchType = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchType == null) {
        break missingId;
      }

      id = R.id.tv_my_team_name;
      TextView tvMyTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTeamName == null) {
        break missingId;
      }

      id = R.id.tv_my_team_score;
      TextView tvMyTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTeamScore == null) {
        break missingId;
      }

      id = R.id.tv_open_ai_state;
      BLTextView tvOpenAiState = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAiState == null) {
        break missingId;
      }

      id = R.id.tv_other_team_name;
      TextView tvOtherTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTeamName == null) {
        break missingId;
      }

      id = R.id.tv_other_team_score;
      TextView tvOtherTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTeamScore == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      BLTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      Space viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // The cast assumes the passed view is this layout's LinearLayout root; binding any other
      // view type throws ClassCastException here, after all lookups have succeeded.
      return new ItemLeagueMatchTeamInfoBinding((LinearLayout) rootView, clContent, ivMyTeamAvatar,
          ivOtherTeamAvatar, ivPlaying, ivTrash, llMyTeamInfo, llOtherTeamInfo, tvMatchName,
          tvMatchState, tvMatchTime, tvMatchType, tvMyTeamName, tvMyTeamScore, tvOpenAiState,
          tvOtherTeamName, tvOtherTeamScore, tvTag, viewBottom, viewLine, viewTopLine);
    }
    // getResourceName gives the full package:type/entry form, for example a name ending in
    // id/iv_trash when iv_trash was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout and binding that don't match fail at bind time, not later as a
    // null field; no instance is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
