/*
 * Holds typed references to the fragment_league_schedule layout: a RecyclerView, a
 * SmartRefreshLayout and two TextViews under a ConstraintLayout root. The inflate overloads expand
 * the layout and pass the root to bind. bind looks up the four children in a fixed order. It
 * returns a binding only when all are present, and otherwise throws a NullPointerException naming
 * the first missing id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.callevex.trac.camera.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLeagueScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMatchList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Shares its id name, tv_float_title, with the knockout binding's field, but the lookup here
   * runs against this layout's own tree.
   */
  @NonNull
  public final TextView tvFloatTitle;

  /**
   * Private, so every instance comes from bind with all four views already checked as non-null.
   */
  private FragmentLeagueScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMatchList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvEmpty, @NonNull TextView tvFloatTitle) {
    this.rootView = rootView;
    this.rvMatchList = rvMatchList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvEmpty = tvEmpty;
    this.tvFloatTitle = tvFloatTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot is false so the layout root is
    // returned, and attaching happens below if requested.
    View root = inflater.inflate(R.layout.fragment_league_schedule, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    // The search order is rv_match_list, smart_refresh_layout, tv_empty, tv_float_title; when
    // several are absent, the earliest in this order is the one reported.
    missingId: {
      id = R.id.rv_match_list;
      RecyclerView rvMatchList = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_float_title;
      TextView tvFloatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, which is separate from
      // the missing-view error below.
      return new FragmentLeagueScheduleBinding((ConstraintLayout) rootView, rvMatchList,
          smartRefreshLayout, tvEmpty, tvFloatTitle);
    }
    // id still holds the value from the lookup that broke out, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
