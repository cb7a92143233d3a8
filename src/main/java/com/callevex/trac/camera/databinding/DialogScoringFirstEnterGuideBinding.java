/*
 * Exposes the dialog_scoring_first_enter_guide layout through typed fields: an ImageView and three
 * BLTextView fields under a ConstraintLayout root. bind resolves them in field order and gives up
 * at the first absent one. Callers receive either a binding with all four set or a
 * NullPointerException carrying that view's resource name.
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

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

public final class DialogScoringFirstEnterGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScoringGuide;

  @NonNull
  public final BLTextView tvJump;

  @NonNull
  public final BLTextView tvLastStep;

  @NonNull
  public final BLTextView tvNextStep;

  private DialogScoringFirstEnterGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivScoringGuide, @NonNull BLTextView tvJump,
      @NonNull BLTextView tvLastStep, @NonNull BLTextView tvNextStep) {
    this.rootView = rootView;
    this.ivScoringGuide = ivScoringGuide;
    this.tvJump = tvJump;
    this.tvLastStep = tvLastStep;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoringFirstEnterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoringFirstEnterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the optional addView below does the attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_scoring_first_enter_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoringFirstEnterGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID first. For example, with iv_scoring_guide and tv_jump present but
    // tv_last_step absent, id ends at tv_last_step, the message names it, and tv_next_step is not
    // looked up.
    missingId: {
      id = R.id.iv_scoring_guide;
      ImageView ivScoringGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivScoringGuide == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      BLTextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_last_step;
      BLTextView tvLastStep = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStep == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      BLTextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to succeed.
      return new DialogScoringFirstEnterGuideBinding((ConstraintLayout) rootView, ivScoringGuide,
          tvJump, tvLastStep, tvNextStep);
    }
    // Resolved only after a break, so id always refers to an absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
