/*
 * Binds the empty_normal_control_video layout, whose RelativeLayout root holds one required
 * FrameLayout with id surface_container. bind casts the root, finds that child, and throws a
 * NullPointerException naming it if it is absent.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class EmptyNormalControlVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  /**
   * Refers to the same RelativeLayout as rootView_ and getRoot, but is exposed as a public field.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout surfaceContainer;

  private EmptyNormalControlVideoBinding(@NonNull RelativeLayout rootView_,
      @NonNull RelativeLayout rootView, @NonNull FrameLayout surfaceContainer) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.surfaceContainer = surfaceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static EmptyNormalControlVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNormalControlVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_normal_control_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNormalControlVideoBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException even when surface_container is present.
    RelativeLayout rootView_ = (RelativeLayout) rootView;

    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      // Both root arguments are the same object: the freshly cast rootView fills rootView_, and
      // the earlier local fills the public rootView field.
      return new EmptyNormalControlVideoBinding((RelativeLayout) rootView, rootView_,
          surfaceContainer);
    }
    // Only surface_container is ever assigned to id, so this message can only name that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
