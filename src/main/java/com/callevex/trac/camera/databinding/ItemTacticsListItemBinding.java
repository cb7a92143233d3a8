/*
 * Binds the item_tactics_list_item layout: a LinearLayout root with three AppCompatImageViews (iv,
 * ivEdit, viewStar) and an AppCompatTextView name. inflate creates the tree, and bind looks up the
 * four children in order. It builds the binding only if every one is found; otherwise it throws a
 * NullPointerException carrying the missing id's resource name.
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

public final class ItemTacticsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatImageView viewStar;

  private ItemTacticsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatImageView viewStar) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivEdit = ivEdit;
    this.tvName = tvName;
    this.viewStar = viewStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTacticsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTacticsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout params without attaching it.
    // attachToParent true then attaches the root via addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tactics_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTacticsListItemBinding bind(@NonNull View rootView) {
    // Each id is assigned before its lookup so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out. For a layout missing both iv_edit and view_star, iv
    // succeeds, iv_edit breaks, and only iv_edit is reported, because view_star is never checked.
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_star;
      AppCompatImageView viewStar = ViewBindings.findChildViewById(rootView, id);
      if (viewStar == null) {
        break missingId;
      }

      // All four children were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemTacticsListItemBinding((LinearLayout) rootView, iv, ivEdit, tvName, viewStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
