/*
 * Wraps the record_functional_audio_explain_guidance layout. The layout exposes no child views, so
 * the binding holds only its ConstraintLayout root. inflate builds the tree, and bind just checks
 * and casts that root.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callevex.trac.camera.R;

public final class RecordFunctionalAudioExplainGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RecordFunctionalAudioExplainGuidanceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordFunctionalAudioExplainGuidanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordFunctionalAudioExplainGuidanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_functional_audio_explain_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordFunctionalAudioExplainGuidanceBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not enforced at run time. This check turns a null
    // argument into an immediate exception that names rootView, instead of a failure later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ConstraintLayout.
    return new RecordFunctionalAudioExplainGuidanceBinding((ConstraintLayout) rootView);
  }
}
