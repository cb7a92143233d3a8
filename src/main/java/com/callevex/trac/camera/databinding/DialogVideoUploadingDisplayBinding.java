/*
 * Binds the dialog_video_uploading_display layout, whose ConstraintLayout root contains two
 * Buttons, a CheckBox, a BLConstraintLayout and two TextViews. Callers get the binding from
 * inflate, which builds the tree and forwards it to bind, or they call bind on an existing tree.
 * bind requires all six children and throws with the name of the first absent one.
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

public final class DialogVideoUploadingDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLeft;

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

  private DialogVideoUploadingDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLeft, @NonNull Button btnRight, @NonNull CheckBox chbCheck,
      @NonNull BLConstraintLayout clContentRoot, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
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
  public static DialogVideoUploadingDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoUploadingDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done explicitly below; parent still lets the
    // root receive layout params fitted to it.
    View root = inflater.inflate(R.layout.dialog_video_uploading_display, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoUploadingDisplayBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id just before its lookup, so after a break id identifies the view
    // that was missing.
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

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

      // cl_content_root is checked after the buttons and checkbox, so a tree missing both
      // chb_check and this view reports chb_check.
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

      // All six checks passed; the root must be a ConstraintLayout or this cast throws.
      return new DialogVideoUploadingDisplayBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          chbCheck, clContentRoot, tvContent, tvTitle);
    }
    // A missing tv_title, for example, produces a message ending in id/tv_title, since
    // getResourceName returns the package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
