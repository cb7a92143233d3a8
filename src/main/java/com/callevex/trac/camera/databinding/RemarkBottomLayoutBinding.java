/*
 * Binds remark_bottom_layout, whose only bound view is the root BLLinearLayout itself. bind
 * performs no child lookups, so it can fail only on a null argument or on a root of another type.
 * llBottom and getRoot return the same object.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

public final class RemarkBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLLinearLayout llBottom;

  private RemarkBottomLayoutBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout llBottom) {
    this.rootView = rootView;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemarkBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemarkBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remark_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemarkBottomLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llBottom is the root, taken by a cast, because the child lookup would search only beneath
    // rootView.
    BLLinearLayout llBottom = (BLLinearLayout) rootView;

    return new RemarkBottomLayoutBinding((BLLinearLayout) rootView, llBottom);
  }
}
