/*
 * Binds a list-item layout whose root is a ConstraintLayout holding a device icon image, a plain
 * text view and two BLTextViews. inflate creates a separate root view, adds it to a parent only on
 * request, and binds that root, so getRoot returns the ConstraintLayout itself. bind finds the
 * four children by ID and casts the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

public final class WifiInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final TextView tvBlueName;

  @NonNull
  public final BLTextView tvGetIpState;

  @NonNull
  public final BLTextView tvNewTag;

  private WifiInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDeviceIcon,
      @NonNull TextView tvBlueName, @NonNull BLTextView tvGetIpState,
      @NonNull BLTextView tvNewTag) {
    this.rootView = rootView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.tvBlueName = tvBlueName;
    this.tvGetIpState = tvGetIpState;
    this.tvNewTag = tvNewTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the return type to ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static WifiInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_ attributes are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout parameters
    // from parent while leaving the add to the next step. attachToParent true with a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.wifi_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiInfoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tv_blue_name;
      TextView tvBlueName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueName == null) {
        break missingId;
      }

      id = R.id.tv_get_ip_state;
      BLTextView tvGetIpState = ViewBindings.findChildViewById(rootView, id);
      if (tvGetIpState == null) {
        break missingId;
      }

      id = R.id.tv_new_tag;
      BLTextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTag == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root makes bind throw
      // ClassCastException after all four lookups succeed.
      return new WifiInfoItemBinding((ConstraintLayout) rootView, ivDeviceIcon, tvBlueName,
          tvGetIpState, tvNewTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
