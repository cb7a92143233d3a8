/*
 * Inflates or wraps the fragment_center_foundation_data layout, whose ConstraintLayout root holds
 * a ShapeBlurView, an ImageView, the app's WrapContentRecyclerView and a TextView. bind looks
 * these up by id in declaration order. It returns a holder only when all four exist and throws on
 * the first gap. Both inflate overloads route through bind, so the same check applies whichever
 * entry point is used.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.WrapContentRecyclerView;

import net.center.blurview.ShapeBlurView;

public final class FragmentCenterFoundationDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeBlurView blurView;

  @NonNull
  public final ImageView ivExpire;

  @NonNull
  public final WrapContentRecyclerView rvData;

  @NonNull
  public final TextView tvEmpty;

  private FragmentCenterFoundationDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeBlurView blurView, @NonNull ImageView ivExpire,
      @NonNull WrapContentRecyclerView rvData, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.ivExpire = ivExpire;
    this.rvData = rvData;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterFoundationDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterFoundationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; only attachToParent true adds it to parent, which must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_center_foundation_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCenterFoundationDataBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // First lookup, so a missing blur_view is the name reported even when later views are
      // missing too.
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

      id = R.id.rv_data;
      WrapContentRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four children were found.
      return new FragmentCenterFoundationDataBinding((ConstraintLayout) rootView, blurView, ivExpire,
          rvData, tvEmpty);
    }
    // Reached only through a break, so id is always the one that just returned null, for example
    // R.id.tv_empty when only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
