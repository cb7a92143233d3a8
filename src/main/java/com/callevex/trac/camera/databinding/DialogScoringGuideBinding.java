/*
 * Binds the dialog_scoring_guide layout, a ConstraintLayout root with one required image view.
 * inflate builds the tree and passes its root to bind, which returns a binding holding both views
 * or throws when the image is missing.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class DialogScoringGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScoringGuide;

  private DialogScoringGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivScoringGuide) {
    this.rootView = rootView;
    this.ivScoringGuide = ivScoringGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoringGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoringGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView below attaches once on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_scoring_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoringGuideBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean iv_scoring_guide is absent, so that is the name
    // reported.
    missingId: {
      id = R.id.iv_scoring_guide;
      ImageView ivScoringGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivScoringGuide == null) {
        break missingId;
      }

      // Casts the root, so the view passed in must be a ConstraintLayout.
      return new DialogScoringGuideBinding((ConstraintLayout) rootView, ivScoringGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
