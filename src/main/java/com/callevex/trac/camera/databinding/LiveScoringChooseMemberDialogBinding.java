/*
 * Gives typed access to the live_scoring_choose_member_dialog layout: a ConstraintLayout root with
 * seven children, among them the rv_event_list RecyclerView, the tv_empty text, the btn_sure
 * Button and the btn_no_choose text view. inflate builds the tree and passes its root to bind,
 * which checks the seven IDs in declaration order, throws on the first absent one naming its ID,
 * and otherwise stores them all with the root.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class LiveScoringChooseMemberDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed TextView despite the btn prefix: bind expects a TextView under btn_no_choose, and a
   * Button there also fits since Button extends TextView.
   */
  public final TextView btnNoChoose;

  /**
   * btn_sure must be a Button or a subclass; a plain TextView with this ID throws
   * ClassCastException at lookup.
   */
  public final Button btnSure;

  public final ImageView ivBack;

  public final LinearLayout llBottom;

  public final RelativeLayout rlTitle;

  public final RecyclerView rvEventList;

  public final TextView tvEmpty;

  private LiveScoringChooseMemberDialogBinding(ConstraintLayout rootView,
      TextView btnNoChoose, Button btnSure, ImageView ivBack,
      LinearLayout llBottom, RelativeLayout rlTitle,
      RecyclerView rvEventList, TextView tvEmpty) {
    this.rootView = rootView;
    this.btnNoChoose = btnNoChoose;
    this.btnSure = btnSure;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.rlTitle = rlTitle;
    this.rvEventList = rvEventList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LiveScoringChooseMemberDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiveScoringChooseMemberDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach off so bind receives the layout root; addView attaches it on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.live_scoring_choose_member_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiveScoringChooseMemberDialogBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checked first, so if it and later IDs are all absent the message names btn_no_choose.
      id = R.id.btn_no_choose;
      TextView btnNoChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnNoChoose == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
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

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LiveScoringChooseMemberDialogBinding((ConstraintLayout) rootView, btnNoChoose,
          btnSure, ivBack, llBottom, rlTitle, rvEventList, tvEmpty);
    }
    // id still holds the failed lookup, e.g. tv_empty when only that view is absent, giving a
    // message ending in id/tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
