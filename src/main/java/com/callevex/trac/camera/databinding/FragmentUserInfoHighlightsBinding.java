/*
 * Wraps the views of the fragment_user_info_highlights layout in one object with typed, non-null
 * fields. A caller either inflates the layout through one of the two inflate methods, which both
 * end in bind, or passes an already inflated view straight to bind. bind looks up every required
 * id under the root in a fixed order, and stops at the first one that is not found. It then throws
 * with that id's resource name, so callers get either a fully populated binding or an exception,
 * never a partial one. Apart from the private root, whose only reader is getRoot, every field is
 * public and final, and each is set once.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.player.LandLayoutVideo;
import com.callevex.trac.camera.view.DisableParentLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentUserInfoHighlightsBinding implements ViewBinding {
  /**
   * The layout root as handed to bind. It is cast to FrameLayout there, so a root of any other
   * class fails with ClassCastException only after all the id lookups have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the first id that bind checks. If it is absent, no other lookup runs and the exception
   * names cl_video_root.
   */
  @NonNull
  public final ConstraintLayout clVideoRoot;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivFavoriteState;

  @NonNull
  public final AppCompatImageView ivMoreMenu;

  @NonNull
  public final LinearLayout llDownloadingRoot;

  @NonNull
  public final LinearLayout llDrawEdit;

  @NonNull
  public final BLLinearLayout llEndTime;

  @NonNull
  public final BLLinearLayout llStartTime;

  @NonNull
  public final DisableParentLinearLayout llTabContainer;

  @NonNull
  public final BLLinearLayout llTabLayout;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * The generic result of findChildViewById is cast to this project type on assignment, so a view
   * with this id but of another class makes bind throw ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final LandLayoutVideo playerView;

  @NonNull
  public final BLRadioButton rbtMatch;

  @NonNull
  public final BLRadioButton rbtTrain;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BLRadioGroup rgbVideo;

  @NonNull
  public final RecyclerView rvSecondTab;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final BLTextView tvCancelDownload;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvNoDataRoot;

  @NonNull
  public final BLTextView tvPauseDownload;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvVideoTitle;

  @NonNull
  public final BLView viewChooseWhiteChild;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies it. It is also the last
   * id that bind checks.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only caller, and every argument has already been checked non-null. The
   * parameters follow the same order as the fields and as the lookups in bind.
   */
  private FragmentUserInfoHighlightsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clVideoRoot, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivFavoriteState, @NonNull AppCompatImageView ivMoreMenu,
      @NonNull LinearLayout llDownloadingRoot, @NonNull LinearLayout llDrawEdit,
      @NonNull BLLinearLayout llEndTime, @NonNull BLLinearLayout llStartTime,
      @NonNull DisableParentLinearLayout llTabContainer, @NonNull BLLinearLayout llTabLayout,
      @NonNull LinearLayout llTitle, @NonNull LandLayoutVideo playerView,
      @NonNull BLRadioButton rbtMatch, @NonNull BLRadioButton rbtTrain,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull BLRadioGroup rgbVideo,
      @NonNull RecyclerView rvSecondTab, @NonNull RecyclerView rvVideo,
      @NonNull NestedScrollView scrollView, @NonNull DslTabLayout tabLayout,
      @NonNull BLTextView tvCancelDownload, @NonNull TextView tvDownloadProgress,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvNoData,
      @NonNull AppCompatTextView tvNoDataRoot, @NonNull BLTextView tvPauseDownload,
      @NonNull AppCompatTextView tvStartTime, @NonNull AppCompatTextView tvVideoTitle,
      @NonNull BLView viewChooseWhiteChild, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clVideoRoot = clVideoRoot;
    this.ivEdit = ivEdit;
    this.ivFavoriteState = ivFavoriteState;
    this.ivMoreMenu = ivMoreMenu;
    this.llDownloadingRoot = llDownloadingRoot;
    this.llDrawEdit = llDrawEdit;
    this.llEndTime = llEndTime;
    this.llStartTime = llStartTime;
    this.llTabContainer = llTabContainer;
    this.llTabLayout = llTabLayout;
    this.llTitle = llTitle;
    this.playerView = playerView;
    this.rbtMatch = rbtMatch;
    this.rbtTrain = rbtTrain;
    this.refreshLayout = refreshLayout;
    this.rgbVideo = rgbVideo;
    this.rvSecondTab = rvSecondTab;
    this.rvVideo = rvVideo;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.tvCancelDownload = tvCancelDownload;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvEndTime = tvEndTime;
    this.tvNoData = tvNoData;
    this.tvNoDataRoot = tvNoDataRoot;
    this.tvPauseDownload = tvPauseDownload;
    this.tvStartTime = tvStartTime;
    this.tvVideoTitle = tvVideoTitle;
    this.viewChooseWhiteChild = viewChooseWhiteChild;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand below. The parent is
    // still passed so the root's layout params are built for it, and bind then runs on the same
    // root either way.
    View root = inflater.inflate(R.layout.fragment_user_info_highlights, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoHighlightsBinding bind(@NonNull View rootView) {
    // Holds the last id attempted, so after a break it names exactly the view that was missing.
    int id;
    // Any break out of this labelled block skips the return and falls through to the error path
    // after it. Example: if ll_title is absent, the first ten lookups succeed, id is left at
    // R.id.ll_title, and the lookups after it never run.
    missingId: {
      id = R.id.cl_video_root;
      // findChildViewById searches the root's children rather than the root itself, and yields
      // null when no match is found.
      ConstraintLayout clVideoRoot = ViewBindings.findChildViewById(rootView, id);
      if (clVideoRoot == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_favorite_state;
      AppCompatImageView ivFavoriteState = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteState == null) {
        break missingId;
      }

      id = R.id.iv_more_menu;
      AppCompatImageView ivMoreMenu = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_end_time;
      BLLinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      BLLinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.ll_tab_container;
      DisableParentLinearLayout llTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTabContainer == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout;
      BLLinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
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

      id = R.id.rbt_match;
      BLRadioButton rbtMatch = ViewBindings.findChildViewById(rootView, id);
      if (rbtMatch == null) {
        break missingId;
      }

      id = R.id.rbt_train;
      BLRadioButton rbtTrain = ViewBindings.findChildViewById(rootView, id);
      if (rbtTrain == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rgb_video;
      BLRadioGroup rgbVideo = ViewBindings.findChildViewById(rootView, id);
      if (rgbVideo == null) {
        break missingId;
      }

      id = R.id.rv_second_tab;
      RecyclerView rvSecondTab = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondTab == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_no_data_root;
      AppCompatTextView tvNoDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataRoot == null) {
        break missingId;
      }

      id = R.id.tv_pause_download;
      BLTextView tvPauseDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseDownload == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      AppCompatTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.view_choose_white_child;
      BLView viewChooseWhiteChild = ViewBindings.findChildViewById(rootView, id);
      if (viewChooseWhiteChild == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null. The root cast to FrameLayout happens
      // here, last of all.
      return new FragmentUserInfoHighlightsBinding((FrameLayout) rootView, clVideoRoot, ivEdit,
          ivFavoriteState, ivMoreMenu, llDownloadingRoot, llDrawEdit, llEndTime, llStartTime,
          llTabContainer, llTabLayout, llTitle, playerView, rbtMatch, rbtTrain, refreshLayout,
          rgbVideo, rvSecondTab, rvVideo, scrollView, tabLayout, tvCancelDownload,
          tvDownloadProgress, tvEndTime, tvNoData, tvNoDataRoot, tvPauseDownload, tvStartTime,
          tvVideoTitle, viewChooseWhiteChild, viewDivider);
    }
    // Converts the int id into its full resource name (package, type and entry) so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, not by returning null, which keeps the
    // method's @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
