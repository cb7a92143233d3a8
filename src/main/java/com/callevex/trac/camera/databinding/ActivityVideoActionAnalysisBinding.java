/*
 * Binds the activity_video_action_analysis layout, whose root is a VpSwipeRefreshLayout, to
 * fifteen typed fields. They cover the title bar controls, the edit row, the download row with its
 * progress label and its pause and cancel buttons, the player, the action list, the play-mode and
 * title labels and a BLView. bind looks up fourteen children by id, and it takes the refresh field
 * from the root itself instead of searching for it. Both inflate overloads end in bind, and the
 * result either has every field filled or is never built.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.callevex.common.view.VpSwipeRefreshLayout;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.player.LandLayoutVideo;

public final class ActivityVideoActionAnalysisBinding implements ViewBinding {
  @NonNull
  private final VpSwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final ImageView ivMoreMenu;

  @NonNull
  public final LinearLayout llDownloadingRoot;

  @NonNull
  public final LinearLayout llDrawEdit;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LandLayoutVideo playerView;

  /**
   * Holds the root view itself, not a separate child, so changes made through it and through
   * getRoot affect the same layout.
   */
  @NonNull
  public final VpSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvActionData;

  @NonNull
  public final BLTextView tvCancelDownload;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final BLTextView tvPauseDownload;

  @NonNull
  public final TextView tvPlayModel;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final BLView viewChooseWhiteChild;

  private ActivityVideoActionAnalysisBinding(@NonNull VpSwipeRefreshLayout rootView,
      @NonNull ImageView ivBack, @NonNull AppCompatImageView ivEdit, @NonNull ImageView ivMoreMenu,
      @NonNull LinearLayout llDownloadingRoot, @NonNull LinearLayout llDrawEdit,
      @NonNull LinearLayout llTitle, @NonNull LandLayoutVideo playerView,
      @NonNull VpSwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvActionData,
      @NonNull BLTextView tvCancelDownload, @NonNull TextView tvDownloadProgress,
      @NonNull BLTextView tvPauseDownload, @NonNull TextView tvPlayModel,
      @NonNull TextView tvVideoTitle, @NonNull BLView viewChooseWhiteChild) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivMoreMenu = ivMoreMenu;
    this.llDownloadingRoot = llDownloadingRoot;
    this.llDrawEdit = llDrawEdit;
    this.llTitle = llTitle;
    this.playerView = playerView;
    this.refreshLayout = refreshLayout;
    this.rvActionData = rvActionData;
    this.tvCancelDownload = tvCancelDownload;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvPauseDownload = tvPauseDownload;
    this.tvPlayModel = tvPlayModel;
    this.tvVideoTitle = tvVideoTitle;
    this.viewChooseWhiteChild = viewChooseWhiteChild;
  }

  @Override
  @NonNull
  public VpSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoActionAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoActionAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; a true attachToParent leads to an explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_action_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoActionAnalysisBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // The lookup order fixes which id is reported when several children are missing. For example,
    // if both iv_back and player_view are absent, the message names iv_back.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_more_menu;
      ImageView ivMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreMenu == null) {
        break missingId;
      }

      id = R.id.ll_downloading_root;
      LinearLayout llDownloadingRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadingRoot == null) {
        break missingId;
      }

      id = R.id.ll_draw_edit;
      LinearLayout llDrawEdit = ViewBindings.findChildViewById(rootView, id);
      if (llDrawEdit == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.player_view;
      LandLayoutVideo playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // No lookup happens here; the root is cast. If the root is not a VpSwipeRefreshLayout, the
      // ClassCastException comes after the first seven lookups have passed and before
      // rv_action_data is checked.
      VpSwipeRefreshLayout refreshLayout = (VpSwipeRefreshLayout) rootView;

      id = R.id.rv_action_data;
      RecyclerView rvActionData = ViewBindings.findChildViewById(rootView, id);
      if (rvActionData == null) {
        break missingId;
      }

      id = R.id.tv_cancel_download;
      BLTextView tvCancelDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_pause_download;
      BLTextView tvPauseDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseDownload == null) {
        break missingId;
      }

      id = R.id.tv_play_model;
      TextView tvPlayModel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayModel == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.view_choose_white_child;
      BLView viewChooseWhiteChild = ViewBindings.findChildViewById(rootView, id);
      if (viewChooseWhiteChild == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; since it is the same object as
      // refreshLayout, the two fields end up equal.
      return new ActivityVideoActionAnalysisBinding((VpSwipeRefreshLayout) rootView, ivBack, ivEdit,
          ivMoreMenu, llDownloadingRoot, llDrawEdit, llTitle, playerView, refreshLayout,
          rvActionData, tvCancelDownload, tvDownloadProgress, tvPauseDownload, tvPlayModel,
          tvVideoTitle, viewChooseWhiteChild);
    }
    // getResourceName maps the failing id back to a name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
