/*
 * Holds typed, final references to the thirteen required views of the download_video_item layout:
 * a check box, cover and play images, layouts, a progress bar and several text labels. The inflate
 * overloads create the tree from that layout and hand its root to bind. bind checks each child in
 * declaration order and stops at the first absent one with a NullPointerException naming it. On
 * success the root is cast to ConstraintLayout and every field is set once, so later code reads
 * views from fields instead of searching the tree again.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

public final class DownloadVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox chbChoose;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final LinearLayout llSaveGallery;

  /**
   * Declared as BLLinearLayout, unlike llSaveGallery, which is a plain LinearLayout, so the view
   * under ll_upload_progress must be a BLLinearLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final BLLinearLayout llUploadProgress;

  @NonNull
  public final ProgressBar progressUpload;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvMatchDate;

  @NonNull
  public final TextView tvMatchTeamName;

  @NonNull
  public final TextView tvUploadProgress;

  /**
   * Declared as BLTextView, while the other labels are plain TextView; a view of another class
   * under tv_video_tag makes bind fail.
   */
  @NonNull
  public final BLTextView tvVideoTag;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Takes the root first and then the children in the same order that bind finds them; only bind
   * calls it, so no argument reaches it null.
   */
  private DownloadVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox chbChoose, @NonNull ImageView ivPlay,
      @NonNull ImageView ivVideoCover, @NonNull LinearLayout llSaveGallery,
      @NonNull BLLinearLayout llUploadProgress, @NonNull ProgressBar progressUpload,
      @NonNull TextView tvCancel, @NonNull TextView tvContinue, @NonNull TextView tvMatchDate,
      @NonNull TextView tvMatchTeamName, @NonNull TextView tvUploadProgress,
      @NonNull BLTextView tvVideoTag, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.chbChoose = chbChoose;
    this.ivPlay = ivPlay;
    this.ivVideoCover = ivVideoCover;
    this.llSaveGallery = llSaveGallery;
    this.llUploadProgress = llUploadProgress;
    this.progressUpload = progressUpload;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
    this.tvMatchDate = tvMatchDate;
    this.tvMatchTeamName = tvMatchTeamName;
    this.tvUploadProgress = tvUploadProgress;
    this.tvVideoTag = tvVideoTag;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes produce no layout params until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built for it; attachment is decided
    // below, so the value returned is always the layout's own root.
    View root = inflater.inflate(R.layout.download_video_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadVideoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The thirteen lookups run from top to bottom. If both chb_choose and iv_play were absent,
    // only chb_choose would be reported, because the first failure breaks out at once.
    missingId: {
      id = R.id.chb_choose;
      // The return type of findChildViewById is inferred from this variable, so a view of the
      // wrong class under this id throws ClassCastException here and never reaches the null check.
      AppCompatCheckBox chbChoose = ViewBindings.findChildViewById(rootView, id);
      if (chbChoose == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_save_gallery;
      LinearLayout llSaveGallery = ViewBindings.findChildViewById(rootView, id);
      if (llSaveGallery == null) {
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

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_match_date;
      TextView tvMatchDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDate == null) {
        break missingId;
      }

      id = R.id.tv_match_team_name;
      TextView tvMatchTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTeamName == null) {
        break missingId;
      }

      id = R.id.tv_upload_progress;
      TextView tvUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProgress == null) {
        break missingId;
      }

      id = R.id.tv_video_tag;
      BLTextView tvVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTag == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // thirteen lookups have passed.
      return new DownloadVideoItemBinding((ConstraintLayout) rootView, chbChoose, ivPlay,
          ivVideoCover, llSaveGallery, llUploadProgress, progressUpload, tvCancel, tvContinue,
          tvMatchDate, tvMatchTeamName, tvUploadProgress, tvVideoTag, tvVideoTitle);
    }
    // getResourceName gives the full resource name, of the form package:id/tv_cancel, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
