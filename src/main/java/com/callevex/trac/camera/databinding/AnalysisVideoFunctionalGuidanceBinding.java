/*
 * Inflates the analysis_video_functional_guidance layout and exposes only its ConstraintLayout
 * root, with no child lookups. bind does a null check and a cast, and both inflate forms finish
 * through it.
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

public final class AnalysisVideoFunctionalGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AnalysisVideoFunctionalGuidanceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisVideoFunctionalGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisVideoFunctionalGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent; any attachment is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.analysis_video_functional_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisVideoFunctionalGuidanceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A null root is rejected here with a NullPointerException carrying the parameter name,
      // since @NonNull alone does not stop null at runtime.
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the top element of the layout is a different class.
    return new AnalysisVideoFunctionalGuidanceBinding((ConstraintLayout) rootView);
  }
}
