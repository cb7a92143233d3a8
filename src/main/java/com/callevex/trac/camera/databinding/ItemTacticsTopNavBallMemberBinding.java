/*
 * Binds the item_tactics_top_nav_ball_member layout: a ConstraintLayout root with an
 * AppCompatImageView and two BLTextViews. The inflate overloads create the tree and call bind,
 * which looks up iv_ball, tv_name and tv_number in that order. It constructs the binding once all
 * three are found; a missing one raises a NullPointerException naming its resource id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTacticsTopNavBallMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBall;

  @NonNull
  public final BLTextView tvName;

  @NonNull
  public final BLTextView tvNumber;

  private ItemTacticsTopNavBallMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBall, @NonNull BLTextView tvName, @NonNull BLTextView tvNumber) {
    this.rootView = rootView;
    this.ivBall = ivBall;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTacticsTopNavBallMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTacticsTopNavBallMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params are applied but adding is left
    // to the addView below. attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_tactics_top_nav_ball_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTacticsTopNavBallMemberBinding bind(@NonNull View rootView) {
    // Each id is assigned before its lookup so that a missing view can be reported by name.
    int id;
    // If iv_ball exists but tv_name does not, id is R.id.tv_name at the break and the message ends
    // in package:id/tv_name; tv_number is then never looked up.
    missingId: {
      id = R.id.iv_ball;
      AppCompatImageView ivBall = ViewBindings.findChildViewById(rootView, id);
      if (ivBall == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      BLTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only after all three lookups; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ItemTacticsTopNavBallMemberBinding((ConstraintLayout) rootView, ivBall, tvName,
          tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
