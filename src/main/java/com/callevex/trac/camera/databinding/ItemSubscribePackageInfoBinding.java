/*
 * Binds the item_subscribe_package_info layout, keeping its root, an inner constraint layout and
 * three text views as final fields so callers avoid repeated lookups. Both inflate overloads build
 * the view tree and pass it to bind, which resolves each child in a fixed order before calling the
 * private constructor. bind also accepts a view inflated elsewhere. If a child is absent, bind
 * throws a NullPointerException naming its id, so a returned binding has every field non-null.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSubscribePackageInfoBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPackageInfoRoot;

  @NonNull
  public final BLTextView tvExpiredStatus;

  @NonNull
  public final BLTextView tvPackageInfo;

  @NonNull
  public final BLTextView tvPackageName;

  private ItemSubscribePackageInfoBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ConstraintLayout clPackageInfoRoot, @NonNull BLTextView tvExpiredStatus,
      @NonNull BLTextView tvPackageInfo, @NonNull BLTextView tvPackageName) {
    this.rootView = rootView;
    this.clPackageInfoRoot = clPackageInfoRoot;
    this.tvExpiredStatus = tvExpiredStatus;
    this.tvPackageInfo = tvPackageInfo;
    this.tvPackageName = tvPackageName;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribePackageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent, so the root gets layout params derived from it, but it
   * is not attached yet. addView attaches it when attachToParent is true, and that path needs a
   * non-null parent.
   */
  @NonNull
  public static ItemSubscribePackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subscribe_package_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribePackageInfoBinding bind(@NonNull View rootView) {
    // Each id is assigned before its lookup so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still naming that view, which skips the
    // return. For example, if only tv_expired_status is absent, the first lookup passes, the
    // second breaks, and the message ends with package:id/tv_expired_status.
    missingId: {
      id = R.id.cl_package_info_root;
      ConstraintLayout clPackageInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (clPackageInfoRoot == null) {
        break missingId;
      }

      id = R.id.tv_expired_status;
      BLTextView tvExpiredStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredStatus == null) {
        break missingId;
      }

      id = R.id.tv_package_info;
      BLTextView tvPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageInfo == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      BLTextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BLConstraintLayout; a root of another type fails
      // here with ClassCastException.
      return new ItemSubscribePackageInfoBinding((BLConstraintLayout) rootView, clPackageInfoRoot,
          tvExpiredStatus, tvPackageInfo, tvPackageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
