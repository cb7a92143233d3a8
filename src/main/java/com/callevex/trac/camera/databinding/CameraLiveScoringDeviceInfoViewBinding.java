/*
 * Gives typed, non-null access to the views of the camera_live_scoring_device_info_view layout
 * under a plain LinearLayout root. It covers the battery, charge and network icons, an inner
 * llContent container, and four text views. inflate produces the layout and passes its root to
 * bind. bind checks nine child ids in order and builds the binding only when all of them resolve.
 * The returned object then just hands out those references and the root.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

/**
 * The constructor is private, so a binding exists only after bind has found every child. None of
 * its fields can be null.
 */
public final class CameraLiveScoringDeviceInfoViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivCameraBatteryLevel;
    public final ImageView ivCameraChargeState;
    public final ImageView ivCameraNetworkState;
    public final FrameLayout llBatteryPowerRoot;
    public final LinearLayout llContent;
    /**
     * Declared as a plain TextView, so bind accepts any TextView subclass under
     * tv_battery_temperature_value. The cast is no stricter than that.
     */
    public final TextView tvBatteryTemperatureValue;
    public final TextView tvBatteryValue;
    public final TextView tvCameraDisconnectState;
    public final TextView tvRecordTime;

    private CameraLiveScoringDeviceInfoViewBinding(LinearLayout rootView, ImageView ivCameraBatteryLevel, ImageView ivCameraChargeState, ImageView ivCameraNetworkState, FrameLayout llBatteryPowerRoot, LinearLayout llContent, TextView tvBatteryTemperatureValue, TextView tvBatteryValue, TextView tvCameraDisconnectState, TextView tvRecordTime) {
        this.rootView = rootView;
        this.ivCameraBatteryLevel = ivCameraBatteryLevel;
        this.ivCameraChargeState = ivCameraChargeState;
        this.ivCameraNetworkState = ivCameraNetworkState;
        this.llBatteryPowerRoot = llBatteryPowerRoot;
        this.llContent = llContent;
        this.tvBatteryTemperatureValue = tvBatteryTemperatureValue;
        this.tvBatteryValue = tvBatteryValue;
        this.tvCameraDisconnectState = tvCameraDisconnectState;
        this.tvRecordTime = tvRecordTime;
    }

    /**
     * Each findChildViewById call searches the descendants of view and returns null when none has
     * the id. A non-null result opens the next nested check, and a null result drops out to the
     * throw. A view of the wrong class under one of these ids throws ClassCastException at its
     * cast, not the missing-view error.
     */
    public static CameraLiveScoringDeviceInfoViewBinding bind(View view) {
        // Updated before every lookup, so at the throw it holds the id whose lookup returned null.
        int i = R.id.iv_camera_battery_level;
        ImageView ivCameraBatteryLevel = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_camera_battery_level);
        if (ivCameraBatteryLevel != null) {
            i = R.id.iv_camera_charge_state;
            ImageView ivCameraChargeState = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_camera_charge_state);
            if (ivCameraChargeState != null) {
                i = R.id.iv_camera_network_state;
                ImageView ivCameraNetworkState = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_camera_network_state);
                if (ivCameraNetworkState != null) {
                    i = R.id.ll_battery_power_root;
                    FrameLayout llBatteryPowerRoot = (FrameLayout) ViewBindings.findChildViewById(view, R.id.ll_battery_power_root);
                    if (llBatteryPowerRoot != null) {
                        i = R.id.ll_content;
                        LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_content);
                        if (llContent != null) {
                            i = R.id.tv_battery_temperature_value;
                            TextView tvBatteryTemperatureValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_battery_temperature_value);
                            if (tvBatteryTemperatureValue != null) {
                                i = R.id.tv_battery_value;
                                TextView tvBatteryValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_battery_value);
                                if (tvBatteryValue != null) {
                                    i = R.id.tv_camera_disconnect_state;
                                    TextView tvCameraDisconnectState = (TextView) ViewBindings.findChildViewById(view, R.id.tv_camera_disconnect_state);
                                    if (tvCameraDisconnectState != null) {
                                        i = R.id.tv_record_time;
                                        TextView tvRecordTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_record_time);
                                        if (tvRecordTime != null) {
                                            // Casts view to LinearLayout only after all nine
                                            // children are found. A root of another class
                                            // therefore fails with ClassCastException only at this
                                            // last step.
                                            return new CameraLiveScoringDeviceInfoViewBinding((LinearLayout) view, ivCameraBatteryLevel, ivCameraChargeState, ivCameraNetworkState, llBatteryPowerRoot, llContent, tvBatteryTemperatureValue, tvBatteryValue, tvCameraDisconnectState, tvRecordTime);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name. Example: if only
        // tv_camera_disconnect_state is missing, the eight earlier lookups succeed, i is left at
        // that id, and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Convenience form with no parent. The root is not attached, and its XML layout_ attributes
     * are not turned into layout params.
     */
    public static CameraLiveScoringDeviceInfoViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CameraLiveScoringDeviceInfoViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root, which is
        // what bind expects. Attaching is done separately below.
        View inflate = layoutInflater.inflate(R.layout.camera_live_scoring_device_info_view, viewGroup, false);
        // Attaching requires a non-null viewGroup. With null, the addView call throws.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Runs after any addView, so a bind failure leaves the inflated root inside viewGroup.
        return bind(inflate);
    }

    /**
     * Narrows the ViewBinding root to LinearLayout, so callers can use it without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
