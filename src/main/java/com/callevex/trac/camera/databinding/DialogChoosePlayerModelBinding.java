/*
 * Holds references to the nine child views of the dialog_choose_player_model layout under a
 * ConstraintLayout root, including the standard and vr LinearLayout and ImageView pairs. Inflation
 * goes through the three-argument inflate, which creates the root unattached, attaches it on
 * request and calls bind. bind looks up all nine ids one after another and builds the instance
 * only after every lookup succeeds, so a returned binding never holds a null field. Each instance
 * wraps one inflated view tree and shares nothing with others.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;

public final class DialogChoosePlayerModelBinding implements ViewBinding {
  /**
   * Cast from the argument of bind, so a root that is not a ConstraintLayout makes bind throw
   * ClassCastException after all nine lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChooseStandard;

  @NonNull
  public final ImageView ivChooseVr;

  @NonNull
  public final LinearLayout llChooseStandard;

  @NonNull
  public final LinearLayout llChooseVr;

  @NonNull
  public final LinearLayout llModel;

  private DialogChoosePlayerModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFinish, @NonNull BLConstraintLayout clContent,
      @NonNull FrameLayout flBottom, @NonNull ImageView ivBack,
      @NonNull ImageView ivChooseStandard, @NonNull ImageView ivChooseVr,
      @NonNull LinearLayout llChooseStandard, @NonNull LinearLayout llChooseVr,
      @NonNull LinearLayout llModel) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.clContent = clContent;
    this.flBottom = flBottom;
    this.ivBack = ivBack;
    this.ivChooseStandard = ivChooseStandard;
    this.ivChooseVr = ivChooseVr;
    this.llChooseStandard = llChooseStandard;
    this.llChooseVr = llChooseVr;
    this.llModel = llModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePlayerModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and the root stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePlayerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root that bind expects.
    // attachToParent is honoured with addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_player_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePlayerModelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Nine lookups run in the order btn_finish to ll_model, and the first null breaks out with id
    // set to that view. For example, if only ll_choose_vr and ll_model are missing, seven views
    // are found, id is left as R.id.ll_choose_vr, ll_model is never checked, and only ll_choose_vr
    // is reported.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.cl_content;
      BLConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_choose_standard;
      ImageView ivChooseStandard = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseStandard == null) {
        break missingId;
      }

      id = R.id.iv_choose_vr;
      ImageView ivChooseVr = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseVr == null) {
        break missingId;
      }

      id = R.id.ll_choose_standard;
      LinearLayout llChooseStandard = ViewBindings.findChildViewById(rootView, id);
      if (llChooseStandard == null) {
        break missingId;
      }

      id = R.id.ll_choose_vr;
      LinearLayout llChooseVr = ViewBindings.findChildViewById(rootView, id);
      if (llChooseVr == null) {
        break missingId;
      }

      id = R.id.ll_model;
      LinearLayout llModel = ViewBindings.findChildViewById(rootView, id);
      if (llModel == null) {
        break missingId;
      }

      return new DialogChoosePlayerModelBinding((ConstraintLayout) rootView, btnFinish, clContent,
          flBottom, ivBack, ivChooseStandard, ivChooseVr, llChooseStandard, llChooseVr, llModel);
    }
    // getResourceName turns the id left by the break into its name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
