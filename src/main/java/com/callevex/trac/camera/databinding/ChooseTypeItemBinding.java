/*
 * Binds the choose_type_item layout: a LinearLayout root holding ivChooseNew and tvTitle. inflate
 * produces the tree and passes its root to bind. bind checks each child, in field order, before
 * building the binding through the private constructor. The first child that cannot be found is
 * named in the thrown exception.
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

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChooseTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChooseNew;

  @NonNull
  public final TextView tvTitle;

  private ChooseTypeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChooseNew,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivChooseNew = ivChooseNew;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding manually, keeps the params parent generates. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.choose_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseTypeItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each id is assigned before its lookup, so breaking out leaves the missing view's id for the
    // message. If ivChooseNew is missing, tvTitle is never searched.
    missingId: {
      id = R.id.iv_choose_new;
      // The found view is cast to ImageView on assignment. A differently typed view with this id
      // throws ClassCastException here.
      ImageView ivChooseNew = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseNew == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root cast throws if the layout root is not a
      // LinearLayout.
      return new ChooseTypeItemBinding((LinearLayout) rootView, ivChooseNew, tvTitle);
    }
    // The id is converted to its resource name for the message, which fails with
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
