/*
 * Binds the dialog_real_time_data layout to typed fields for its root and five required child
 * views. The inflate methods build the view tree from the layout and hand its root to bind. bind
 * looks the children up in a fixed order and either returns a fully populated instance or throws
 * on the first one that is absent. Instances come only from bind, through the private constructor.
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

import com.callevex.common.view.CommonWebView;
import com.callevex.trac.camera.R;

public final class DialogRealTimeDataBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to ConstraintLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopOrganizeInfo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final CommonWebView webView;

  private DialogRealTimeDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopOrganizeInfo, @NonNull ImageView ivClose,
      @NonNull ImageView ivLoading, @NonNull TextView tvShare, @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.clTopOrganizeInfo = clTopOrganizeInfo;
    this.ivClose = ivClose;
    this.ivLoading = ivLoading;
    this.tvShare = tvShare;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealTimeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealTimeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params here. The view is added below
    // at most once, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_real_time_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealTimeDataBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view. For
    // example, if cl_top_organize_info and iv_close are found but iv_loading is absent, the error
    // names iv_loading, and tv_share and web_view are never searched.
    missingId: {
      id = R.id.cl_top_organize_info;
      ConstraintLayout clTopOrganizeInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTopOrganizeInfo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.web_view;
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogRealTimeDataBinding((ConstraintLayout) rootView, clTopOrganizeInfo, ivClose,
          ivLoading, tvShare, webView);
    }
    // Converts the numeric ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
