/*
 * Binds the activity_set_debug_param layout, whose root is a ConstraintLayout, to a save button,
 * an EditText and a bottom FrameLayout. Inflation goes through bind, which resolves btn_save,
 * edt_set_power_storage_value and fl_bottom in that order and throws naming the first id that is
 * absent, so a returned binding always has all three views.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class ActivitySetDebugParamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Only the view reference is bound here; reading or validating the text it holds is left to
   * whatever uses this binding.
   */
  @NonNull
  public final EditText edtSetPowerStorageValue;

  @NonNull
  public final FrameLayout flBottom;

  private ActivitySetDebugParamBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull EditText edtSetPowerStorageValue,
      @NonNull FrameLayout flBottom) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtSetPowerStorageValue = edtSetPowerStorageValue;
    this.flBottom = flBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetDebugParamBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached; attaching getRoot() is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetDebugParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params while attaching stays under the
    // attachToParent check below.
    View root = inflater.inflate(R.layout.activity_set_debug_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetDebugParamBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error path after the block can name it; for example, if
    // btn_save resolves but edt_set_power_storage_value does not, that id is the one reported.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_set_power_storage_value;
      EditText edtSetPowerStorageValue = ViewBindings.findChildViewById(rootView, id);
      if (edtSetPowerStorageValue == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      return new ActivitySetDebugParamBinding((ConstraintLayout) rootView, btnSave,
          edtSetPowerStorageValue, flBottom);
    }
    // Reached only when a lookup returned null; the message carries the full resource name of that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
