/*
 * Gives typed access to seven child views of the activity_device_bind layout and to its
 * ConstraintLayout root. Both inflate methods inflate that layout without attaching and pass its
 * root to bind. bind resolves each child by id in a fixed order and either builds the object or
 * throws a NullPointerException naming the first id not found. The references are final and set
 * once in the private constructor.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDeviceBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final Button btnKnow;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final LinearLayout llBindSuccess;

  @NonNull
  public final LinearLayout llCameraInfo;

  /**
   * BLTextView comes from the com.noober.background library. The view under tv_camera_number must
   * be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvCameraNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ActivityDeviceBindBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBind,
      @NonNull Button btnKnow, @NonNull FrameLayout flBottom, @NonNull LinearLayout llBindSuccess,
      @NonNull LinearLayout llCameraInfo, @NonNull BLTextView tvCameraNumber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnKnow = btnKnow;
    this.flBottom = flBottom;
    this.llBindSuccess = llBindSuccess;
    this.llCameraInfo = llCameraInfo;
    this.tvCameraNumber = tvCameraNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller is responsible for placing getRoot() in a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind gets the new root rather than the parent.
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBindBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // The order of lookups decides what is reported when several ids are absent. With btn_bind
      // and tv_title both missing, the message names btn_bind.
      id = R.id.btn_bind;
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_know;
      Button btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.ll_bind_success;
      LinearLayout llBindSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llBindSuccess == null) {
        break missingId;
      }

      id = R.id.ll_camera_info;
      LinearLayout llCameraInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCameraInfo == null) {
        break missingId;
      }

      id = R.id.tv_camera_number;
      BLTextView tvCameraNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast applies to the passed-in root. A root of any other class throws
      // ClassCastException here even though all children were found.
      return new ActivityDeviceBindBinding((ConstraintLayout) rootView, btnBind, btnKnow, flBottom,
          llBindSuccess, llCameraInfo, tvCameraNumber, tvTitle);
    }
    // id still holds the id whose lookup failed, and getResourceName gives its package:id/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
