/*
 * Maps the live_scroing_normal_horizontal_layout resource onto typed final fields: a LinearLayout
 * root holding two ConstraintLayout containers, a BLConstraintLayout, two MyToucheRecyclerView
 * lists and a TextView. Both inflate overloads inflate the layout unattached, add it to the parent
 * only on request, then pass the root to bind. bind looks up each child by ID in a fixed order and
 * either builds the binding through the private constructor or throws. After construction the
 * binding holds no other state, and callers read the public fields and getRoot.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.MyToucheRecyclerView;

public final class LiveScroingNormalHorizontalLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the passed view to LinearLayout,
   * so a root of any other type throws ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAttachRoot;

  @NonNull
  public final ConstraintLayout clMisplayRoot;

  @NonNull
  public final BLConstraintLayout clPauseController;

  @NonNull
  public final MyToucheRecyclerView rvAttackEvent;

  @NonNull
  public final MyToucheRecyclerView rvMisplayEvent;

  @NonNull
  public final TextView tvPauseState;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private LiveScroingNormalHorizontalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAttachRoot, @NonNull ConstraintLayout clMisplayRoot,
      @NonNull BLConstraintLayout clPauseController, @NonNull MyToucheRecyclerView rvAttackEvent,
      @NonNull MyToucheRecyclerView rvMisplayEvent, @NonNull TextView tvPauseState) {
    this.rootView = rootView;
    this.clAttachRoot = clAttachRoot;
    this.clMisplayRoot = clMisplayRoot;
    this.clPauseController = clPauseController;
    this.rvAttackEvent = rvAttackEvent;
    this.rvMisplayEvent = rvMisplayEvent;
    this.tvPauseState = tvPauseState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveScroingNormalHorizontalLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root is neither attached nor given layout params computed
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveScroingNormalHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned View is the layout root and not the
    // parent. Passing parent still lets the inflater build layout params for the root, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.live_scroing_normal_horizontal_layout, parent, false);
    if (attachToParent) {
      // A parent must be supplied whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveScroingNormalHorizontalLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding exactly the
    // failed ID. For example, if rv_attack_event is absent, four assignments have run and id names
    // that view.
    missingId: {
      id = R.id.cl_attach_root;
      // findChildViewById searches only below rootView. The result is cast to the declared type at
      // this assignment, so a view that has this ID but a different class throws
      // ClassCastException instead of being reported as missing.
      ConstraintLayout clAttachRoot = ViewBindings.findChildViewById(rootView, id);
      if (clAttachRoot == null) {
        break missingId;
      }

      id = R.id.cl_misplay_root;
      ConstraintLayout clMisplayRoot = ViewBindings.findChildViewById(rootView, id);
      if (clMisplayRoot == null) {
        break missingId;
      }

      id = R.id.cl_pause_controller;
      BLConstraintLayout clPauseController = ViewBindings.findChildViewById(rootView, id);
      if (clPauseController == null) {
        break missingId;
      }

      id = R.id.rv_attack_event;
      MyToucheRecyclerView rvAttackEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvAttackEvent == null) {
        break missingId;
      }

      id = R.id.rv_misplay_event;
      MyToucheRecyclerView rvMisplayEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvMisplayEvent == null) {
        break missingId;
      }

      id = R.id.tv_pause_state;
      TextView tvPauseState = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseState == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the layout's top element to
      // be a LinearLayout.
      return new LiveScroingNormalHorizontalLayoutBinding((LinearLayout) rootView, clAttachRoot,
          clMisplayRoot, clPauseController, rvAttackEvent, rvMisplayEvent, tvPauseState);
    }
    // Converts the numeric ID to its package:type/entry name for the message. It throws
    // Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
