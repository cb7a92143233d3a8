/*
 * Binds the activity_subscribe_webview layout: an ImageView, a NormalTitleView and a CommonWebView
 * under a ConstraintLayout root. Each inflate overload creates the tree and passes its root to
 * bind. bind looks up the three views in order and returns a binding only when all are present, so
 * code using the fields never has to check them for null.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.common.view.CommonWebView;
import com.callevex.common.view.NormalTitleView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySubscribeWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContactCustomerService;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final CommonWebView webView;

  private ActivitySubscribeWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContactCustomerService, @NonNull NormalTitleView titleView,
      @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.ivContactCustomerService = ivContactCustomerService;
    this.titleView = titleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflating rather than by the inflater, because the inflater would
    // return parent instead of this layout's root. With attachToParent true, a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_subscribe_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeWebviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The order is iv_contact_customer_service, title_view, web_view, and only the first absent
    // one is reported.
    missingId: {
      id = R.id.iv_contact_customer_service;
      ImageView ivContactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivContactCustomerService == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The assignment casts the found view to CommonWebView, so a view with the web_view id of
      // any other class throws ClassCastException instead of the missing-view message.
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivitySubscribeWebviewBinding((ConstraintLayout) rootView,
          ivContactCustomerService, titleView, webView);
    }
    // Reached only through a break, with id still holding the failed lookup, so the name in the
    // message matches exactly one of the three ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
