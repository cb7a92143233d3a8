/*
 * Ties the fragment_low_power_storage layout to a holder with three required children (a button, a
 * title view and a text view) under a BLConstraintLayout root. inflate creates the tree and
 * delegates to bind. bind finds each child by id in a fixed order and builds the holder only when
 * all three exist; otherwise it throws.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.common.view.NormalTitleView;
import com.callevex.trac.camera.R;

public final class FragmentLowPowerStorageBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final TextView tvCameraStateDisplay;

  private FragmentLowPowerStorageBinding(@NonNull BLConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull NormalTitleView titleView,
      @NonNull TextView tvCameraStateDisplay) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.titleView = titleView;
    this.tvCameraStateDisplay = tvCameraStateDisplay;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLowPowerStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLowPowerStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. With attach false it returns the
    // layout's root, which bind needs, and any attaching happens after.
    View root = inflater.inflate(R.layout.fragment_low_power_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLowPowerStorageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // On a missing child the break skips the constructor call and leaves id at the failed lookup.
    // If btn_next exists but title_view does not, the exception names title_view, and
    // tv_camera_state_display is never searched.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_camera_state_display;
      TextView tvCameraStateDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraStateDisplay == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a BLConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentLowPowerStorageBinding((BLConstraintLayout) rootView, btnNext, titleView,
          tvCameraStateDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
