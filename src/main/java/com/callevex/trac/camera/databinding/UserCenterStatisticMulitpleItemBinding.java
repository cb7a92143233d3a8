/*
 * Inflates user_center_statistic_mulitple_item or binds an existing view, keeping its
 * ConstraintLayout root and one WrapContentRecyclerView child. Both inflate overloads route
 * through bind, which returns a binding only if rv_data is found beneath the root.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.WrapContentRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserCenterStatisticMulitpleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapContentRecyclerView rvData;

  private UserCenterStatisticMulitpleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapContentRecyclerView rvData) {
    this.rootView = rootView;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterStatisticMulitpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterStatisticMulitpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the explicit addView does that, so a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.user_center_statistic_mulitple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterStatisticMulitpleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_data;
      WrapContentRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new UserCenterStatisticMulitpleItemBinding((ConstraintLayout) rootView, rvData);
    }
    // Only one id is ever checked, so whenever this line runs id is R.id.rv_data and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
