/*
 * Binds the dialog_normal_display_pt layout to six public view fields. These fields have the same
 * names, types and order as in DialogNormalDisplayBinding, so code written against one binding's
 * fields reads the same against the other. inflate builds the tree from this layout resource and
 * then calls bind. bind checks each ID, and only then does the private constructor store the
 * views. Two separate classes are kept because the layout resources differ, even though the view
 * sets match.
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

public final class DialogNormalDisplayPtBinding implements ViewBinding {
  /**
   * Held privately and returned unchanged by getRoot. The binding never replaces it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final BLConstraintLayout clContentRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogNormalDisplayPtBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLeft, @NonNull Button btnRight,
      @NonNull BLConstraintLayout clContentRoot, @NonNull ImageView ivClose,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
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
  public static DialogNormalDisplayPtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root is free-standing. The caller decides where, and whether, to
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalDisplayPtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is dialog_normal_display_pt, not dialog_normal_display. Swapping the two
    // changes which layout appears while the field access stays the same.
    View root = inflater.inflate(R.layout.dialog_normal_display_pt, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalDisplayPtBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btn_left;
      // findChildViewById returns null when the ID is not found under rootView, and that null is
      // what sends control to the labelled break.
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.cl_content_root;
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

      // Construction happens inside the labelled block, so the throw after it is reached only
      // through a break.
      return new DialogNormalDisplayPtBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          clContentRoot, ivClose, tvContent, tvTitle);
    }
    // id keeps the value of the last lookup tried, which is the missing one. If tv_title is
    // absent, the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
