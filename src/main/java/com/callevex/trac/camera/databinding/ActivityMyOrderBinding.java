/*
 * Binds the activity_my_order layout, a ConstraintLayout root holding a refreshable order list and
 * an empty-data label, to three typed fields. inflate creates the views and passes the root to
 * bind. bind checks rv_order, smart_refresh_layout and tv_empty_data in that order and throws an
 * error naming the first one missing.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.callevex.trac.camera.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMyOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvEmptyData;

  private ActivityMyOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOrder, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvEmptyData) {
    this.rootView = rootView;
    this.rvOrder = rvOrder;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvEmptyData = tvEmptyData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; when attachToParent is
    // true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves the id of the missing view
    // for the message below.
    missingId: {
      id = R.id.rv_order;
      RecyclerView rvOrder = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_data;
      TextView tvEmptyData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyData == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three lookups; a root of another
      // type throws ClassCastException instead of the missing-view error.
      return new ActivityMyOrderBinding((ConstraintLayout) rootView, rvOrder, smartRefreshLayout,
          tvEmptyData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
