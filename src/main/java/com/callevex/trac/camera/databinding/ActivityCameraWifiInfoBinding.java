/*
 * Gives typed access to the activity_camera_wifi_info layout, whose ConstraintLayout root must
 * contain three views with the ids btn_delete, tv_wifi_name and tv_wifi_title. inflate inflates
 * the layout and delegates to bind. bind looks up the three in that order and either builds the
 * instance or throws, naming the first one not found.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLButton;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCameraWifiInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLButton btnDelete;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiTitle;

  private ActivityCameraWifiInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLButton btnDelete, @NonNull TextView tvWifiName, @NonNull TextView tvWifiTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvWifiName = tvWifiName;
    this.tvWifiTitle = tvWifiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, so the result
    // carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, the root is added
    // afterwards, which requires parent to be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_camera_wifi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraWifiInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it pointing at the view that was not
      // found.
      id = R.id.btn_delete;
      BLButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_title;
      TextView tvWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiTitle == null) {
        break missingId;
      }

      // All three children were found. The root must be a ConstraintLayout or the cast throws.
      return new ActivityCameraWifiInfoBinding((ConstraintLayout) rootView, btnDelete, tvWifiName,
          tvWifiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
