/*
 * Wraps an inflated fragment_foundation_data layout and exposes its ConstraintLayout root plus
 * five child views as final fields. A caller either uses one of the two inflate overloads, which
 * both end in bind, or calls bind on a view it already has. bind looks up each child by id and
 * builds the instance only when all five are present, so one binding keeps pointing at the same
 * view objects for its whole lifetime.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.common.view.CustomLoadingView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.NoSwipeWrapContentRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.center.blurview.ShapeBlurView;

public final class FragmentFoundationDataBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, so callers reach the top-level layout only as the
   * ViewBinding root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeBlurView blurView;

  @NonNull
  public final ImageView ivExpire;

  @NonNull
  public final CustomLoadingView loadingView;

  @NonNull
  public final NoSwipeWrapContentRecyclerView rvData;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so instances come only from bind, after every child lookup has returned a view.
   */
  private FragmentFoundationDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeBlurView blurView, @NonNull ImageView ivExpire,
      @NonNull CustomLoadingView loadingView, @NonNull NoSwipeWrapContentRecyclerView rvData,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.ivExpire = ivExpire;
    this.loadingView = loadingView;
    this.rvData = rvData;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoundationDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoundationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that inflate returns the layout root rather than the
    // parent, and attaching is done by hand below. A true attachToParent needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_foundation_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoundationDataBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and the block is
    // left, id still names the missing view; lookups run in field order and only the first absent
    // one is reported.
    missingId: {
      id = R.id.blur_view;
      ShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.iv_expire;
      ImageView ivExpire = ViewBindings.findChildViewById(rootView, id);
      if (ivExpire == null) {
        break missingId;
      }

      id = R.id.loading_view;
      CustomLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_data;
      NoSwipeWrapContentRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentFoundationDataBinding((ConstraintLayout) rootView, blurView, ivExpire,
          loadingView, rvData, tvEmpty);
    }
    // Example: if only tv_empty is absent, the four earlier lookups succeed, id equals
    // R.id.tv_empty at the break, and getResourceName turns it into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
