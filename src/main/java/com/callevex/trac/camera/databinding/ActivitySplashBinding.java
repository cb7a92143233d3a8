/*
 * Binds the activity_splash layout, whose ConstraintLayout root holds two PAGView children found
 * by the ids page_bottom and page_top. The inflate overloads and bind follow one path: build or
 * accept the root, look up both views, then either return a binding or throw naming the first
 * missing id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PAGView pageBottom;

  @NonNull
  public final PAGView pageTop;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull PAGView pageBottom,
      @NonNull PAGView pageTop) {
    this.rootView = rootView;
    this.pageBottom = pageBottom;
    this.pageTop = pageTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // page_bottom is checked before page_top, so when both are missing the message names
    // page_bottom.
    missingId: {
      id = R.id.page_bottom;
      PAGView pageBottom = ViewBindings.findChildViewById(rootView, id);
      if (pageBottom == null) {
        break missingId;
      }

      id = R.id.page_top;
      PAGView pageTop = ViewBindings.findChildViewById(rootView, id);
      if (pageTop == null) {
        break missingId;
      }

      // rootView is cast only after both views are found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, pageBottom, pageTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
