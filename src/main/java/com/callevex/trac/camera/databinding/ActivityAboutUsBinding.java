/*
 * Holds typed references to the five named children of the activity_about_us layout, whose root is
 * a ConstraintLayout. Callers get an instance from either inflate overload or from bind on an
 * existing view. The instance keeps the root and children as final fields and never looks them up
 * again. bind checks each child in a fixed order and stops at the first absent one, so only one
 * missing view is reported even when several are absent.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTouch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvMenuName;

  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTouch, @NonNull ImageView ivClose,
      @NonNull ImageView ivMenuIcon, @NonNull RecyclerView rvImage,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.clTouch = clTouch;
    this.ivClose = ivClose;
    this.ivMenuIcon = ivMenuIcon;
    this.rvImage = rvImage;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the view is created detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // the parent without adding the view yet; the add happens below only when asked.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so if cl_touch and iv_close were both absent,
      // only cl_touch would be named in the exception.
      id = R.id.cl_touch;
      ConstraintLayout clTouch = ViewBindings.findChildViewById(rootView, id);
      if (clTouch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_menu_icon;
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null, so every public field is non-null
      // as its annotation states.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, clTouch, ivClose, ivMenuIcon,
          rvImage, tvMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
