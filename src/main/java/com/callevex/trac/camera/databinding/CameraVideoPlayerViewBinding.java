/*
 * Binds the camera_video_player_view layout, whose ConstraintLayout root holds a
 * CameraDeviceInfoView and a CameraPreviewPlayerView, to a binding with one field per child.
 * inflate builds the tree and passes its root to bind, which looks up camera_device_view and then
 * video_player and throws if either is absent. Both fields keep their custom view types, so
 * callers can use those classes' methods directly.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.player.playmanager.CameraPreviewPlayerView;
import com.callevex.trac.camera.view.CameraDeviceInfoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CameraVideoPlayerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraDeviceInfoView cameraDeviceView;

  @NonNull
  public final CameraPreviewPlayerView videoPlayer;

  private CameraVideoPlayerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraDeviceInfoView cameraDeviceView,
      @NonNull CameraPreviewPlayerView videoPlayer) {
    this.rootView = rootView;
    this.cameraDeviceView = cameraDeviceView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens by hand after inflation, so a true attachToParent with a null parent
    // throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.camera_video_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraVideoPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order matters only for the error message: with both views absent, it names
    // camera_device_view.
    missingId: {
      id = R.id.camera_device_view;
      CameraDeviceInfoView cameraDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (cameraDeviceView == null) {
        break missingId;
      }

      id = R.id.video_player;
      CameraPreviewPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new CameraVideoPlayerViewBinding((ConstraintLayout) rootView, cameraDeviceView,
          videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
