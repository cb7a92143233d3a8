/*
 * Binds the shoot_event_item layout, whose top view is a ConstraintLayout, and exposes its two
 * text children. inflate builds the layout and passes its top view to bind. bind casts that view
 * as the root and looks up the two texts by id, throwing on the first one missing.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;

public final class ShootEventItemBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it and the public rootView field hold the same object.
   */
  private final ConstraintLayout rootView_;

  /**
   * The root itself, taken by a cast in bind rather than by an id lookup, since findChildViewById
   * searches only descendants.
   */
  public final ConstraintLayout rootView;

  public final TextView tvBigScore;

  public final TextView tvScore;

  private ShootEventItemBinding(ConstraintLayout rootView_,
      ConstraintLayout rootView, TextView tvBigScore, TextView tvScore) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvBigScore = tvBigScore;
    this.tvScore = tvScore;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  public static ShootEventItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShootEventItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens by hand when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.shoot_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShootEventItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported below.
    int id;
    missingId: {
      // Casting first means a root of any other type throws ClassCastException before any child is
      // searched.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;
      id = R.id.tv_big_score;
      TextView tvBigScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBigScore == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Both root arguments refer to the same view.
      return new ShootEventItemBinding((ConstraintLayout) rootView, rootView2, tvBigScore, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
