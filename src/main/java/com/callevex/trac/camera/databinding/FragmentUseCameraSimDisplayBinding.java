/*
 * Inflates or wraps the fragment_use_camera_sim_display layout and holds final references to its
 * BLConstraintLayout root and five child views found by ID: a button, a checkbox, a frame, a title
 * view and a text view. inflate feeds bind. bind checks each child in order and calls the private
 * constructor only when all five are present; otherwise it throws a NullPointerException carrying
 * the first missing ID's resource name.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.common.view.NormalTitleView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUseCameraSimDisplayBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox chbCheck;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final TextView tvCameraStateDisplay;

  private FragmentUseCameraSimDisplayBinding(@NonNull BLConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull CheckBox chbCheck, @NonNull FrameLayout flBottom,
      @NonNull NormalTitleView titleView, @NonNull TextView tvCameraStateDisplay) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.chbCheck = chbCheck;
    this.flBottom = flBottom;
    this.titleView = titleView;
    this.tvCameraStateDisplay = tvCameraStateDisplay;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUseCameraSimDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no parent layout parameters; the caller must place it in a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUseCameraSimDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout's own root, which bind
    // casts. parent only supplies layout parameters, and addView does the attaching.
    View root = inflater.inflate(R.layout.fragment_use_camera_sim_display, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUseCameraSimDisplayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.chb_check;
      CheckBox chbCheck = ViewBindings.findChildViewById(rootView, id);
      if (chbCheck == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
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

      // The cast throws ClassCastException if the view passed to bind is not a BLConstraintLayout,
      // even though all five children were found.
      return new FragmentUseCameraSimDisplayBinding((BLConstraintLayout) rootView, btnNext, chbCheck,
          flBottom, titleView, tvCameraStateDisplay);
    }
    // For example, if btn_next and chb_check are found but fl_bottom is not, id holds fl_bottom's
    // ID here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
