/*
 * Gives typed access to the views of the activity_camera_video_detail layout. Callers get an
 * instance in one of two ways: either inflate overload inflates the layout and hands its root to
 * bind, or bind is called directly on a root that is already inflated. bind looks up ten child
 * views by id in a fixed order and passes them, with the root, to the private constructor. If any
 * one is absent it throws instead, so every public field of a returned instance is set. Instances
 * hold no other state, and all fields are final.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.common.view.NormalTitleView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.InputTeamInfoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCameraVideoDetailBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the root it receives to
   * ConstraintLayout, so a root of any other type fails with a ClassCastException before an
   * instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are assigned once by the constructor and cannot be reassigned. bind
   * calls the constructor only after every lookup has returned a non-null view.
   */
  @NonNull
  public final Button btnUpload;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final InputTeamInfoView inputVideoDesc;

  @NonNull
  public final InputTeamInfoView inputVideoTitle;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final TextView tvMirrorOperationVideoInfo;

  @NonNull
  public final TextView tvPanoramaOperationVideoInfo;

  @NonNull
  public final TextView tvUploadAiDisplay;

  @NonNull
  public final TextView tvVideoInfo;

  @NonNull
  public final TextView tvVideoInfoTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument.
   */
  private ActivityCameraVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpload, @NonNull FrameLayout flBottom,
      @NonNull InputTeamInfoView inputVideoDesc, @NonNull InputTeamInfoView inputVideoTitle,
      @NonNull NormalTitleView titleView, @NonNull TextView tvMirrorOperationVideoInfo,
      @NonNull TextView tvPanoramaOperationVideoInfo, @NonNull TextView tvUploadAiDisplay,
      @NonNull TextView tvVideoInfo, @NonNull TextView tvVideoInfoTitle) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.flBottom = flBottom;
    this.inputVideoDesc = inputVideoDesc;
    this.inputVideoTitle = inputVideoTitle;
    this.titleView = titleView;
    this.tvMirrorOperationVideoInfo = tvMirrorOperationVideoInfo;
    this.tvPanoramaOperationVideoInfo = tvPanoramaOperationVideoInfo;
    this.tvUploadAiDisplay = tvUploadAiDisplay;
    this.tvVideoInfo = tvVideoInfo;
    this.tvVideoInfoTitle = tvVideoInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a container
    // and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: the inflater can still use parent to build layout
    // params, but the add is done below by hand. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_camera_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraVideoDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      // id now holds R.id.fl_bottom. If btn_upload was found but this view is not, the break
      // leaves id at this value and the exception names fl_bottom rather than btn_upload.
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.input_video_desc;
      InputTeamInfoView inputVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (inputVideoDesc == null) {
        break missingId;
      }

      id = R.id.input_video_title;
      InputTeamInfoView inputVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputVideoTitle == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_mirror_operation_video_info;
      TextView tvMirrorOperationVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMirrorOperationVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_panorama_operation_video_info;
      TextView tvPanoramaOperationVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPanoramaOperationVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_upload_ai_display;
      TextView tvUploadAiDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadAiDisplay == null) {
        break missingId;
      }

      id = R.id.tv_video_info;
      TextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_video_info_title;
      TextView tvVideoInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfoTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the root passed in to be a
      // ConstraintLayout.
      return new ActivityCameraVideoDetailBinding((ConstraintLayout) rootView, btnUpload, flBottom,
          inputVideoDesc, inputVideoTitle, titleView, tvMirrorOperationVideoInfo,
          tvPanoramaOperationVideoInfo, tvUploadAiDisplay, tvVideoInfo, tvVideoInfoTitle);
    }
    // getResourceName turns the stored int id into its full resource name in package:type/entry
    // form, so the message identifies the missing entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
