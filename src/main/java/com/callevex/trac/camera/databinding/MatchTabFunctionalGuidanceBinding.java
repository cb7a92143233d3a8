/*
 * Wraps match_tab_functional_guidance, whose root is a ConstraintLayout with no children bound by
 * ID. bind therefore only null-checks and casts the view, and the binding exposes nothing but
 * getRoot.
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

public final class MatchTabFunctionalGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MatchTabFunctionalGuidanceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchTabFunctionalGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchTabFunctionalGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and the caller's flag decides whether it is added to the
    // parent.
    View root = inflater.inflate(R.layout.match_tab_functional_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchTabFunctionalGuidanceBinding bind(@NonNull View rootView) {
    // Checked explicitly because no lookup runs that would fail first. Without this check a null
    // would pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a ConstraintLayout root; any other view type throws ClassCastException.
    return new MatchTabFunctionalGuidanceBinding((ConstraintLayout) rootView);
  }
}
