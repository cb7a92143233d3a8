/*
 * Wraps the include_subscribe_renew_float layout, whose root is a BLLinearLayout, and exposes no
 * child views. Both inflate methods route through bind, which does no id lookups and only checks
 * and casts the root.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;

public final class IncludeSubscribeRenewFloatBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  private IncludeSubscribeRenewFloatBinding(@NonNull BLLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSubscribeRenewFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSubscribeRenewFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout params. Attaching happens by hand below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_subscribe_renew_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSubscribeRenewFloatBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation. A non-null view of
    // another type fails instead at the cast below, with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeSubscribeRenewFloatBinding((BLLinearLayout) rootView);
  }
}
