/*
 * Binds the activity_camera_look_back layout to its ConstraintLayout root, a
 * CameraLookBackPlayerView and a BLTextView. inflate builds the view tree and calls bind, which
 * finds both views by id under the root, throws a NullPointerException naming the first one
 * missing, and otherwise builds the binding through the private constructor.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.player.CameraLookBackPlayerView;

@SuppressWarnings("unused")
public final class ActivityCameraLookBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraLookBackPlayerView playerView;

  @NonNull
  public final BLTextView tvBackRecord;

  private ActivityCameraLookBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraLookBackPlayerView playerView, @NonNull BLTextView tvBackRecord) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.tvBackRecord = tvBackRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraLookBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraLookBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind, not the parent.
    // Attaching is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera_look_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a ConstraintLayout that contains both ids below, or the cast or the
   * missing-view exception will fail the call.
   */
  @NonNull
  public static ActivityCameraLookBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.player_view;
      CameraLookBackPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Example: if player_view was found but tv_back_record is missing, the break leaves id equal
      // to R.id.tv_back_record, and the exception names that view.
      id = R.id.tv_back_record;
      BLTextView tvBackRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvBackRecord == null) {
        break missingId;
      }

      return new ActivityCameraLookBackBinding((ConstraintLayout) rootView, playerView,
          tvBackRecord);
    }
    // Only reached after a break. getResourceName makes the failing id readable in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
