/*
 * Binds the views of the mine_camera_config_info_layout layout to typed final fields. inflate does
 * not give the layout a root of its own: it adds the layout's views straight into the caller's
 * parent and then binds from that parent, so getRoot returns the parent itself. bind looks up
 * seventeen children by id in a fixed order and builds an instance only when every one is present.
 * Otherwise it throws NullPointerException naming the first missing id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.player.playmanager.CameraPreviewPlayerView;

public final class MineCameraConfigInfoLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because after inflate it is the caller's parent, and this binding does not
   * fix that parent's class.
   */
  @NonNull
  private final View rootView;

  /**
   * A child found by id like the others, not the root; rootView is separate and may be a different
   * view.
   */
  @NonNull
  public final BLConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCameraChargeState;

  @NonNull
  public final FrameLayout llBatteryRechargePowerRoot;

  @NonNull
  public final TextView tvCameraDeviceName;

  @NonNull
  public final TextView tvCameraPower;

  @NonNull
  public final TextView tvCameraQuantityElectricityTitle;

  @NonNull
  public final TextView tvCameraRecordTime;

  @NonNull
  public final TextView tvCameraRecordTimeTitle;

  @NonNull
  public final TextView tvCameraStorage;

  @NonNull
  public final TextView tvCameraStorageManager;

  @NonNull
  public final TextView tvCameraTemperature;

  @NonNull
  public final TextView tvCameraTemperatureTitle;

  @NonNull
  public final TextView tvCameraTotalStorage;

  @NonNull
  public final BLTextView tvDisconnectCamera;

  @NonNull
  public final CameraPreviewPlayerView videoPlayer;

  @NonNull
  public final View viewHorizontalLine;

  @NonNull
  public final View viewTopLine;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each public field is set to
   * a real view.
   */
  private MineCameraConfigInfoLayoutBinding(@NonNull View rootView,
      @NonNull BLConstraintLayout clRoot, @NonNull ImageView ivCameraChargeState,
      @NonNull FrameLayout llBatteryRechargePowerRoot, @NonNull TextView tvCameraDeviceName,
      @NonNull TextView tvCameraPower, @NonNull TextView tvCameraQuantityElectricityTitle,
      @NonNull TextView tvCameraRecordTime, @NonNull TextView tvCameraRecordTimeTitle,
      @NonNull TextView tvCameraStorage, @NonNull TextView tvCameraStorageManager,
      @NonNull TextView tvCameraTemperature, @NonNull TextView tvCameraTemperatureTitle,
      @NonNull TextView tvCameraTotalStorage, @NonNull BLTextView tvDisconnectCamera,
      @NonNull CameraPreviewPlayerView videoPlayer, @NonNull View viewHorizontalLine,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCameraChargeState = ivCameraChargeState;
    this.llBatteryRechargePowerRoot = llBatteryRechargePowerRoot;
    this.tvCameraDeviceName = tvCameraDeviceName;
    this.tvCameraPower = tvCameraPower;
    this.tvCameraQuantityElectricityTitle = tvCameraQuantityElectricityTitle;
    this.tvCameraRecordTime = tvCameraRecordTime;
    this.tvCameraRecordTimeTitle = tvCameraRecordTimeTitle;
    this.tvCameraStorage = tvCameraStorage;
    this.tvCameraStorageManager = tvCameraStorageManager;
    this.tvCameraTemperature = tvCameraTemperature;
    this.tvCameraTemperatureTitle = tvCameraTemperatureTitle;
    this.tvCameraTotalStorage = tvCameraTotalStorage;
    this.tvDisconnectCamera = tvDisconnectCamera;
    this.videoPlayer = videoPlayer;
    this.viewHorizontalLine = viewHorizontalLine;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineCameraConfigInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this runtime check is what turns a null parent into a
    // NullPointerException with the message parent before any inflating happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent and adds the layout's views under it;
    // its return value, the parent, is not needed.
    inflater.inflate(R.layout.mine_camera_config_info_layout, parent);
    // Binding from parent means the lookups search all of parent's children, so a view already in
    // parent with one of these ids can be returned in place of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static MineCameraConfigInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order fixes which id the error reports: if tv_camera_power and video_player are
      // both absent, the message names tv_camera_power because it is checked first.
      id = R.id.cl_root;
      BLConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_camera_charge_state;
      ImageView ivCameraChargeState = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraChargeState == null) {
        break missingId;
      }

      id = R.id.ll_battery_recharge_power_root;
      FrameLayout llBatteryRechargePowerRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryRechargePowerRoot == null) {
        break missingId;
      }

      id = R.id.tv_camera_device_name;
      TextView tvCameraDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_camera_power;
      TextView tvCameraPower = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraPower == null) {
        break missingId;
      }

      id = R.id.tv_camera_quantity_electricity_title;
      TextView tvCameraQuantityElectricityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraQuantityElectricityTitle == null) {
        break missingId;
      }

      id = R.id.tv_camera_record_time;
      TextView tvCameraRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_camera_record_time_title;
      TextView tvCameraRecordTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraRecordTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_camera_storage;
      TextView tvCameraStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraStorage == null) {
        break missingId;
      }

      id = R.id.tv_camera_storage_manager;
      TextView tvCameraStorageManager = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraStorageManager == null) {
        break missingId;
      }

      id = R.id.tv_camera_temperature;
      TextView tvCameraTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTemperature == null) {
        break missingId;
      }

      id = R.id.tv_camera_temperature_title;
      TextView tvCameraTemperatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTemperatureTitle == null) {
        break missingId;
      }

      id = R.id.tv_camera_total_storage;
      TextView tvCameraTotalStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTotalStorage == null) {
        break missingId;
      }

      id = R.id.tv_disconnect_camera;
      BLTextView tvDisconnectCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnectCamera == null) {
        break missingId;
      }

      // The lookup is generic, so a view with this id that is not a CameraPreviewPlayerView throws
      // ClassCastException at this assignment rather than taking the null branch.
      id = R.id.video_player;
      CameraPreviewPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line;
      View viewHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // rootView is passed on uncast, so any View works as the root, including a parent of any
      // layout class.
      return new MineCameraConfigInfoLayoutBinding(rootView, clRoot, ivCameraChargeState,
          llBatteryRechargePowerRoot, tvCameraDeviceName, tvCameraPower,
          tvCameraQuantityElectricityTitle, tvCameraRecordTime, tvCameraRecordTimeTitle,
          tvCameraStorage, tvCameraStorageManager, tvCameraTemperature, tvCameraTemperatureTitle,
          tvCameraTotalStorage, tvDisconnectCamera, videoPlayer, viewHorizontalLine, viewTopLine);
    }
    // id holds whichever R.id value was assigned just before the break, and getResourceName
    // expands it into the package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
