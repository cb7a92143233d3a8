/*
 * Binds vr_video_player_view into an existing parent rather than creating its own root. inflate
 * adds the layout's views to the parent, and bind uses that parent as the root to search. The
 * binding collects the VrVideoView, a seek bar, three text views, two image views and a constraint
 * Group. Its root type is plain View because the caller's parent can be any view. Every child must
 * be present or bind throws, naming the first id it could not find.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.vr.sdk.widgets.video.VrVideoView;
import com.callevex.trac.camera.R;

public final class VrVideoPlayerViewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, which after inflate is the caller's parent. getRoot therefore
   * returns that parent, not a view this class created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Group groupController;

  @NonNull
  public final AppCompatImageView ivController;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final VrVideoView playerView;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvCurrentPlayTime;

  @NonNull
  public final TextView tvPlayFast;

  @NonNull
  public final TextView tvPlayModel;

  private VrVideoPlayerViewBinding(@NonNull View rootView, @NonNull Group groupController,
      @NonNull AppCompatImageView ivController, @NonNull ImageView ivFullScreen,
      @NonNull VrVideoView playerView, @NonNull SeekBar seekbar,
      @NonNull TextView tvCurrentPlayTime, @NonNull TextView tvPlayFast,
      @NonNull TextView tvPlayModel) {
    this.rootView = rootView;
    this.groupController = groupController;
    this.ivController = ivController;
    this.ivFullScreen = ivFullScreen;
    this.playerView = playerView;
    this.seekbar = seekbar;
    this.tvCurrentPlayTime = tvCurrentPlayTime;
    this.tvPlayFast = tvPlayFast;
    this.tvPlayModel = tvPlayModel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VrVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no detached form here because the views go straight into parent, so a null parent
    // is rejected up front with a NullPointerException naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become the parent's
    // children. The returned view is ignored and bind searches from parent instead.
    inflater.inflate(R.layout.vr_video_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static VrVideoPlayerViewBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its id.
    int id;
    // If player_view is missing, group_controller, iv_controller and iv_full_screen are found
    // first, id is left at R.id.player_view, and the message names it. The three text views are
    // never tried.
    missingId: {
      id = R.id.group_controller;
      Group groupController = ViewBindings.findChildViewById(rootView, id);
      if (groupController == null) {
        break missingId;
      }

      id = R.id.iv_controller;
      AppCompatImageView ivController = ViewBindings.findChildViewById(rootView, id);
      if (ivController == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.player_view;
      VrVideoView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_current_play_time;
      TextView tvCurrentPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_play_fast;
      TextView tvPlayFast = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayFast == null) {
        break missingId;
      }

      id = R.id.tv_play_model;
      TextView tvPlayModel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayModel == null) {
        break missingId;
      }

      // No cast is needed because the root field is a plain View, so any parent type is accepted.
      return new VrVideoPlayerViewBinding(rootView, groupController, ivController, ivFullScreen,
          playerView, seekbar, tvCurrentPlayTime, tvPlayFast, tvPlayModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, with id naming the failed lookup through its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
