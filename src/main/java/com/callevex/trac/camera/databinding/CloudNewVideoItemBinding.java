/*
 * Binds the cloud_new_video_item layout, a LinearLayout root with thirteen required children, to
 * typed fields. inflate creates the tree, and bind looks up every child by id in declaration
 * order. If any lookup fails, bind stops and throws, naming that view. If all succeed, bind passes
 * the views to the private constructor. The only way to get an instance is through bind, so every
 * public field is set to a found view. Several fields use view classes from other libraries, and
 * the lookup casts to those exact types.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

public final class CloudNewVideoItemBinding implements ViewBinding {
  /**
   * Kept private and exposed as LinearLayout through getRoot, so callers cannot reassign it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCoverRoot;

  @NonNull
  public final BLFrameLayout flPlayingRoot;

  @NonNull
  public final ImageView ivFavoriteState;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final PAGView ivVideoPlaying;

  @NonNull
  public final RichText tvAnalysisVideo;

  @NonNull
  public final TextView tvGameInfo;

  @NonNull
  public final BLTextView tvOpenAiState;

  @NonNull
  public final RichText tvUpdateBelong;

  @NonNull
  public final TextView tvVideoDescription;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final BLTextView tvVideoTag;

  @NonNull
  public final TextView tvVideoTotalTime;

  /**
   * Private so instances come only from bind, after every child has been found. The argument order
   * must match the call in bind, since several parameters share a type.
   */
  private CloudNewVideoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCoverRoot, @NonNull BLFrameLayout flPlayingRoot,
      @NonNull ImageView ivFavoriteState, @NonNull ImageView ivVideoCover,
      @NonNull PAGView ivVideoPlaying, @NonNull RichText tvAnalysisVideo,
      @NonNull TextView tvGameInfo, @NonNull BLTextView tvOpenAiState,
      @NonNull RichText tvUpdateBelong, @NonNull TextView tvVideoDescription,
      @NonNull TextView tvVideoName, @NonNull BLTextView tvVideoTag,
      @NonNull TextView tvVideoTotalTime) {
    this.rootView = rootView;
    this.clCoverRoot = clCoverRoot;
    this.flPlayingRoot = flPlayingRoot;
    this.ivFavoriteState = ivFavoriteState;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoPlaying = ivVideoPlaying;
    this.tvAnalysisVideo = tvAnalysisVideo;
    this.tvGameInfo = tvGameInfo;
    this.tvOpenAiState = tvOpenAiState;
    this.tvUpdateBelong = tvUpdateBelong;
    this.tvVideoDescription = tvVideoDescription;
    this.tvVideoName = tvVideoName;
    this.tvVideoTag = tvVideoTag;
    this.tvVideoTotalTime = tvVideoTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams. The container
   * that later adds the view supplies them.
   */
  @NonNull
  public static CloudNewVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudNewVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds params for that container without adding the
    // view. The manual addView below does the attaching only when requested and throws if parent
    // is null.
    View root = inflater.inflate(R.layout.cloud_new_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudNewVideoItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Thirteen lookups run in field order. Each records its id before searching, so the first null
    // one breaks out with that id. For example, if iv_video_cover and tv_game_info are both
    // absent, the search stops at iv_video_cover and later views are never looked up.
    missingId: {
      id = R.id.cl_cover_root;
      // The generic result is cast to ConstraintLayout on assignment. A view with this id of
      // another class throws ClassCastException instead of breaking out.
      ConstraintLayout clCoverRoot = ViewBindings.findChildViewById(rootView, id);
      if (clCoverRoot == null) {
        break missingId;
      }

      id = R.id.fl_playing_root;
      BLFrameLayout flPlayingRoot = ViewBindings.findChildViewById(rootView, id);
      if (flPlayingRoot == null) {
        break missingId;
      }

      id = R.id.iv_favorite_state;
      ImageView ivFavoriteState = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteState == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_playing;
      // As with every lookup here, the declared type must match the layout's view class, or the
      // assignment throws ClassCastException.
      PAGView ivVideoPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlaying == null) {
        break missingId;
      }

      id = R.id.tv_analysis_video;
      RichText tvAnalysisVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisVideo == null) {
        break missingId;
      }

      id = R.id.tv_game_info;
      TextView tvGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGameInfo == null) {
        break missingId;
      }

      id = R.id.tv_open_ai_state;
      BLTextView tvOpenAiState = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAiState == null) {
        break missingId;
      }

      id = R.id.tv_update_belong;
      RichText tvUpdateBelong = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateBelong == null) {
        break missingId;
      }

      id = R.id.tv_video_description;
      TextView tvVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDescription == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_tag;
      BLTextView tvVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTag == null) {
        break missingId;
      }

      id = R.id.tv_video_total_time;
      TextView tvVideoTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTotalTime == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new CloudNewVideoItemBinding((LinearLayout) rootView, clCoverRoot, flPlayingRoot,
          ivFavoriteState, ivVideoCover, ivVideoPlaying, tvAnalysisVideo, tvGameInfo, tvOpenAiState,
          tvUpdateBelong, tvVideoDescription, tvVideoName, tvVideoTag, tvVideoTotalTime);
    }
    // Turns the recorded id into its package:type/entry name for the message.
    // Resources.NotFoundException is thrown if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
