/*
 * Binds the dialog_match_statistic_data_share layout to typed fields: a content container, a back
 * ImageView, a FrameLayout, four TextView actions and a CommonWebView. The inflate methods inflate
 * the layout and hand it to bind; bind checks all eight children in order and builds the object
 * only when each exists. The fields are final, so the object keeps the views it found at bind
 * time.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.common.view.CommonWebView;
import com.callevex.trac.camera.R;

public final class DialogMatchStatisticDataShareBinding implements ViewBinding {
  /**
   * getRoot returns this; bind's cast requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout pdfContainer;

  @NonNull
  public final TextView tvCopyShare;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvWechatCircle;

  @NonNull
  public final TextView tvWechatShare;

  @NonNull
  public final CommonWebView webView;

  /**
   * Only bind calls this, after confirming all eight views are non-null.
   */
  private DialogMatchStatisticDataShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clContent, @NonNull ImageView ivBack,
      @NonNull FrameLayout pdfContainer, @NonNull TextView tvCopyShare,
      @NonNull TextView tvDownload, @NonNull TextView tvWechatCircle, @NonNull TextView tvWechatShare,
      @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.pdfContainer = pdfContainer;
    this.tvCopyShare = tvCopyShare;
    this.tvDownload = tvDownload;
    this.tvWechatCircle = tvWechatCircle;
    this.tvWechatShare = tvWechatShare;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied until the caller attaches
   * getRoot().
   */
  @NonNull
  public static DialogMatchStatisticDataShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static DialogMatchStatisticDataShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the view is attached below, so root stays the
    // layout's own root for bind.
    View root = inflater.inflate(R.layout.dialog_match_statistic_data_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with web_view absent, seven lookups succeed, the eighth breaks, and the error names
   * web_view.
   */
  @NonNull
  public static DialogMatchStatisticDataShareBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id set to the failed lookup; falling out skips the
    // constructor.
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

      id = R.id.pdf_container;
      FrameLayout pdfContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfContainer == null) {
        break missingId;
      }

      id = R.id.tv_copy_share;
      TextView tvCopyShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyShare == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_wechat_circle;
      TextView tvWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatCircle == null) {
        break missingId;
      }

      id = R.id.tv_wechat_share;
      TextView tvWechatShare = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatShare == null) {
        break missingId;
      }

      id = R.id.web_view;
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast comes after them.
      return new DialogMatchStatisticDataShareBinding((ConstraintLayout) rootView, clContent,
          ivBack, pdfContainer, tvCopyShare, tvDownload, tvWechatCircle, tvWechatShare, webView);
    }
    // Converts the numeric ID into its resource name, such as one ending in id/web_view, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
