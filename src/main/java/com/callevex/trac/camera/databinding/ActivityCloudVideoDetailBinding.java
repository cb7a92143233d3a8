/*
 * Binds the activity_cloud_video_detail layout, whose root is itself a VpSwipeRefreshLayout. The
 * tree holds a title row, a player, a tab layout, a ViewPager, a download-progress group and
 * several action views. Inflating builds the tree and hands it to bind, which looks up nineteen
 * children by id in field order and stops at the first absent one. It then passes them with the
 * root to the private constructor. The binding holds references only; its shown code changes none
 * of the views.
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
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.callevex.common.view.VpSwipeRefreshLayout;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.player.LandLayoutVideo;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCloudVideoDetailBinding implements ViewBinding {
  @NonNull
  private final VpSwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final ImageView ivFavoriteState;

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

  @NonNull
  public final VpSwipeRefreshLayout refreshLayout;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final BLTextView tvAnalysisVideo;

  @NonNull
  public final BLTextView tvCancelDownload;

  @NonNull
  public final ImageView tvDescription;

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

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCloudVideoDetailBinding(@NonNull VpSwipeRefreshLayout rootView,
      @NonNull ImageView ivBack, @NonNull AppCompatImageView ivEdit,
      @NonNull ImageView ivFavoriteState, @NonNull ImageView ivMoreMenu,
      @NonNull LinearLayout llDownloadingRoot, @NonNull LinearLayout llDrawEdit,
      @NonNull LinearLayout llTitle, @NonNull LandLayoutVideo playerView,
      @NonNull VpSwipeRefreshLayout refreshLayout, @NonNull DslTabLayout tabLayout,
      @NonNull BLTextView tvAnalysisVideo, @NonNull BLTextView tvCancelDownload,
      @NonNull ImageView tvDescription, @NonNull TextView tvDownloadProgress,
      @NonNull BLTextView tvPauseDownload, @NonNull TextView tvPlayModel,
      @NonNull TextView tvVideoTitle, @NonNull BLView viewChooseWhiteChild, @NonNull View viewLine,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivFavoriteState = ivFavoriteState;
    this.ivMoreMenu = ivMoreMenu;
    this.llDownloadingRoot = llDownloadingRoot;
    this.llDrawEdit = llDrawEdit;
    this.llTitle = llTitle;
    this.playerView = playerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tvAnalysisVideo = tvAnalysisVideo;
    this.tvCancelDownload = tvCancelDownload;
    this.tvDescription = tvDescription;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvPauseDownload = tvPauseDownload;
    this.tvPlayModel = tvPlayModel;
    this.tvVideoTitle = tvVideoTitle;
    this.viewChooseWhiteChild = viewChooseWhiteChild;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public VpSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cloud_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudVideoDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    // If ivBack is present and ivEdit is absent, the break leaves id at R.id.iv_edit and the
    // message names iv_edit. Later views are never looked up in that case.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_favorite_state;
      ImageView ivFavoriteState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteState == null) {
        break missingId;
      }

      id = R.id.iv_more_menu;
      ImageView ivMoreMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoreMenu == null) {
        break missingId;
      }

      id = R.id.ll_downloading_root;
      LinearLayout llDownloadingRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDownloadingRoot == null) {
        break missingId;
      }

      id = R.id.ll_draw_edit;
      LinearLayout llDrawEdit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDrawEdit == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.player_view;
      // Cast to the app's player class, so any other class at player_view throws
      // ClassCastException instead of the missing-view message.
      LandLayoutVideo playerView = (LandLayoutVideo) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The swipe layout is the root itself, so it is cast rather than looked up by id. This cast
      // runs midway, after playerView and before tabLayout. A wrong root type therefore throws
      // ClassCastException only if the first eight lookups succeed; otherwise the missing-view
      // error comes first.
      VpSwipeRefreshLayout refreshLayout = (VpSwipeRefreshLayout) rootView;

      id = R.id.tab_layout;
      DslTabLayout tabLayout = (DslTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_analysis_video;
      BLTextView tvAnalysisVideo = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisVideo == null) {
        break missingId;
      }

      id = R.id.tv_cancel_download;
      BLTextView tvCancelDownload = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDownload == null) {
        break missingId;
      }

      id = R.id.tv_description;
      ImageView tvDescription = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_pause_download;
      BLTextView tvPauseDownload = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPauseDownload == null) {
        break missingId;
      }

      id = R.id.tv_play_model;
      TextView tvPlayModel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayModel == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.view_choose_white_child;
      BLView viewChooseWhiteChild = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (viewChooseWhiteChild == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object as refreshLayout, so
      // both constructor arguments point to one view.
      return new ActivityCloudVideoDetailBinding((VpSwipeRefreshLayout) rootView, ivBack, ivEdit,
          ivFavoriteState, ivMoreMenu, llDownloadingRoot, llDrawEdit, llTitle, playerView,
          refreshLayout, tabLayout, tvAnalysisVideo, tvCancelDownload, tvDescription,
          tvDownloadProgress, tvPauseDownload, tvPlayModel, tvVideoTitle, viewChooseWhiteChild,
          viewLine, viewPager);
    }
    // Reached only through a break. getResourceName gives the package:type/name form, so a missing
    // tab layout yields a message ending in id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
