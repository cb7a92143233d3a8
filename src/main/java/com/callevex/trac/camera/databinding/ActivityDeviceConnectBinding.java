/*
 * Gives typed access to seven child views of the activity_device_connect layout and to its
 * ConstraintLayout root. Callers go through inflate, which inflates the layout and delegates to
 * bind, or call bind on a root they already have. bind checks every id in turn and throws a
 * NullPointerException with the resource name of the first one it cannot find, so a returned
 * object never holds a null field.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDeviceConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final FrameLayout flBottom;

  /**
   * ivClose and ivLoading share a type and are told apart only by the ids bind looks up.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvConnectFailMsg;

  @NonNull
  public final TextView tvNowLoadingTitle;

  @NonNull
  public final TextView tvSsidName;

  /**
   * Private, so every instance passes through the null checks in bind first.
   */
  private ActivityDeviceConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConnect, @NonNull FrameLayout flBottom, @NonNull ImageView ivClose,
      @NonNull ImageView ivLoading, @NonNull TextView tvConnectFailMsg,
      @NonNull TextView tvNowLoadingTitle, @NonNull TextView tvSsidName) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.flBottom = flBottom;
    this.ivClose = ivClose;
    this.ivLoading = ivLoading;
    this.tvConnectFailMsg = tvConnectFailMsg;
    this.tvNowLoadingTitle = tvNowLoadingTitle;
    this.tvSsidName = tvSsidName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Passing true would return the parent, and
    // bind would search the wrong view. When attachToParent is true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_device_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceConnectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order. With btn_connect and tv_ssid_name both absent, only btn_connect
      // is reported.
      id = R.id.btn_connect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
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

      id = R.id.tv_connect_fail_msg;
      TextView tvConnectFailMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectFailMsg == null) {
        break missingId;
      }

      id = R.id.tv_now_loading_title;
      TextView tvNowLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNowLoadingTitle == null) {
        break missingId;
      }

      id = R.id.tv_ssid_name;
      TextView tvSsidName = ViewBindings.findChildViewById(rootView, id);
      if (tvSsidName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ActivityDeviceConnectBinding((ConstraintLayout) rootView, btnConnect, flBottom,
          ivClose, ivLoading, tvConnectFailMsg, tvNowLoadingTitle, tvSsidName);
    }
    // id holds the id of the failed lookup; getResourceName renders it as package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
