/*
 * Binds right_double_title_layout: a LinearLayout root holding two ImageViews and a TextView. bind
 * resolves the children in this order: ivDescription, ivEdit, then tvTactics. It throws at the
 * first one absent. The public field root is the same object that getRoot returns, so the binding
 * offers two names for one view.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class RightDoubleTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDescription;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTactics;

  private RightDoubleTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDescription, @NonNull ImageView ivEdit, @NonNull LinearLayout root,
      @NonNull TextView tvTactics) {
    this.rootView = rootView;
    this.ivDescription = ivDescription;
    this.ivEdit = ivEdit;
    this.root = root;
    this.tvTactics = tvTactics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightDoubleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightDoubleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed here keeps the returned view the layout root, which bind casts. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.right_double_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightDoubleTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_description;
      ImageView ivDescription = ViewBindings.findChildViewById(rootView, id);
      if (ivDescription == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // The field root is the layout's root view taken by a cast, not a child lookup, so no id
      // check happens for it. A root that is not a LinearLayout fails here with
      // ClassCastException, before tvTactics is looked up.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_tactics;
      TextView tvTactics = ViewBindings.findChildViewById(rootView, id);
      if (tvTactics == null) {
        break missingId;
      }

      return new RightDoubleTitleLayoutBinding((LinearLayout) rootView, ivDescription, ivEdit,
          root, tvTactics);
    }
    // id holds the failed lookup. If only tv_tactics is missing, both image checks have passed and
    // the message ends with its name in package:id/tv_tactics form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
