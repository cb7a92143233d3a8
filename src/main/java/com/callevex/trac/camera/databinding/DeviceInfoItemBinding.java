/*
 * Wraps the device_info_item layout: bind looks up the device icon, bind time, device name and
 * unbind views by id and keeps them in public final fields for a caller to fill in. The inflate
 * overloads create the tree and always route it through bind. Any instance therefore has all four
 * views present.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.AutoSmallOneTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeviceInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceIcon;

  /**
   * The layout must declare this exact project class for tv_bind_time. A plain TextView under that
   * id would throw ClassCastException when assigned in bind, instead of being reported as missing.
   */
  @NonNull
  public final AutoSmallOneTextView tvBindTime;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvUnBind;

  private DeviceInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDeviceIcon,
      @NonNull AutoSmallOneTextView tvBindTime, @NonNull TextView tvDeviceName,
      @NonNull TextView tvUnBind) {
    this.rootView = rootView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.tvBindTime = tvBindTime;
    this.tvDeviceName = tvDeviceName;
    this.tvUnBind = tvUnBind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done by hand afterwards,
    // so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.device_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceInfoItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      // Checked second, so when both tv_bind_time and tv_un_bind are absent, the message names
      // tv_bind_time.
      id = R.id.tv_bind_time;
      AutoSmallOneTextView tvBindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTime == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_un_bind;
      TextView tvUnBind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnBind == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after all
      // four lookups have succeeded.
      return new DeviceInfoItemBinding((ConstraintLayout) rootView, ivDeviceIcon, tvBindTime,
          tvDeviceName, tvUnBind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
