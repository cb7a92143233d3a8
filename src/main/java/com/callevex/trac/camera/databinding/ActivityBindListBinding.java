/*
 * Binds the activity_bind_list layout, a ConstraintLayout root holding one RecyclerView,
 * rv_bind_list. inflate creates the tree, attaches it if asked and passes it to bind. bind then
 * either returns a holder with the list or throws naming the missing id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBindListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBindList;

  private ActivityBindListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBindList) {
    this.rootView = rootView;
    this.rvBindList = rvBindList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the ConstraintLayout root and a non-null
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_bind_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_bind_list;
      RecyclerView rvBindList = ViewBindings.findChildViewById(rootView, id);
      if (rvBindList == null) {
        break missingId;
      }

      // The cast throws ClassCastException before any holder is created if the layout root is not
      // a ConstraintLayout.
      return new ActivityBindListBinding((ConstraintLayout) rootView, rvBindList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
