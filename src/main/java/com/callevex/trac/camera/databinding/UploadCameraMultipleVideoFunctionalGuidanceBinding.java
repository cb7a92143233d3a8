/*
 * Inflates upload_camera_multiple_video_functional_guidance, or wraps an existing view, and keeps
 * only its ConstraintLayout root with no child lookups. Both inflate overloads pass the root to
 * bind.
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

public final class UploadCameraMultipleVideoFunctionalGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private UploadCameraMultipleVideoFunctionalGuidanceBinding(
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadCameraMultipleVideoFunctionalGuidanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadCameraMultipleVideoFunctionalGuidanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.upload_camera_multiple_video_functional_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadCameraMultipleVideoFunctionalGuidanceBinding bind(@NonNull View rootView) {
    // With no children to resolve, the only failures possible in bind are this explicit null test
    // and the cast below, which rejects any root that is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UploadCameraMultipleVideoFunctionalGuidanceBinding((ConstraintLayout) rootView);
  }
}
