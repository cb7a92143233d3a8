/*
 * Exposes the dialog_permission_description_list layout as five typed views plus its
 * ConstraintLayout root. Callers obtain the object through either inflate overload, or through
 * bind when they already have the tree. bind looks up each view in a fixed order and builds the
 * object only when all five are found. Otherwise it throws, naming the first missing ID. This
 * layout has one button, btn_know, where the two-button display bindings have btn_left and
 * btn_right.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;

public final class DialogPermissionDescriptionListBinding implements ViewBinding {
  /**
   * Not public. Callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnKnow;

  @NonNull
  public final BLConstraintLayout clContentRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogPermissionDescriptionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnKnow, @NonNull BLConstraintLayout clContentRoot,
      @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.clContentRoot = clContentRoot;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionDescriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root, so whoever adds it later
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionDescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when attaching is asked for. Attaching explicitly
    // afterwards keeps the inflated root, not the parent, as the argument to bind.
    View root = inflater.inflate(R.layout.dialog_permission_description_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionDescriptionListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      // A lookup result is checked right after it is made, so later lookups never run once one has
      // failed.
      id = R.id.btn_know;
      Button btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.cl_content_root;
      // The content container must be a BLConstraintLayout or a subclass of it, or this assignment
      // throws ClassCastException.
      BLConstraintLayout clContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (clContentRoot == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when all five references are non-null, which makes the field
      // annotations hold for every instance.
      return new DialogPermissionDescriptionListBinding((ConstraintLayout) rootView, btnKnow,
          clContentRoot, ivClose, tvContent, tvTitle);
    }
    // Example: with tv_title absent, the message ends in the full package:id/tv_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
