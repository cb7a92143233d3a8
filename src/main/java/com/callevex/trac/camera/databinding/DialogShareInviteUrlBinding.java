/*
 * Binds the dialog_share_invite_url layout to typed fields for its content container, back image,
 * and the copy, QR code and WeChat share texts. inflate creates the tree and passes its root to
 * bind. bind finds five children by ID and builds the holder only if all of them exist; otherwise
 * it throws with the first missing name.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;

/**
 * The class holds only view references, and getRoot and the fields return the same objects for the
 * life of the instance.
 */
public final class DialogShareInviteUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCopyShare;

  @NonNull
  public final TextView tvQrcode;

  @NonNull
  public final TextView tvWechatShare;

  private DialogShareInviteUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clContent, @NonNull ImageView ivBack,
      @NonNull TextView tvCopyShare, @NonNull TextView tvQrcode, @NonNull TextView tvWechatShare) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.tvCopyShare = tvCopyShare;
    this.tvQrcode = tvQrcode;
    this.tvWechatShare = tvWechatShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareInviteUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareInviteUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the add, if requested, is done separately so that
    // bind receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_share_invite_url, parent, false);
    if (attachToParent) {
      // NullPointerException is thrown if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareInviteUrlBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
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

      id = R.id.tv_copy_share;
      TextView tvCopyShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyShare == null) {
        break missingId;
      }

      id = R.id.tv_qrcode;
      TextView tvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcode == null) {
        break missingId;
      }

      id = R.id.tv_wechat_share;
      TextView tvWechatShare = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatShare == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the layout root, or it throws ClassCastException.
      return new DialogShareInviteUrlBinding((ConstraintLayout) rootView, clContent, ivBack,
          tvCopyShare, tvQrcode, tvWechatShare);
    }
    // For example, if tv_qrcode and tv_wechat_share are both missing, the tv_qrcode check runs
    // first, so its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
