/*
 * Binds the activity_app_user_description layout, whose root is a FrameLayout containing a
 * pdf_container FrameLayout. bind resolves that one child by id and reuses the root for
 * refreshLayout, so getRoot() and refreshLayout are the same object. Only pdf_container can
 * trigger the missing-view exception.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAppUserDescriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout pdfContainer;

  @NonNull
  public final FrameLayout refreshLayout;

  private ActivityAppUserDescriptionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout pdfContainer, @NonNull FrameLayout refreshLayout) {
    this.rootView = rootView;
    this.pdfContainer = pdfContainer;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppUserDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppUserDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the return value is the layout's root FrameLayout, which bind
    // then casts.
    View root = inflater.inflate(R.layout.activity_app_user_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppUserDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pdf_container;
      FrameLayout pdfContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfContainer == null) {
        break missingId;
      }

      // The root view itself serves as the refresh layout.
      FrameLayout refreshLayout = (FrameLayout) rootView;

      // The root is passed twice, once as rootView and once as refreshLayout, so changes made
      // through either field affect the same view.
      return new ActivityAppUserDescriptionBinding((FrameLayout) rootView, pdfContainer,
          refreshLayout);
    }
    // Only a missing pdf_container can lead here, because refreshLayout needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
