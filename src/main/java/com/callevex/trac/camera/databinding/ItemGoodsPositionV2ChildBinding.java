/*
 * Wraps the item_goods_position_v2_child layout, whose root is itself a BLTextView with no
 * children to look up, so bind only checks and casts that root.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGoodsPositionV2ChildBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  private ItemGoodsPositionV2ChildBinding(@NonNull BLTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsPositionV2ChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsPositionV2ChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_position_v2_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsPositionV2ChildBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView"; a root of another view type instead
    // throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGoodsPositionV2ChildBinding((BLTextView) rootView);
  }
}
