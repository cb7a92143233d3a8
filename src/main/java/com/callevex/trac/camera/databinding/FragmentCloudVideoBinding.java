/*
 * Inflates or wraps the fragment_cloud_video layout and binds a LinearLayout, a RecyclerView, a
 * BLTextView, a TextView and a RichText under a ConstraintLayout root. bind checks the five ids in
 * order and returns a holder only if all are present. Otherwise it throws with the first missing
 * id's resource name. inflate always ends in bind, so the same rule covers inflating and wrapping
 * an existing view.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;

public final class FragmentCloudVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNoMore;

  @NonNull
  public final RecyclerView rvCloudVideo;

  @NonNull
  public final BLTextView tvCameraNoVideo;

  @NonNull
  public final TextView tvNoCloudVideo;

  @NonNull
  public final RichText tvSortCondition;

  private FragmentCloudVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNoMore, @NonNull RecyclerView rvCloudVideo,
      @NonNull BLTextView tvCameraNoVideo, @NonNull TextView tvNoCloudVideo,
      @NonNull RichText tvSortCondition) {
    this.rootView = rootView;
    this.llNoMore = llNoMore;
    this.rvCloudVideo = rvCloudVideo;
    this.tvCameraNoVideo = tvCameraNoVideo;
    this.tvNoCloudVideo = tvNoCloudVideo;
    this.tvSortCondition = tvSortCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true the view is added to parent by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cloud_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudVideoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_no_more;
      LinearLayout llNoMore = ViewBindings.findChildViewById(rootView, id);
      if (llNoMore == null) {
        break missingId;
      }

      id = R.id.rv_cloud_video;
      RecyclerView rvCloudVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvCloudVideo == null) {
        break missingId;
      }

      id = R.id.tv_camera_no_video;
      // Cast to BLTextView on assignment, so a plain TextView under tv_camera_no_video fails with
      // ClassCastException, not the missing-view message.
      BLTextView tvCameraNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraNoVideo == null) {
        break missingId;
      }

      id = R.id.tv_no_cloud_video;
      TextView tvNoCloudVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCloudVideo == null) {
        break missingId;
      }

      id = R.id.tv_sort_condition;
      // Last lookup; a missing tv_sort_condition is reported only when the four earlier views all
      // exist.
      RichText tvSortCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvSortCondition == null) {
        break missingId;
      }

      // Cast to ConstraintLayout after every lookup passed; a different root type throws
      // ClassCastException here.
      return new FragmentCloudVideoBinding((ConstraintLayout) rootView, llNoMore, rvCloudVideo,
          tvCameraNoVideo, tvNoCloudVideo, tvSortCondition);
    }
    // id holds the failing lookup's id, so the message names exactly one view even if several are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
