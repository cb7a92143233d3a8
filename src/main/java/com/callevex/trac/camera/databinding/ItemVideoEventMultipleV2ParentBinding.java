/*
 * Keeps typed references to the views of the item_video_event_multiple_v2_parent layout: a
 * LinearLayout root holding a header ConstraintLayout, two image views, a nested RecyclerView and
 * two text views. Both inflate overloads end in bind, which finds every required child by id under
 * the given root and passes them to the private constructor. bind may also be called directly on a
 * view inflated elsewhere. All fields are final, so one instance always points at one fixed view
 * tree, and nothing is looked up again after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemVideoEventMultipleV2ParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final AppCompatImageView ivChoose;

  @NonNull
  public final AppCompatImageView ivTriangle;

  @NonNull
  public final RecyclerView rvChildren;

  @NonNull
  public final BLTextView tvChooseSize;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemVideoEventMultipleV2ParentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull AppCompatImageView ivChoose,
      @NonNull AppCompatImageView ivTriangle, @NonNull RecyclerView rvChildren,
      @NonNull BLTextView tvChooseSize, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivChoose = ivChoose;
    this.ivTriangle = ivTriangle;
    this.rvChildren = rvChildren;
    this.tvChooseSize = tvChooseSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoEventMultipleV2ParentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params, and attachToParent must stay false
    // here because nothing can be added to a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoEventMultipleV2ParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left out of this call: with true, LayoutInflater returns the parent instead of
    // the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_video_event_multiple_v2_parent, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoEventMultipleV2ParentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is not found.
    int id;
    // Each step stores its id before the lookup, so after a break id still names the failed view.
    // The order is fixed, so when several views are missing only the first one is reported.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      AppCompatImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemVideoEventMultipleV2ParentBinding((LinearLayout) rootView, clHeader, ivChoose,
          ivTriangle, rvChildren, tvChooseSize, tvTitle);
    }
    // getResourceName expands the numeric id to its full resource name, so a missing tv_title
    // gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
