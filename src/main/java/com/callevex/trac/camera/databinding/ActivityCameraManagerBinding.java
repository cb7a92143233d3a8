/*
 * Binds the activity_camera_manager layout to its ConstraintLayout root and five views: a top
 * BLLinearLayout, a storage ProgressBar and three TextViews. The inflate overloads inflate the
 * layout and then call bind. bind looks up the five ids in a fixed order, throws a
 * NullPointerException naming the first one missing, and otherwise passes every view to the
 * private constructor, so each field of a returned binding is non-null.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

@SuppressWarnings("unused")
public final class ActivityCameraManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout llTop;

  @NonNull
  public final ProgressBar pbStorage;

  @NonNull
  public final TextView tvCameraName;

  @NonNull
  public final TextView tvCurrentStorage;

  @NonNull
  public final TextView tvTotalStorage;

  /**
   * Private so that instances come only from bind, after each view has passed its null check.
   */
  private ActivityCameraManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout llTop, @NonNull ProgressBar pbStorage,
      @NonNull TextView tvCameraName, @NonNull TextView tvCurrentStorage,
      @NonNull TextView tvTotalStorage) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.pbStorage = pbStorage;
    this.tvCameraName = tvCameraName;
    this.tvCurrentStorage = tvCurrentStorage;
    this.tvTotalStorage = tvTotalStorage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Keeping attachToRoot false makes the inflater
    // return this layout's root, which bind needs. Attaching happens afterwards through addView
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout that contains all five ids below. The search
   * stops at the first one that is absent.
   */
  @NonNull
  public static ActivityCameraManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_top;
      BLLinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // id is reassigned before each lookup. Example: if ll_top was found but pb_storage is
      // missing, the break leaves id equal to R.id.pb_storage, and the three TextViews are never
      // looked up.
      id = R.id.pb_storage;
      ProgressBar pbStorage = ViewBindings.findChildViewById(rootView, id);
      if (pbStorage == null) {
        break missingId;
      }

      id = R.id.tv_camera_name;
      TextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraName == null) {
        break missingId;
      }

      id = R.id.tv_current_storage;
      TextView tvCurrentStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStorage == null) {
        break missingId;
      }

      id = R.id.tv_total_storage;
      TextView tvTotalStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStorage == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivityCameraManagerBinding((ConstraintLayout) rootView, llTop, pbStorage,
          tvCameraName, tvCurrentStorage, tvTotalStorage);
    }
    // Only reached through a break. The numeric id is converted to its resource name so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
