/*
 * Wraps the item_goods_position_v2_parent layout: a ConstraintLayout root holding a triangle
 * image, a RecyclerView of children, a choose-size BLTextView and a title. Both inflate overloads
 * funnel into bind, which resolves the four children in a fixed order and throws on the first one
 * absent. A returned binding therefore has every field set.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGoodsPositionV2ParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTriangle;

  /**
   * Only exposed here; this binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvChildren;

  @NonNull
  public final BLTextView tvChooseSize;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemGoodsPositionV2ParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTriangle, @NonNull RecyclerView rvChildren,
      @NonNull BLTextView tvChooseSize, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivTriangle = ivTriangle;
    this.rvChildren = rvChildren;
    this.tvChooseSize = tvChooseSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsPositionV2ParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsPositionV2ParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached; addView below
    // attaches it only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_goods_position_v2_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsPositionV2ParentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order iv_triangle, rv_children, tv_choose_size, tv_title, which decides
      // the id reported when several are missing: with both rv_children and tv_title absent, only
      // rv_children is named.
      id = R.id.iv_triangle;
      AppCompatImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.rv_children;
      RecyclerView rvChildren = ViewBindings.findChildViewById(rootView, id);
      if (rvChildren == null) {
        break missingId;
      }

      id = R.id.tv_choose_size;
      BLTextView tvChooseSize = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemGoodsPositionV2ParentBinding((ConstraintLayout) rootView, ivTriangle,
          rvChildren, tvChooseSize, tvTitle);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
