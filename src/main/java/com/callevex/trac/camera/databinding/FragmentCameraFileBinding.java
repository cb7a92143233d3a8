/*
 * Inflates or wraps the fragment_camera_file layout and binds a BLButton, a FrameLayout, a
 * RecyclerView and a TextView under a ConstraintLayout root. inflate always feeds into bind. bind
 * resolves the four children in declaration order and stops at the first one missing. It turns
 * that id into a resource name for the exception message.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLButton;
import com.callevex.trac.camera.R;

public final class FragmentCameraFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLButton btnDelete;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvNoData;

  private FragmentCameraFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLButton btnDelete, @NonNull FrameLayout flDelete, @NonNull RecyclerView rvVideo,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.flDelete = flDelete;
    this.rvVideo = rvVideo;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent still shapes the root's layout
    // params, and the optional addView below attaches it.
    View root = inflater.inflate(R.layout.fragment_camera_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraFileBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The order here decides which id is reported: with btn_delete present but fl_delete and
      // rv_video missing, id is R.id.fl_delete when the block is left.
      id = R.id.btn_delete;
      BLButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup succeeded, so a wrong root type
      // throws ClassCastException at this point.
      return new FragmentCameraFileBinding((ConstraintLayout) rootView, btnDelete, flDelete, rvVideo,
          tvNoData);
    }
    // getResourceName yields a package:type/name string, such as
    // com.callevex.trac.camera:id/tv_no_data, appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
