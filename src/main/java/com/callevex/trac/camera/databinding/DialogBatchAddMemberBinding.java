/*
 * Wraps the dialog_batch_add_member layout: a ConstraintLayout root holding a content panel, an
 * edit field, a back image, a bottom bar with cancel and OK buttons, and three text views. The
 * inflate overloads create the tree and pass it to bind. bind resolves all nine children by id in
 * a fixed order, fails on the first one that is absent, and otherwise builds an instance whose
 * public final fields hold them. A caller wires text and click handling through those fields after
 * binding.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBatchAddMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnCancel and btnOk share the Button type, as do the three TextView fields. Only the id used
   * in bind tells them apart.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final BLEditText edtContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvFillMemberTitle;

  @NonNull
  public final TextView tvInputLength;

  @NonNull
  public final TextView tvTitle;

  private DialogBatchAddMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull BLConstraintLayout clContent,
      @NonNull BLEditText edtContent, @NonNull ImageView ivBack, @NonNull LinearLayout llBottom,
      @NonNull TextView tvFillMemberTitle, @NonNull TextView tvInputLength,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.clContent = clContent;
    this.edtContent = edtContent;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.tvFillMemberTitle = tvFillMemberTitle;
    this.tvInputLength = tvInputLength;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatchAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Passing attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_batch_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchAddMemberBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its resource name.
    int id;
    missingId: {
      // Lookups run from btn_cancel through tv_title in this order. If btn_ok and tv_title are
      // both absent, the message names btn_ok.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cl_content;
      BLConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The layout must declare a BLEditText for edt_content. A plain EditText there throws
      // ClassCastException on assignment rather than being reported as missing.
      id = R.id.edt_content;
      BLEditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_fill_member_title;
      TextView tvFillMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFillMemberTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_length;
      TextView tvInputLength = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLength == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Several share a type, so swapping
      // btnCancel with btnOk, or two of the TextViews, would still compile but put each view in
      // the wrong field.
      return new DialogBatchAddMemberBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          clContent, edtContent, ivBack, llBottom, tvFillMemberTitle, tvInputLength, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
