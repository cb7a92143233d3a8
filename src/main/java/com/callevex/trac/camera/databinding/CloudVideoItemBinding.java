/*
 * Gives typed access to the views of the cloud_video_item layout. Either inflate overload inflates
 * the layout and hands the root to bind. bind looks up nine child views by id and passes them,
 * with the root, to the private constructor. Every field is final, and once construction succeeds
 * no field is null. bind throws rather than returning a partial binding.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CloudVideoItemBinding implements ViewBinding {
  /**
   * Root of the layout, typed as BLConstraintLayout by the cast in bind; getRoot returns it.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final BLLinearLayout llUploadProgress;

  @NonNull
  public final LinearLayout llVideoInfo;

  @NonNull
  public final ProgressBar progressUpload;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final BLTextView tvShareTag;

  @NonNull
  public final TextView tvUploadProgress;

  @NonNull
  public final TextView tvVideoInfo;

  @NonNull
  public final TextView tvVideoName;

  /**
   * Only bind calls this constructor, after every lookup has returned a view, so no field is ever
   * null.
   */
  private CloudVideoItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivVideoCover, @NonNull BLLinearLayout llUploadProgress,
      @NonNull LinearLayout llVideoInfo, @NonNull ProgressBar progressUpload,
      @NonNull TextView tvCancel, @NonNull BLTextView tvShareTag,
      @NonNull TextView tvUploadProgress, @NonNull TextView tvVideoInfo,
      @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.llUploadProgress = llUploadProgress;
    this.llVideoInfo = llVideoInfo;
    this.progressUpload = progressUpload;
    this.tvCancel = tvCancel;
    this.tvShareTag = tvShareTag;
    this.tvUploadProgress = tvUploadProgress;
    this.tvVideoInfo = tvVideoInfo;
    this.tvVideoName = tvVideoName;
  }

  /**
   * Returns the root with its concrete type, narrowing the plain View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater generates no layout params for the root, and the view stays
   * detached for the caller to add.
   */
  @NonNull
  public static CloudVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout params; attaching is
    // done separately below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.cloud_video_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of this layout, because it is cast to
   * BLConstraintLayout on success and a root of another type throws ClassCastException.
   */
  @NonNull
  public static CloudVideoItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it names the view that failed, e.g. "Missing
    // required view with ID: com.callevex.trac.camera:id/tv_cancel". With several views missing, only
    // the first in this order is reported.
    missingId: {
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

      id = R.id.ll_video_info;
      LinearLayout llVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVideoInfo == null) {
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

      id = R.id.tv_share_tag;
      BLTextView tvShareTag = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTag == null) {
        break missingId;
      }

      id = R.id.tv_upload_progress;
      TextView tvUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProgress == null) {
        break missingId;
      }

      id = R.id.tv_video_info;
      TextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root cast happens here, after
      // the lookups, so a missing view is reported before a wrong root type.
      return new CloudVideoItemBinding((BLConstraintLayout) rootView, ivVideoCover,
          llUploadProgress, llVideoInfo, progressUpload, tvCancel, tvShareTag, tvUploadProgress,
          tvVideoInfo, tvVideoName);
    }
    // Turns the integer id into its full resource name for the message; the thrown type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
