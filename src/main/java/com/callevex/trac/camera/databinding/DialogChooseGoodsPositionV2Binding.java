/*
 * Inflates the dialog_choose_goods_position_v2 layout and keeps typed references to its
 * ConstraintLayout root and seven required descendants. These are a Button, a BLConstraintLayout,
 * an ImageView, a LinearLayout, a RecyclerView and two TextViews. Creation always ends in bind,
 * whether it starts from an inflate overload or from an existing view. bind checks each id in turn
 * and throws NullPointerException at the first one it cannot find, so a returned instance has no
 * null fields. Nothing is mutable after construction.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;

public final class DialogChooseGoodsPositionV2Binding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llButtonRoot;

  @NonNull
  public final RecyclerView rvGoodsPosition;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that the null checks in bind cannot be bypassed. Every argument has already been
   * found by the time this runs.
   */
  private DialogChooseGoodsPositionV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull BLConstraintLayout clContent, @NonNull ImageView ivBack,
      @NonNull LinearLayout llButtonRoot, @NonNull RecyclerView rvGoodsPosition,
      @NonNull TextView tvSkip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.llButtonRoot = llButtonRoot;
    this.rvGoodsPosition = rvGoodsPosition;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseGoodsPositionV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root has no parent to take layout params
    // from and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseGoodsPositionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // needs. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_choose_goods_position_v2, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here. Callers
      // must pair attachment with a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseGoodsPositionV2Binding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // id always holds the id currently being looked up, so a break leaves the missing view's id
      // in it for the error message. For example, if btn_confirm through ll_button_root are found
      // but rv_goods_position is not, the message names rv_goods_position.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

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

      id = R.id.ll_button_root;
      LinearLayout llButtonRoot = ViewBindings.findChildViewById(rootView, id);
      if (llButtonRoot == null) {
        break missingId;
      }

      id = R.id.rv_goods_position;
      RecyclerView rvGoodsPosition = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsPosition == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout, even when every child was found.
      return new DialogChooseGoodsPositionV2Binding((ConstraintLayout) rootView, btnConfirm,
          clContent, ivBack, llButtonRoot, rvGoodsPosition, tvSkip, tvTitle);
    }
    // Resolves the id to its full resource name so the exception names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
