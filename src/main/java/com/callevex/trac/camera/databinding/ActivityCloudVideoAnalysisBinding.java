/*
 * Binds the activity_cloud_video_analysis layout: a frame container, a title row with a back
 * image, a player view, and two image views that may be absent from the inflated tree. The inflate
 * overloads create the tree and defer to bind, which resolves children by id and builds the
 * binding through the private constructor. Four children are required and two are optional, so
 * callers get a binding even when those two are missing.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.noober.background.view.BLFrameLayout;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.player.VideoAnalysisSeekBarEventPlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCloudVideoAnalysisBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BLFrameLayout flBottom;

  /**
   * Null when the inflated tree has no R.id.fullscreen child, so callers must check it before use.
   */
  @Nullable
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivBack;

  /**
   * Null when the tree lacks R.id.iv_draw_edit, so it must be checked before use, like fullscreen.
   */
  @Nullable
  public final AppCompatImageView ivDrawEdit;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final VideoAnalysisSeekBarEventPlayerView playerView;

  private ActivityCloudVideoAnalysisBinding(@NonNull View rootView,
      @NonNull BLFrameLayout flBottom, @Nullable ImageView fullscreen, @NonNull ImageView ivBack,
      @Nullable AppCompatImageView ivDrawEdit, @NonNull LinearLayout llTitle,
      @NonNull VideoAnalysisSeekBarEventPlayerView playerView) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.fullscreen = fullscreen;
    this.ivBack = ivBack;
    this.ivDrawEdit = ivDrawEdit;
    this.llTitle = llTitle;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudVideoAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudVideoAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so the returned root is the layout's own top view,
    // not parent. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_cloud_video_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudVideoAnalysisBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id; fullscreen and
    // ivDrawEdit are optional.
    int id;
    missingId: {
      id = R.id.fl_bottom;
      BLFrameLayout flBottom = (BLFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      // Looked up without assigning id, so a missing fullscreen never reaches the error path. id
      // still names the last required view checked, fl_bottom, which has already been found.
      ImageView fullscreen = (ImageView) ViewBindings.findChildViewById(rootView,
          R.id.fullscreen);

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Same pattern as fullscreen. A view of another class at iv_draw_edit still fails the cast,
      // even though its absence is allowed.
      AppCompatImageView ivDrawEdit = (AppCompatImageView) ViewBindings.findChildViewById(
          rootView, R.id.iv_draw_edit);

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.player_view;
      // Cast to the app's own player class, so a different class at player_view throws
      // ClassCastException rather than the missing-view error.
      VideoAnalysisSeekBarEventPlayerView playerView =
          (VideoAnalysisSeekBarEventPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new ActivityCloudVideoAnalysisBinding(rootView, flBottom, fullscreen, ivBack,
          ivDrawEdit, llTitle, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
