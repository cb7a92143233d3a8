/*
 * Inflates the dialog_choose_member layout and exposes its ConstraintLayout root plus a
 * BLConstraintLayout, an ImageView and a RecyclerView. Each inflate overload inflates the layout
 * and passes the root to bind. bind looks up the three ids in order and either returns a fully
 * populated instance or throws NullPointerException naming the first id it cannot find. The fields
 * never change after construction.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;

public final class DialogChooseMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvChooseList;

  /**
   * Reached only through bind, once all three lookups have succeeded.
   */
  private DialogChooseMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clContent, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvChooseList) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.rvChooseList = rvChooseList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a detached inflate with a null parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false for attachToRoot returns the layout root itself, and attachment is handled just
    // below.
    View root = inflater.inflate(R.layout.dialog_choose_member, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseMemberBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it holds the id that was not found.
      // For example, with rv_choose_list missing, the error names rv_choose_list.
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

      id = R.id.rv_choose_list;
      RecyclerView rvChooseList = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseList == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, because the lookups above search only
      // its descendants.
      return new DialogChooseMemberBinding((ConstraintLayout) rootView, clContent, ivBack,
          rvChooseList);
    }
    // Looks up the resource name for the missing id so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
