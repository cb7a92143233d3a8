/*
 * Inflates the add_member_image_layout layout and exposes only its root, a BLFrameLayout, because
 * the binding declares no child fields. bind does nothing but a null check and a cast.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLFrameLayout;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;

public final class AddMemberImageLayoutBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  private AddMemberImageLayoutBinding(@NonNull BLFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMemberImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMemberImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflated root, not the parent, comes back; attachment happens below only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.add_member_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMemberImageLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is just an annotation, so this check is what turns a null root into an immediate
    // exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the top element of the layout is not a BLFrameLayout.
    return new AddMemberImageLayoutBinding((BLFrameLayout) rootView);
  }
}
