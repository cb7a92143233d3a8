/*
 * Binds fragment_league_detail_schedule, a ConstraintLayout root holding a RecyclerView, a
 * SmartRefreshLayout and a TextView. inflate builds the view tree, optionally attaches it, and
 * delegates to bind. bind finds rv_match_list, smart_refresh_layout and tv_empty in that order and
 * throws on the first id it cannot find.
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

public final class FragmentLeagueDetailScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the three public views is found under the root by id and is non-null once an instance
   * exists.
   */
  @NonNull
  public final RecyclerView rvMatchList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvEmpty;

  private FragmentLeagueDetailScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMatchList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvMatchList = rvMatchList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueDetailScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueDetailScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the inflated root, not the parent, reaches bind;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_league_detail_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueDetailScheduleBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; if, say, smart_refresh_layout is absent, id holds
    // R.id.smart_refresh_layout when the block is left, and tv_empty is never looked up.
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

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentLeagueDetailScheduleBinding((ConstraintLayout) rootView, rvMatchList,
          smartRefreshLayout, tvEmpty);
    }
    // getResourceName gives the id's name, so the NullPointerException message identifies the
    // missing view by name rather than by an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
