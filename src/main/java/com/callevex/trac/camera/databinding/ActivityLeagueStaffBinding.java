/*
 * Gives typed access to the views of the league staff layout: an inflate method creates the tree,
 * bind locates six required child views by ID, and the private constructor keeps them with the
 * root. Only bind builds instances, and only after every lookup returned a view, so fields are
 * never null. A missing view makes bind throw a NullPointerException naming the first absent ID in
 * lookup order.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityLeagueStaffBinding implements ViewBinding {
  /**
   * Root of the tree; returned as is by getRoot.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clContentRoot;

  public final RecyclerView rvLeague;

  public final SmartRefreshLayout smartRefreshLayout;

  public final TextView tvLeagueEmpty;

  public final RichText tvMatchType;

  public final View viewLine;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private ActivityLeagueStaffBinding(ConstraintLayout rootView, ConstraintLayout clContentRoot,
      RecyclerView rvLeague, SmartRefreshLayout smartRefreshLayout, TextView tvLeagueEmpty,
      RichText tvMatchType, View viewLine) {
    this.rootView = rootView;
    this.clContentRoot = clContentRoot;
    this.rvLeague = rvLeague;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvLeagueEmpty = tvLeagueEmpty;
    this.tvMatchType = tvMatchType;
    this.viewLine = viewLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without container layout params.
   */
  public static ActivityLeagueStaffBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLeagueStaffBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when the flag is true, and a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_league_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the six lookups decides which ID is reported when more than one view is missing.
   */
  public static ActivityLeagueStaffBinding bind(View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it still identifies the view that could
      // not be found.
      id = R.id.cl_content_root;
      ConstraintLayout clContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (clContentRoot == null) {
        break missingId;
      }

      id = R.id.rv_league;
      RecyclerView rvLeague = ViewBindings.findChildViewById(rootView, id);
      if (rvLeague == null) {
        break missingId;
      }

      // The found view is cast to SmartRefreshLayout on assignment, so a different class under
      // this ID raises ClassCastException instead of the missing-view error.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_league_empty;
      TextView tvLeagueEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueEmpty == null) {
        break missingId;
      }

      id = R.id.tv_match_type;
      RichText tvMatchType = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchType == null) {
        break missingId;
      }

      // R.id.view_line is also looked up by the setting report binding; the search is limited to
      // this rootView, so the shared ID cannot pick a view from another layout.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout fails only once all
      // six children were found.
      return new ActivityLeagueStaffBinding((ConstraintLayout) rootView, clContentRoot, rvLeague,
          smartRefreshLayout, tvLeagueEmpty, tvMatchType, viewLine);
    }
    // Reports the resource name rather than the int so the message points to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
