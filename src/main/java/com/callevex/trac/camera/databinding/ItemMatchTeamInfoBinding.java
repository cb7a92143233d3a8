/*
 * Binds the item_match_team_info layout, a LinearLayout root with nineteen required descendants:
 * four layouts, two CircleImageView avatars, one PAGView, ten text views and two plain Views. The
 * inflate overloads create the tree and call bind, which resolves the ids one by one and creates
 * the binding only when all nineteen are found. The first absent id stops bind with a
 * NullPointerException carrying its resource name, so later ids are not checked. The public final
 * fields then give direct typed access, and the class holds no other state.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.libpag.PAGView;

public final class ItemMatchTeamInfoBinding implements ViewBinding {
  /**
   * The same view passed to bind, after the cast; getRoot hands it out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final CircleImageView ivMyTeamAvatar;

  @NonNull
  public final CircleImageView ivOtherTeamAvatar;

  @NonNull
  public final PAGView ivPlaying;

  @NonNull
  public final LinearLayout llMyTeamInfo;

  @NonNull
  public final LinearLayout llOtherTeamInfo;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final BLTextView tvLeagueName;

  @NonNull
  public final TextView tvMatchState;

  @NonNull
  public final TextView tvMatchTime;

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
  public final BLTextView tvShareTag;

  /**
   * These two are plain View fields, so a view of any class carrying view_bottom or view_line
   * satisfies bind.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLine;

  /**
   * Takes twenty arguments: the root plus nineteen children, in the same order bind finds them.
   * Swapping two arguments of the same type, such as the two score TextViews, would still compile
   * but would bind the wrong view.
   */
  private ItemMatchTeamInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull CircleImageView ivMyTeamAvatar,
      @NonNull CircleImageView ivOtherTeamAvatar, @NonNull PAGView ivPlaying,
      @NonNull LinearLayout llMyTeamInfo, @NonNull LinearLayout llOtherTeamInfo,
      @NonNull LinearLayout llTag, @NonNull BLTextView tvLeagueName, @NonNull TextView tvMatchState,
      @NonNull TextView tvMatchTime, @NonNull TextView tvMatchType, @NonNull TextView tvMyTeamName,
      @NonNull TextView tvMyTeamScore, @NonNull BLTextView tvOpenAiState,
      @NonNull TextView tvOtherTeamName, @NonNull TextView tvOtherTeamScore,
      @NonNull BLTextView tvShareTag, @NonNull View viewBottom, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivMyTeamAvatar = ivMyTeamAvatar;
    this.ivOtherTeamAvatar = ivOtherTeamAvatar;
    this.ivPlaying = ivPlaying;
    this.llMyTeamInfo = llMyTeamInfo;
    this.llOtherTeamInfo = llOtherTeamInfo;
    this.llTag = llTag;
    this.tvLeagueName = tvLeagueName;
    this.tvMatchState = tvMatchState;
    this.tvMatchTime = tvMatchTime;
    this.tvMatchType = tvMatchType;
    this.tvMyTeamName = tvMyTeamName;
    this.tvMyTeamScore = tvMyTeamScore;
    this.tvOpenAiState = tvOpenAiState;
    this.tvOtherTeamName = tvOtherTeamName;
    this.tvOtherTeamScore = tvOtherTeamScore;
    this.tvShareTag = tvShareTag;
    this.viewBottom = viewBottom;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the result is detached and its root layout_ attributes have no
   * effect until the caller adds it with its own params.
   */
  @NonNull
  public static ItemMatchTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root for bind; with it true, the
    // parent would be returned instead.
    View root = inflater.inflate(R.layout.item_match_team_info, parent, false);
    // attachToParent set to true needs a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchTeamInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every break below leaves id set to the lookup that failed; with 19 checks, a missing
    // view_line is discovered only after the other 18 succeed.
    missingId: {
      id = R.id.cl_content;
      // findChildViewById is generic, so the assignment casts the found view; a view with this id
      // but a different class throws ClassCastException rather than taking the missing-view path.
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

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.tv_league_name;
      BLTextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tv_match_state;
      TextView tvMatchState = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchState == null) {
        break missingId;
      }

      id = R.id.tv_match_time;
      TextView tvMatchTime = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_share_tag;
      BLTextView tvShareTag = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTag == null) {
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

      // The cast requires the layout root to be a LinearLayout.
      return new ItemMatchTeamInfoBinding((LinearLayout) rootView, clContent, ivMyTeamAvatar,
          ivOtherTeamAvatar, ivPlaying, llMyTeamInfo, llOtherTeamInfo, llTag, tvLeagueName,
          tvMatchState, tvMatchTime, tvMatchType, tvMyTeamName, tvMyTeamScore, tvOpenAiState,
          tvOtherTeamName, tvOtherTeamScore, tvShareTag, viewBottom, viewLine);
    }
    // getResourceName yields a name such as package:id/view_line, so the message points at the
    // exact child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
