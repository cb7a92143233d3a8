/*
 * Holds typed references to the views of the fragment_match_video layout, whose root is a
 * SmartRefreshLayout. inflate builds the tree and hands it to bind. bind takes the root itself as
 * refreshLayout, finds the other fourteen children by id in a fixed order, and passes them all to
 * the private constructor. A missing child stops bind with a NullPointerException naming the first
 * id not found, so a returned binding has every field set.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.activity.match.detail.video.MatchVideoView;
import com.callevex.trac.camera.player.CameraMainPreviewPlayerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMatchVideoBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clCameraVideoRoot;

  @NonNull
  public final Group groupCameraVideo;

  @NonNull
  public final BLLinearLayout llCameraInfo;

  @NonNull
  public final LinearLayout llCameraVideoAll;

  /**
   * Filled in bind by casting the root, not by an id lookup, so it is identical to rootView and a
   * change made through either reference is seen through both.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCameraVideo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCameraName;

  @NonNull
  public final TextView tvCameraNoVideo;

  @NonNull
  public final TextView tvCameraVideoSubTitle;

  @NonNull
  public final TextView tvCameraVideoTitle;

  @NonNull
  public final BLTextView tvDisconnectCamera;

  @NonNull
  public final AppCompatTextView tvNoSubscribe;

  @NonNull
  public final CameraMainPreviewPlayerView videoPlayer;

  @NonNull
  public final MatchVideoView viewMatchVideo;

  private FragmentMatchVideoBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout clCameraVideoRoot, @NonNull Group groupCameraVideo,
      @NonNull BLLinearLayout llCameraInfo, @NonNull LinearLayout llCameraVideoAll,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCameraVideo,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvCameraName,
      @NonNull TextView tvCameraNoVideo, @NonNull TextView tvCameraVideoSubTitle,
      @NonNull TextView tvCameraVideoTitle, @NonNull BLTextView tvDisconnectCamera,
      @NonNull AppCompatTextView tvNoSubscribe,
      @NonNull CameraMainPreviewPlayerView videoPlayer, @NonNull MatchVideoView viewMatchVideo) {
    this.rootView = rootView;
    this.clCameraVideoRoot = clCameraVideoRoot;
    this.groupCameraVideo = groupCameraVideo;
    this.llCameraInfo = llCameraInfo;
    this.llCameraVideoAll = llCameraVideoAll;
    this.refreshLayout = refreshLayout;
    this.rvCameraVideo = rvCameraVideo;
    this.scrollView = scrollView;
    this.tvCameraName = tvCameraName;
    this.tvCameraNoVideo = tvCameraNoVideo;
    this.tvCameraVideoSubTitle = tvCameraVideoSubTitle;
    this.tvCameraVideoTitle = tvCameraVideoTitle;
    this.tvDisconnectCamera = tvDisconnectCamera;
    this.tvNoSubscribe = tvNoSubscribe;
    this.videoPlayer = videoPlayer;
    this.viewMatchVideo = viewMatchVideo;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; callers that need either use
    // the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root, which bind casts; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_match_video, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id set to the
    // lookup that failed; later lookups never run.
    missingId: {
      id = R.id.cl_camera_video_root;
      ConstraintLayout clCameraVideoRoot = ViewBindings.findChildViewById(rootView, id);
      if (clCameraVideoRoot == null) {
        break missingId;
      }

      id = R.id.group_camera_video;
      Group groupCameraVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupCameraVideo == null) {
        break missingId;
      }

      id = R.id.ll_camera_info;
      BLLinearLayout llCameraInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCameraInfo == null) {
        break missingId;
      }

      id = R.id.ll_camera_video_all;
      LinearLayout llCameraVideoAll = ViewBindings.findChildViewById(rootView, id);
      if (llCameraVideoAll == null) {
        break missingId;
      }

      // The root is taken by a cast because ViewBindings.findChildViewById searches only the
      // root's children and would not return the root itself. No id is recorded here, and a root
      // of another type throws ClassCastException at this point, after the first four lookups have
      // already passed.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_camera_video;
      RecyclerView rvCameraVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvCameraVideo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_camera_name;
      TextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraName == null) {
        break missingId;
      }

      id = R.id.tv_camera_no_video;
      TextView tvCameraNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraNoVideo == null) {
        break missingId;
      }

      id = R.id.tv_camera_video_sub_title;
      TextView tvCameraVideoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraVideoSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_camera_video_title;
      TextView tvCameraVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_disconnect_camera;
      BLTextView tvDisconnectCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnectCamera == null) {
        break missingId;
      }

      id = R.id.tv_no_subscribe;
      AppCompatTextView tvNoSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSubscribe == null) {
        break missingId;
      }

      id = R.id.video_player;
      CameraMainPreviewPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_match_video;
      MatchVideoView viewMatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewMatchVideo == null) {
        break missingId;
      }

      // The first argument repeats the cast made for refreshLayout, so the two fields end up
      // holding the same instance.
      return new FragmentMatchVideoBinding((SmartRefreshLayout) rootView, clCameraVideoRoot,
          groupCameraVideo, llCameraInfo, llCameraVideoAll, refreshLayout, rvCameraVideo, scrollView,
          tvCameraName, tvCameraNoVideo, tvCameraVideoSubTitle, tvCameraVideoTitle,
          tvDisconnectCamera, tvNoSubscribe, videoPlayer, viewMatchVideo);
    }
    // With id holding the failed lookup, getResourceName yields package:type/entry; for example, a
    // missing player view gives a message ending in ":id/video_player".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
