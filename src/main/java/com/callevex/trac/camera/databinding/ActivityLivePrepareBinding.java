/*
 * Wraps the activity_live_prepare layout, a ConstraintLayout root holding a CameraDeviceInfoView
 * and a FrameLayout, as typed fields. inflate creates the tree and hands it to bind, which looks
 * up both ids in order and either builds the binding or throws a NullPointerException naming the
 * first missing id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.CameraDeviceInfoView;

public final class ActivityLivePrepareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraDeviceInfoView cameraDeviceInfoView;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityLivePrepareBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraDeviceInfoView cameraDeviceInfoView, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.cameraDeviceInfoView = cameraDeviceInfoView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always sees the layout root, and attaches afterwards only
    // on request. The parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_live_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePrepareBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.camera_device_info_view;
      CameraDeviceInfoView cameraDeviceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (cameraDeviceInfoView == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // Reached only when both views exist. The root cast fails with ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ActivityLivePrepareBinding((ConstraintLayout) rootView, cameraDeviceInfoView,
          flContainer);
    }
    // The numeric id is resolved to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
