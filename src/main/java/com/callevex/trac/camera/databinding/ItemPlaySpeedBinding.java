/*
 * Wraps the item_play_speed layout, holding its ConstraintLayout root, an ImageView and a TextView
 * in final fields. inflate creates the tree from that layout and hands the top view to bind. bind
 * can also be called on any view that has both ids and a ConstraintLayout root.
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

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPlaySpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final TextView tvSpeed;

  private ItemPlaySpeedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChoose,
      @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaySpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaySpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's top view instead of the parent, which
    // bind requires. Attaching is done afterwards only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_play_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaySpeedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null. A root of another view type throws
      // ClassCastException here instead of the NullPointerException below.
      return new ItemPlaySpeedBinding((ConstraintLayout) rootView, ivChoose, tvSpeed);
    }
    // If iv_choose is missing, tv_speed is never looked up, and the message names iv_choose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
