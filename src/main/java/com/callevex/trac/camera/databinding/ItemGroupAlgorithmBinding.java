/*
 * Wraps the item_group_algorithm layout, a LinearLayout root with two AppCompatImageViews,
 * ivChooseNew and ivInfo, and a title text view. Inflation always goes through bind, which finds
 * the three children by id in a fixed order and either returns a fully populated binding or throws
 * naming the first missing id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGroupAlgorithmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivChooseNew;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatTextView tvGroupTitle;

  private ItemGroupAlgorithmBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivChooseNew, @NonNull AppCompatImageView ivInfo,
      @NonNull AppCompatTextView tvGroupTitle) {
    this.rootView = rootView;
    this.ivChooseNew = ivChooseNew;
    this.ivInfo = ivInfo;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupAlgorithmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupAlgorithmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using parent for layout params; the
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_algorithm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupAlgorithmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup searches the views below rootView, not rootView itself, so each id must belong
      // to a descendant.
      id = R.id.iv_choose_new;
      AppCompatImageView ivChooseNew = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseNew == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      AppCompatTextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemGroupAlgorithmBinding((LinearLayout) rootView, ivChooseNew, ivInfo,
          tvGroupTitle);
    }
    // Example: if iv_choose_new and iv_info exist but tv_group_title does not, id holds
    // R.id.tv_group_title here and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
