/*
 * Binds the activity_play_video layout to a root ConstraintLayout and three child views: a close
 * image, an AppCompatImageView and a LandLayoutVideo player. The inflate overloads build the tree
 * and pass it to bind, which looks up the three ids in order and throws naming the first one it
 * cannot find.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.player.LandLayoutVideo;

public final class ActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDrawEdit;

  /**
   * Typed as LandLayoutVideo; the view at player_view must be of that class for the lookup in bind
   * to succeed.
   */
  @NonNull
  public final LandLayoutVideo playerView;

  private ActivityPlayVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivDrawEdit, @NonNull LandLayoutVideo playerView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDrawEdit = ivDrawEdit;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root detached for the caller to attach.
   */
  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the id that failed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_draw_edit;
      AppCompatImageView ivDrawEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawEdit == null) {
        break missingId;
      }

      id = R.id.player_view;
      LandLayoutVideo playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // All three views were found; the root must be a ConstraintLayout for this cast to succeed.
      return new ActivityPlayVideoBinding((ConstraintLayout) rootView, ivClose, ivDrawEdit,
          playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
