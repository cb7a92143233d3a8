/*
 * Gives typed, non-null access to the views of the camera_device_info_view layout, whose root is a
 * BLLinearLayout. Both inflate overloads inflate that layout and hand its root to bind. bind finds
 * nine required children by id, casts each one to the class of its field, and passes them all to
 * the private constructor. A missing child stops the process with a NullPointerException that
 * names its id. After that, callers reach the children through the public final fields and the
 * root through getRoot.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.LivePushRetryView;

/**
 * Instances can only come from bind, because the constructor is private. So every field of a
 * returned binding is non-null and never changes.
 */
public final class CameraDeviceInfoViewBinding implements ViewBinding {
    private final BLLinearLayout rootView;
    public final ImageView ivCameraBatteryLevel;
    public final ImageView ivCameraChargeState;
    public final ImageView ivCameraNetworkState;
    public final LivePushRetryView livePushRetryView;
    public final FrameLayout llBatteryPowerRoot;
    public final BLTextView tvBatteryTemperatureValue;
    public final TextView tvBatteryValue;
    public final RichText tvGoCameraNetwork;
    public final TextView tvRecordTime;

    private CameraDeviceInfoViewBinding(BLLinearLayout rootView, ImageView ivCameraBatteryLevel, ImageView ivCameraChargeState, ImageView ivCameraNetworkState, LivePushRetryView livePushRetryView, FrameLayout llBatteryPowerRoot, BLTextView tvBatteryTemperatureValue, TextView tvBatteryValue, RichText tvGoCameraNetwork, TextView tvRecordTime) {
        this.rootView = rootView;
        this.ivCameraBatteryLevel = ivCameraBatteryLevel;
        this.ivCameraChargeState = ivCameraChargeState;
        this.ivCameraNetworkState = ivCameraNetworkState;
        this.livePushRetryView = livePushRetryView;
        this.llBatteryPowerRoot = llBatteryPowerRoot;
        this.tvBatteryTemperatureValue = tvBatteryTemperatureValue;
        this.tvBatteryValue = tvBatteryValue;
        this.tvGoCameraNetwork = tvGoCameraNetwork;
        this.tvRecordTime = tvRecordTime;
    }

    /**
     * Looks up each id under view in a fixed order, going one nesting level deeper for each child
     * it finds. The first null skips every remaining level and falls through to the throw below. A
     * child of the wrong class fails its cast with ClassCastException instead. view itself must be
     * a BLLinearLayout, or the final cast fails.
     */
    public static CameraDeviceInfoViewBinding bind(View view) {
        // i always holds the id currently being searched, so after a failed lookup it names
        // exactly the missing view for the error message.
        int i = R.id.iv_camera_battery_level;
        ImageView ivCameraBatteryLevel = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_camera_battery_level);
        if (ivCameraBatteryLevel != null) {
            i = R.id.iv_camera_charge_state;
            ImageView ivCameraChargeState = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_camera_charge_state);
            if (ivCameraChargeState != null) {
                i = R.id.iv_camera_network_state;
                ImageView ivCameraNetworkState = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_camera_network_state);
                if (ivCameraNetworkState != null) {
                    i = R.id.live_push_retry_view;
                    LivePushRetryView livePushRetryView = (LivePushRetryView) ViewBindings.findChildViewById(view, R.id.live_push_retry_view);
                    if (livePushRetryView != null) {
                        i = R.id.ll_battery_power_root;
                        FrameLayout llBatteryPowerRoot = (FrameLayout) ViewBindings.findChildViewById(view, R.id.ll_battery_power_root);
                        if (llBatteryPowerRoot != null) {
                            i = R.id.tv_battery_temperature_value;
                            BLTextView tvBatteryTemperatureValue = (BLTextView) ViewBindings.findChildViewById(view, R.id.tv_battery_temperature_value);
                            if (tvBatteryTemperatureValue != null) {
                                i = R.id.tv_battery_value;
                                TextView tvBatteryValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_battery_value);
                                if (tvBatteryValue != null) {
                                    i = R.id.tv_go_camera_network;
                                    RichText tvGoCameraNetwork = (RichText) ViewBindings.findChildViewById(view, R.id.tv_go_camera_network);
                                    if (tvGoCameraNetwork != null) {
                                        i = R.id.tv_record_time;
                                        TextView tvRecordTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_record_time);
                                        if (tvRecordTime != null) {
                                            return new CameraDeviceInfoViewBinding((BLLinearLayout) view, ivCameraBatteryLevel, ivCameraChargeState, ivCameraNetworkState, livePushRetryView, llBatteryPowerRoot, tvBatteryTemperatureValue, tvBatteryValue, tvGoCameraNetwork, tvRecordTime);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_battery_value is absent, i was last set just before that lookup, so the
        // message gives its full resource name. When several ids are absent, only the first one in
        // lookup order is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Passes a null parent, so the layout_ attributes on the root in the XML have no parent to
     * build layout params from.
     */
    public static CameraDeviceInfoViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CameraDeviceInfoViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because inflate would otherwise
        // return the parent instead of the layout's root, and bind needs the root. The parent is
        // still passed so that the root gets layout params built from its XML attributes.
        View inflate = layoutInflater.inflate(R.layout.camera_device_info_view, viewGroup, false);
        // viewGroup must be non-null whenever attachToParent is true, or the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // The root is already in the parent before bind runs, so if a required child is missing,
        // the exception leaves the root attached.
        return bind(inflate);
    }

    /**
     * Returns the stored root with its concrete BLLinearLayout type rather than the plain View
     * that ViewBinding declares.
     */
    @Override
    public BLLinearLayout getRoot() {
        return this.rootView;
    }
}
