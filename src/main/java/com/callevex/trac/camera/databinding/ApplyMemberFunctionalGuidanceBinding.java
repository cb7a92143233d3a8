/*
 * Inflates the apply_member_functional_guidance layout and exposes only its ConstraintLayout root.
 * bind checks the root for null and casts it; no child views are bound.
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

public final class ApplyMemberFunctionalGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ApplyMemberFunctionalGuidanceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyMemberFunctionalGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyMemberFunctionalGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachment is left to the branch below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.apply_member_functional_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyMemberFunctionalGuidanceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Runtime guard: the @NonNull annotation does not stop null, so this throws with the
      // parameter name before the cast is attempted.
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout's root element is not a ConstraintLayout.
    return new ApplyMemberFunctionalGuidanceBinding((ConstraintLayout) rootView);
  }
}
