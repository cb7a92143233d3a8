/*
 * Binds a Wi-Fi list row whose root is a BLLinearLayout containing five image views, a
 * MediumBoldTextView for the name and a plain View named viewLine. inflate builds a new root, adds
 * it to parent only when asked, and hands it to bind. bind looks up all seven children by ID and
 * throws naming the first missing one; otherwise it wraps them, with the root cast to
 * BLLinearLayout. Every field is final and set once in the private constructor.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.callevex.common.view.MediumBoldTextView;
import com.callevex.trac.camera.R;

public final class WifiListItemBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivCameraWifiSignalValue;

  @NonNull
  public final ImageView ivConnectStatus;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivLockState;

  @NonNull
  public final ImageView ivWifiInfo;

  @NonNull
  public final MediumBoldTextView tvWifiName;

  @NonNull
  public final View viewLine;

  private WifiListItemBinding(@NonNull BLLinearLayout rootView,
      @NonNull ImageView ivCameraWifiSignalValue, @NonNull ImageView ivConnectStatus,
      @NonNull ImageView ivLoading, @NonNull ImageView ivLockState,
      @NonNull ImageView ivWifiInfo, @NonNull MediumBoldTextView tvWifiName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCameraWifiSignalValue = ivCameraWifiSignalValue;
    this.ivConnectStatus = ivConnectStatus;
    this.ivLoading = ivLoading;
    this.ivLockState = ivLockState;
    this.ivWifiInfo = ivWifiInfo;
    this.tvWifiName = tvWifiName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    // Returns the root as BLLinearLayout, the type that the cast in bind guarantees.
    return rootView;
  }

  @NonNull
  public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and the root's layout_ attributes are dropped because there is no
    // parent to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand: the inflater never attaches, and parent only supplies
    // layout parameters. addView runs only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wifi_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // For example, if iv_loading is absent, the first two lookups succeed, id is set to
    // R.id.iv_loading, the null check breaks, and the exception message names iv_loading.
    missingId: {
      id = R.id.iv_camera_wifi_signal_value;
      ImageView ivCameraWifiSignalValue = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraWifiSignalValue == null) {
        break missingId;
      }

      id = R.id.iv_connect_status;
      ImageView ivConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectStatus == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_lock_state;
      ImageView ivLockState = ViewBindings.findChildViewById(rootView, id);
      if (ivLockState == null) {
        break missingId;
      }

      id = R.id.iv_wifi_Info;
      ImageView ivWifiInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiInfo == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      MediumBoldTextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast throws ClassCastException if the layout root is not
      // a BLLinearLayout.
      return new WifiListItemBinding((BLLinearLayout) rootView, ivCameraWifiSignalValue,
          ivConnectStatus, ivLoading, ivLockState, ivWifiInfo, tvWifiName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
