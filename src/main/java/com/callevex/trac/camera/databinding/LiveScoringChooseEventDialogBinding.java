/*
 * Gives typed access to the live_scoring_choose_event_dialog layout: a ConstraintLayout root whose
 * children btn_sure, fl_bottom, iv_back, rl_title and rv_event_list are exposed as typed fields.
 * inflate builds the tree and passes its root to bind, which checks the five IDs in that order,
 * throws on the first absent one, and otherwise stores all five with the root.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class LiveScoringChooseEventDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Every field is final and set once in the private constructor, which only bind calls after
   * checking each view is non-null.
   */
  public final Button btnSure;

  public final FrameLayout flBottom;

  public final ImageView ivBack;

  public final RelativeLayout rlTitle;

  public final RecyclerView rvEventList;

  private LiveScoringChooseEventDialogBinding(ConstraintLayout rootView,
      Button btnSure, FrameLayout flBottom, ImageView ivBack,
      RelativeLayout rlTitle, RecyclerView rvEventList) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.flBottom = flBottom;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.rvEventList = rvEventList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LiveScoringChooseEventDialogBinding inflate(LayoutInflater inflater) {
    // Detached inflate: no parent, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static LiveScoringChooseEventDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach off so the layout root, not parent, is bound; addView attaches it afterwards when
    // attachToParent is true, and fails if parent is null.
    View root = inflater.inflate(R.layout.live_scoring_choose_event_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiveScoringChooseEventDialogBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // With several IDs absent only the first in check order is reported, e.g. btn_sure before
    // rv_event_list.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_event_list;
      RecyclerView rvEventList = ViewBindings.findChildViewById(rootView, id);
      if (rvEventList == null) {
        break missingId;
      }

      // Root cast to ConstraintLayout; another root type throws ClassCastException even when all
      // five children exist.
      return new LiveScoringChooseEventDialogBinding((ConstraintLayout) rootView, btnSure, flBottom,
          ivBack, rlTitle, rvEventList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
