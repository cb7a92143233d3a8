/*
 * Binds the dialog_video_sort_menu layout, a ConstraintLayout root with a BLConstraintLayout,
 * three ImageViews, two LinearLayouts and two TextViews, exposing each as a final field.
 * Construction runs from inflate to bind to the private constructor. bind checks eight IDs in
 * sequence and throws on the first one missing, so a returned binding has no null fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;

public final class DialogVideoSortMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChooseNew;

  @NonNull
  public final ImageView ivChooseOld;

  @NonNull
  public final LinearLayout llChooseNewToOld;

  @NonNull
  public final LinearLayout llChooseOldToNew;

  @NonNull
  public final TextView tvNewDesc;

  @NonNull
  public final TextView tvOldDesc;

  private DialogVideoSortMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clContent, @NonNull ImageView ivBack,
      @NonNull ImageView ivChooseNew, @NonNull ImageView ivChooseOld,
      @NonNull LinearLayout llChooseNewToOld, @NonNull LinearLayout llChooseOldToNew,
      @NonNull TextView tvNewDesc, @NonNull TextView tvOldDesc) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.ivChooseNew = ivChooseNew;
    this.ivChooseOld = ivChooseOld;
    this.llChooseNewToOld = llChooseNewToOld;
    this.llChooseOldToNew = llChooseOldToNew;
    this.tvNewDesc = tvNewDesc;
    this.tvOldDesc = tvOldDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoSortMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoSortMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params, with attachment left off; the branch
    // below attaches manually and fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_video_sort_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoSortMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cl_content, iv_back, iv_choose_new, iv_choose_old, the two LinearLayouts, then
    // tv_new_desc and tv_old_desc. id is updated before each one, so a break records exactly which
    // view was absent.
    missingId: {
      id = R.id.cl_content;
      BLConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_choose_new;
      ImageView ivChooseNew = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseNew == null) {
        break missingId;
      }

      id = R.id.iv_choose_old;
      ImageView ivChooseOld = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseOld == null) {
        break missingId;
      }

      // ll_choose_new_to_old is checked before ll_choose_old_to_new, so if both are missing only
      // the first is reported.
      id = R.id.ll_choose_new_to_old;
      LinearLayout llChooseNewToOld = ViewBindings.findChildViewById(rootView, id);
      if (llChooseNewToOld == null) {
        break missingId;
      }

      id = R.id.ll_choose_old_to_new;
      LinearLayout llChooseOldToNew = ViewBindings.findChildViewById(rootView, id);
      if (llChooseOldToNew == null) {
        break missingId;
      }

      id = R.id.tv_new_desc;
      TextView tvNewDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNewDesc == null) {
        break missingId;
      }

      id = R.id.tv_old_desc;
      TextView tvOldDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOldDesc == null) {
        break missingId;
      }

      // Reaching this return proves all eight views were found; the root cast throws
      // ClassCastException for a tree whose root is not a ConstraintLayout.
      return new DialogVideoSortMenuBinding((ConstraintLayout) rootView, clContent, ivBack,
          ivChooseNew, ivChooseOld, llChooseNewToOld, llChooseOldToNew, tvNewDesc, tvOldDesc);
    }
    // For a tree missing iv_choose_old, id equals R.id.iv_choose_old here, and the exception
    // message ends in that ID's resource name, id/iv_choose_old.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
