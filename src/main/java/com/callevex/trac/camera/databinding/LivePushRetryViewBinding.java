/*
 * Inflates the live_push_retry_view layout straight into a given parent and then treats that
 * parent as the root: the iv_loading and tv_live_retry children are looked up under it and kept
 * with it, and bind throws on the first one that is absent.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class LivePushRetryViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind was given; it is never cast, so any
   * View type works.
   */
  private final View rootView;

  public final ImageView ivLoading;

  public final TextView tvLiveRetry;

  private LivePushRetryViewBinding(View rootView, ImageView ivLoading,
      TextView tvLiveRetry) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvLiveRetry = tvLiveRetry;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LivePushRetryViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // No detached form exists: parent is required because the layout is added into it and it
    // becomes the bound root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches to the non-null parent; its return value is ignored and the
    // parent itself is bound.
    inflater.inflate(R.layout.live_push_retry_view, parent);
    return bind(parent);
  }

  public static LivePushRetryViewBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_live_retry;
      TextView tvLiveRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRetry == null) {
        break missingId;
      }

      return new LivePushRetryViewBinding(rootView, ivLoading, tvLiveRetry);
    }
    // With both children absent, the message names iv_loading, the first ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
