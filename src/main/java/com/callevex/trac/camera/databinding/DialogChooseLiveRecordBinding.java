/*
 * Inflates the dialog_choose_live_record layout and binds its ConstraintLayout root together with
 * seven required descendants: a BLConstraintLayout, three ImageViews and three LinearLayouts.
 * Creation starts at an inflate overload or directly at bind. In either case bind looks up every
 * id and either builds an instance with all fields set or throws NullPointerException naming the
 * first id not found. The references are final, so they stay tied to the view tree passed to bind.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;

public final class DialogChooseLiveRecordBinding implements ViewBinding {
  /**
   * Private. Callers reach it through getRoot, which returns this same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChooseLive;

  @NonNull
  public final ImageView ivChooseRecord;

  @NonNull
  public final LinearLayout llChooseLive;

  @NonNull
  public final LinearLayout llChooseRecord;

  @NonNull
  public final LinearLayout llModel;

  /**
   * Private so that only bind, which has verified each view, can create instances.
   */
  private DialogChooseLiveRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clContent, @NonNull ImageView ivBack,
      @NonNull ImageView ivChooseLive, @NonNull ImageView ivChooseRecord,
      @NonNull LinearLayout llChooseLive, @NonNull LinearLayout llChooseRecord,
      @NonNull LinearLayout llModel) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.ivChooseLive = ivChooseLive;
    this.ivChooseRecord = ivChooseRecord;
    this.llChooseLive = llChooseLive;
    this.llChooseRecord = llChooseRecord;
    this.llModel = llModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseLiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent, so the root receives no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseLiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_choose_live_record, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseLiveRecordBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // Each step stores the id before searching, so the id of the first view not found is the one
      // reported. For example, if ll_choose_live is absent, the checks for ll_choose_record and
      // ll_model never run.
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

      id = R.id.iv_choose_live;
      ImageView ivChooseLive = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseLive == null) {
        break missingId;
      }

      id = R.id.iv_choose_record;
      ImageView ivChooseRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseRecord == null) {
        break missingId;
      }

      id = R.id.ll_choose_live;
      LinearLayout llChooseLive = ViewBindings.findChildViewById(rootView, id);
      if (llChooseLive == null) {
        break missingId;
      }

      id = R.id.ll_choose_record;
      LinearLayout llChooseRecord = ViewBindings.findChildViewById(rootView, id);
      if (llChooseRecord == null) {
        break missingId;
      }

      id = R.id.ll_model;
      LinearLayout llModel = ViewBindings.findChildViewById(rootView, id);
      if (llModel == null) {
        break missingId;
      }

      // Every lookup succeeded. The root itself must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new DialogChooseLiveRecordBinding((ConstraintLayout) rootView, clContent, ivBack,
          ivChooseLive, ivChooseRecord, llChooseLive, llChooseRecord, llModel);
    }
    // Gives the full resource name of the missing id, so the failure points at a named view in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
