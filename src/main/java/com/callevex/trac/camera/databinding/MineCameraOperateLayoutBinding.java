/*
 * Gives typed access to the five menu views of the mine_camera_operate_layout layout. inflate
 * creates the layout, optionally adds it to a parent, and hands the root to bind. bind finds each
 * VerticalImageTextMenuView child by id in a set order and builds the binding only when all are
 * present. The root has to be a BLLinearLayout, since bind casts it and getRoot returns it as one.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.VerticalImageTextMenuView;

public final class MineCameraOperateLayoutBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final VerticalImageTextMenuView cameraBindView;

  @NonNull
  public final VerticalImageTextMenuView cameraConnect;

  @NonNull
  public final VerticalImageTextMenuView cameraNetworkView;

  @NonNull
  public final VerticalImageTextMenuView cameraOtaView;

  @NonNull
  public final VerticalImageTextMenuView cameraRecoverFactoryView;

  /**
   * Private and reached only through bind, which checks each view for null first.
   */
  private MineCameraOperateLayoutBinding(@NonNull BLLinearLayout rootView,
      @NonNull VerticalImageTextMenuView cameraBindView,
      @NonNull VerticalImageTextMenuView cameraConnect,
      @NonNull VerticalImageTextMenuView cameraNetworkView,
      @NonNull VerticalImageTextMenuView cameraOtaView,
      @NonNull VerticalImageTextMenuView cameraRecoverFactoryView) {
    this.rootView = rootView;
    this.cameraBindView = cameraBindView;
    this.cameraConnect = cameraConnect;
    this.cameraNetworkView = cameraNetworkView;
    this.cameraOtaView = cameraOtaView;
    this.cameraRecoverFactoryView = cameraRecoverFactoryView;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineCameraOperateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCameraOperateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind needs;
    // with attaching, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.mine_camera_operate_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCameraOperateLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.camera_bind_view;
      VerticalImageTextMenuView cameraBindView = ViewBindings.findChildViewById(rootView, id);
      if (cameraBindView == null) {
        break missingId;
      }

      id = R.id.camera_connect;
      VerticalImageTextMenuView cameraConnect = ViewBindings.findChildViewById(rootView, id);
      if (cameraConnect == null) {
        break missingId;
      }

      id = R.id.camera_network_view;
      VerticalImageTextMenuView cameraNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (cameraNetworkView == null) {
        break missingId;
      }

      id = R.id.camera_ota_view;
      VerticalImageTextMenuView cameraOtaView = ViewBindings.findChildViewById(rootView, id);
      if (cameraOtaView == null) {
        break missingId;
      }

      id = R.id.camera_recover_factory_view;
      VerticalImageTextMenuView cameraRecoverFactoryView =
          ViewBindings.findChildViewById(rootView, id);
      if (cameraRecoverFactoryView == null) {
        break missingId;
      }

      // If any of the five ids is missing this line is not reached; if all are found but the root
      // is not a BLLinearLayout, the cast throws ClassCastException.
      return new MineCameraOperateLayoutBinding((BLLinearLayout) rootView, cameraBindView,
          cameraConnect, cameraNetworkView, cameraOtaView, cameraRecoverFactoryView);
    }
    // Example: with camera_bind_view and camera_connect found but camera_network_view missing, id
    // is R.id.camera_network_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
