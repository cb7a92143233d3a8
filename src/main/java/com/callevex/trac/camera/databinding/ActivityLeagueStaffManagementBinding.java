/*
 * Gives typed access to the views of the league staff management layout, whose root is itself the
 * swipe refresh layout. An inflate method creates the tree, bind looks up three child views by ID
 * and takes the refresh layout by casting the root, then the private constructor stores them. Only
 * bind builds instances, and only when every lookup succeeded.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.MySwipeRefreshLayout;

public final class ActivityLeagueStaffManagementBinding implements ViewBinding {
  /**
   * Root of the tree; the same object as refreshLayout, so both getRoot and that field reach one
   * view.
   */
  private final MySwipeRefreshLayout rootView;

  public final BLFrameLayout flBottom;

  public final LinearLayout llInviteShare;

  /**
   * Holds the root again under a field name, filled by a cast rather than a lookup.
   */
  public final MySwipeRefreshLayout refreshLayout;

  public final RecyclerView rvStaff;

  private ActivityLeagueStaffManagementBinding(MySwipeRefreshLayout rootView,
      BLFrameLayout flBottom, LinearLayout llInviteShare, MySwipeRefreshLayout refreshLayout,
      RecyclerView rvStaff) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.llInviteShare = llInviteShare;
    this.refreshLayout = refreshLayout;
    this.rvStaff = rvStaff;
  }

  @Override
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static ActivityLeagueStaffManagementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; a true attachToParent with a null parent throws at
   * addView.
   */
  public static ActivityLeagueStaffManagementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_league_staff_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only the children of rootView, never rootView itself, which is why
   * the refresh layout is taken by casting the root instead of by ID.
   */
  public static ActivityLeagueStaffManagementBinding bind(View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.fl_bottom;
      BLFrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.ll_invite_share;
      LinearLayout llInviteShare = ViewBindings.findChildViewById(rootView, id);
      if (llInviteShare == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      MySwipeRefreshLayout refreshLayout = (MySwipeRefreshLayout) rootView;

      // The cast above runs first, so a root that is not a MySwipeRefreshLayout fails with
      // ClassCastException before rv_staff is ever checked.
      id = R.id.rv_staff;
      RecyclerView rvStaff = ViewBindings.findChildViewById(rootView, id);
      if (rvStaff == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once as rootView and once as refreshLayout.
      return new ActivityLeagueStaffManagementBinding((MySwipeRefreshLayout) rootView, flBottom,
          llInviteShare, refreshLayout, rvStaff);
    }
    // Names the first missing ID in lookup order: fl_bottom, then ll_invite_share, then rv_staff.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
