/*
 * Maps main_top_bg_layout onto a binding: a BLConstraintLayout root holding a single required
 * ImageView. Inflation creates the root unattached, adds it to the parent when asked, and passes
 * it to bind, which resolves the image or throws.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;

public final class MainTopBgLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fixes its type by casting the passed view to BLConstraintLayout.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  private MainTopBgLayoutBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTopBgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTopBgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached afterwards, and only if
    // requested.
    View root = inflater.inflate(R.layout.main_top_bg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTopBgLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.

    int id;
    missingId: {
      // With a single lookup, id is always R.id.iv_logo when the failure path runs.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BLConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new MainTopBgLayoutBinding((BLConstraintLayout) rootView, ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
