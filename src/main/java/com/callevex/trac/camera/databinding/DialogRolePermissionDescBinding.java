/*
 * Binds the dialog_role_permission_desc layout, whose ConstraintLayout root holds two required
 * image views. bind looks up the cancel image first and then the description image. It returns a
 * binding only when both exist, and otherwise throws a NullPointerException naming the first
 * missing one.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class DialogRolePermissionDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivRolePermissionDesc;

  private DialogRolePermissionDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull ImageView ivRolePermissionDesc) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivRolePermissionDesc = ivRolePermissionDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRolePermissionDescBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRolePermissionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params. Adding to it happens next, and parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_role_permission_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRolePermissionDescBinding bind(@NonNull View rootView) {
    int id;
    // If iv_cancel is missing, the break leaves id at iv_cancel and iv_role_permission_desc is
    // never searched.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_role_permission_desc;
      ImageView ivRolePermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivRolePermissionDesc == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout.
      return new DialogRolePermissionDescBinding((ConstraintLayout) rootView, ivCancel,
          ivRolePermissionDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
