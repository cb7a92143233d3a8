/*
 * Binds the dialog_text_qrcode layout: a ConstraintLayout root plus two buttons and two image
 * views, all required. Creating a binding goes from inflate to bind to the private constructor,
 * and bind throws instead of returning a partial object.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class DialogTextQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShareWechat;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivQrCode;

  private DialogTextQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull Button btnShareWechat, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivQrCode) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShareWechat = btnShareWechat;
    this.ivBack = ivBack;
    this.ivQrCode = ivQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the inflater is told not to attach, and
    // attachToParent is honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_text_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, on a break, it names the view that was absent;
    // btn_save is checked first and iv_qr_code last.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share_wechat;
      Button btnShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWechat == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // Reached only if all four views exist; the root must be a ConstraintLayout or the cast
      // throws.
      return new DialogTextQrcodeBinding((ConstraintLayout) rootView, btnSave, btnShareWechat,
          ivBack, ivQrCode);
    }
    // getResourceName produces a package-qualified name, so a missing iv_back is reported with a
    // message ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
