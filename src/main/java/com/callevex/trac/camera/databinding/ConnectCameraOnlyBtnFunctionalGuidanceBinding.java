/*
 * Binds layout connect_camera_only_btn_functional_guidance: the inflate overloads create the view
 * tree and pass its root to bind. bind looks up three views by id, stops at the first missing one
 * with an exception naming it, and otherwise builds the binding. A returned object always has
 * every field set.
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

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

/**
 * Only bind creates instances, so all three fields are checked before use.
 */
public final class ConnectCameraOnlyBtnFunctionalGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudioCircle;

  @NonNull
  public final ImageView ivAudioGuide;

  @NonNull
  public final BLTextView tvKnow;

  private ConnectCameraOnlyBtnFunctionalGuidanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAudioCircle, @NonNull ImageView ivAudioGuide,
      @NonNull BLTextView tvKnow) {
    this.rootView = rootView;
    this.ivAudioCircle = ivAudioCircle;
    this.ivAudioGuide = ivAudioGuide;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectCameraOnlyBtnFunctionalGuidanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its root-level layout attributes are not
    // resolved until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectCameraOnlyBtnFunctionalGuidanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a supplied parent provides only layout params.
    View root = inflater.inflate(R.layout.connect_camera_only_btn_functional_guidance, parent, false);
    // Requires a non-null parent; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectCameraOnlyBtnFunctionalGuidanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks go in field order, so with both iv_audio_guide and tv_know absent only
      // iv_audio_guide is reported.
      id = R.id.iv_audio_circle;
      ImageView ivAudioCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioCircle == null) {
        break missingId;
      }

      id = R.id.iv_audio_guide;
      ImageView ivAudioGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioGuide == null) {
        break missingId;
      }

      id = R.id.tv_know;
      // A tv_know view that is not a BLTextView throws ClassCastException here rather than the
      // missing-view error.
      BLTextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; that cast runs only after all three lookups pass.
      return new ConnectCameraOnlyBtnFunctionalGuidanceBinding((ConstraintLayout) rootView,
          ivAudioCircle, ivAudioGuide, tvKnow);
    }
    // Gives the full resource name, for example "com.callevex.trac.camera:id/tv_know".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
