/*
 * Binds ten child views of the camera_video_item layout to final fields of one binding rooted at a
 * ConstraintLayout. The children include a checkbox, a progress bar, a nested ConstraintLayout and
 * several TextViews. inflate builds the tree from R.layout.camera_video_item and passes its root
 * to bind, which finds every child by ID in a fixed order before calling the private constructor.
 * If any lookup returns null, bind throws instead of returning a partial binding, so callers can
 * use every field without null checks.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CameraVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox chbChoose;

  /**
   * A second ConstraintLayout inside the root, found by R.id.cl_video_info; it is a different
   * object from rootView, which is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clVideoInfo;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * Typed as BLLinearLayout from the com.noober.background library, so its own API is reachable
   * without a cast.
   */
  @NonNull
  public final BLLinearLayout llUploadProgress;

  @NonNull
  public final ProgressBar progressUpload;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGameInfo;

  @NonNull
  public final TextView tvUploadProgress;

  @NonNull
  public final TextView tvVideoDescription;

  @NonNull
  public final TextView tvVideoName;

  /**
   * Only bind calls this, after confirming that each view exists.
   */
  private CameraVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox chbChoose, @NonNull ConstraintLayout clVideoInfo,
      @NonNull ImageView ivVideoCover, @NonNull BLLinearLayout llUploadProgress,
      @NonNull ProgressBar progressUpload, @NonNull TextView tvCancel,
      @NonNull TextView tvGameInfo, @NonNull TextView tvUploadProgress,
      @NonNull TextView tvVideoDescription, @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.chbChoose = chbChoose;
    this.clVideoInfo = clVideoInfo;
    this.ivVideoCover = ivVideoCover;
    this.llUploadProgress = llUploadProgress;
    this.progressUpload = progressUpload;
    this.tvCancel = tvCancel;
    this.tvGameInfo = tvGameInfo;
    this.tvUploadProgress = tvUploadProgress;
    this.tvVideoDescription = tvVideoDescription;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout_width and layout_height are not turned
    // into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below means this method returns the layout's root, not
    // the parent, and bind finds the children under it.
    View root = inflater.inflate(R.layout.camera_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so the code after this block knows which view was
    // absent.
    missingId: {
      id = R.id.chb_choose;
      // findChildViewById returns the declared type through an unchecked cast. A view of another
      // class under this ID therefore throws ClassCastException here rather than returning null.
      AppCompatCheckBox chbChoose = ViewBindings.findChildViewById(rootView, id);
      if (chbChoose == null) {
        break missingId;
      }

      id = R.id.cl_video_info;
      ConstraintLayout clVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (clVideoInfo == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_upload_progress;
      BLLinearLayout llUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (llUploadProgress == null) {
        break missingId;
      }

      id = R.id.progress_upload;
      ProgressBar progressUpload = ViewBindings.findChildViewById(rootView, id);
      if (progressUpload == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_game_info;
      TextView tvGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGameInfo == null) {
        break missingId;
      }

      id = R.id.tv_upload_progress;
      TextView tvUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProgress == null) {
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

      return new CameraVideoItemBinding((ConstraintLayout) rootView, chbChoose, clVideoInfo,
          ivVideoCover, llUploadProgress, progressUpload, tvCancel, tvGameInfo, tvUploadProgress,
          tvVideoDescription, tvVideoName);
    }
    // Turns the numeric ID into its resource name for the message; a missing tv_cancel, for
    // example, yields a message ending in id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
