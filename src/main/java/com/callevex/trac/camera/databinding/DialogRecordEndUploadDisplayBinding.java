/*
 * Holds typed references into the dialog_record_end_upload_display layout: the root
 * ConstraintLayout and five required children, including a Button, a CheckBox and two TextViews.
 * inflate creates the tree and delegates to bind. bind searches for each child by ID and builds
 * the instance only when every one is present; otherwise it throws with the missing ID's name.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;

public final class DialogRecordEndUploadDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final CheckBox chbCheck;

  @NonNull
  public final BLConstraintLayout clContentRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogRecordEndUploadDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRight, @NonNull CheckBox chbCheck,
      @NonNull BLConstraintLayout clContentRoot, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.chbCheck = chbCheck;
    this.clContentRoot = clContentRoot;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordEndUploadDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: nothing is attached and no container layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordEndUploadDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Adding to it is deferred so that it
    // happens once, and only when asked.
    View root = inflater.inflate(R.layout.dialog_record_end_upload_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordEndUploadDisplayBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips construction. Because id is assigned before each
    // lookup, it identifies the first missing child: a layout missing chb_check reports chb_check
    // even if cl_content_root is missing too.
    missingId: {
      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.chb_check;
      CheckBox chbCheck = ViewBindings.findChildViewById(rootView, id);
      if (chbCheck == null) {
        break missingId;
      }

      id = R.id.cl_content_root;
      BLConstraintLayout clContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (clContentRoot == null) {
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

      // The cast assumes the root passed to bind is a ConstraintLayout.
      return new DialogRecordEndUploadDisplayBinding((ConstraintLayout) rootView, btnRight, chbCheck,
          clContentRoot, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
