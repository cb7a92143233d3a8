/*
 * Binds the four views of the activity_camera_preview_full_screen layout, under a ConstraintLayout
 * root, to final fields; they include a CameraPreviewPlayerView and a MediumBoldTextView from
 * elsewhere in the program. Both inflate overloads funnel into bind. bind looks the views up by id
 * and constructs an instance only when all four are present; otherwise it throws with the name of
 * the first missing id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.common.view.MediumBoldTextView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.player.playmanager.CameraPreviewPlayerView;

public final class ActivityCameraPreviewFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSmall;

  @NonNull
  public final CameraPreviewPlayerView playerView;

  @NonNull
  public final MediumBoldTextView tvPlayModel;

  /**
   * Private; bind is its only caller and passes views it has already checked for null.
   */
  private ActivityCameraPreviewFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivSmall,
      @NonNull CameraPreviewPlayerView playerView, @NonNull MediumBoldTextView tvPlayModel) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSmall = ivSmall;
    this.playerView = playerView;
    this.tvPlayModel = tvPlayModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraPreviewFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have nothing to resolve against
    // and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraPreviewFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps the value passed to bind equal
    // to the layout root, even when a parent is given.
    View root = inflater.inflate(R.layout.activity_camera_preview_full_screen, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pair true with a
    // real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraPreviewFullScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // The lookup order decides which id is reported. If iv_small and player_view are both absent,
    // the break at iv_small fires first and only that id is named.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_small;
      ImageView ivSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The program's own player and text view classes are found the same way as platform views;
      // the assignment casts the result, so a different class under this id throws
      // ClassCastException.
      CameraPreviewPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv_play_model;
      MediumBoldTextView tvPlayModel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayModel == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, even after all four
      // children were found.
      return new ActivityCameraPreviewFullScreenBinding((ConstraintLayout) rootView, ivBack,
          ivSmall, playerView, tvPlayModel);
    }
    // id still holds the value assigned just before the failing break, and getResourceName turns
    // it into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
