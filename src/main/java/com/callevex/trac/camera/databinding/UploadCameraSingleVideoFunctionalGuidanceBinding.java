/*
 * Inflates upload_camera_single_video_functional_guidance, or wraps an existing view, and holds
 * just its ConstraintLayout root without looking up any children. Both inflate overloads route
 * through bind.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;

public final class UploadCameraSingleVideoFunctionalGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private UploadCameraSingleVideoFunctionalGuidanceBinding(
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadCameraSingleVideoFunctionalGuidanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadCameraSingleVideoFunctionalGuidanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the explicit addView does, so attachToParent true
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.upload_camera_single_video_functional_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadCameraSingleVideoFunctionalGuidanceBinding bind(@NonNull View rootView) {
    // bind has no child lookups, so it fails only on this null check or on the cast below when the
    // root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UploadCameraSingleVideoFunctionalGuidanceBinding((ConstraintLayout) rootView);
  }
}
