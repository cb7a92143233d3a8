/*
 * Binds the three views of the multiple_type_item layout, whose root must be a LinearLayout.
 * inflate produces the root and optionally attaches it. bind then finds an image, a nested
 * LinearLayout and a title text by id, and throws naming the first one that is absent.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class MultipleTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChooseNew;

  /**
   * A separate view from rootView, though both are of the same class.
   */
  @NonNull
  public final LinearLayout llLayerRoot;

  @NonNull
  public final TextView tvTitle;

  private MultipleTypeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChooseNew,
      @NonNull LinearLayout llLayerRoot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivChooseNew = ivChooseNew;
    this.llLayerRoot = llLayerRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root for bind; a parent here only shapes
    // its LayoutParams.
    View root = inflater.inflate(R.layout.multiple_type_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleTypeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_choose_new;
      ImageView ivChooseNew = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseNew == null) {
        break missingId;
      }

      id = R.id.ll_layer_root;
      LinearLayout llLayerRoot = ViewBindings.findChildViewById(rootView, id);
      if (llLayerRoot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new MultipleTypeItemBinding((LinearLayout) rootView, ivChooseNew, llLayerRoot,
          tvTitle);
    }
    // If ll_layer_root alone is missing, id is R.id.ll_layer_root and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
