/*
 * Binds fragment_empty_team, whose only named view is its root. bind checks the view for null,
 * casts it once, and stores it as both the private root and the public clContentRoot field.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;

public final class FragmentEmptyTeamBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clContentRoot;

  private FragmentEmptyTeamBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout clContentRoot) {
    this.rootView = rootView;
    this.clContentRoot = clContentRoot;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand, so the method always returns the new
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_empty_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyTeamBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what turns a null argument into a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens here; a root that is not a BLConstraintLayout throws ClassCastException.
    BLConstraintLayout clContentRoot = (BLConstraintLayout) rootView;

    return new FragmentEmptyTeamBinding((BLConstraintLayout) rootView, clContentRoot);
  }
}
