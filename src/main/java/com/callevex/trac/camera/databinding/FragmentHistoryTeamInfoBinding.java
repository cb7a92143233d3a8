/*
 * Binds fragment_history_team_info, whose root is a BLLinearLayout, to a RecyclerView and a
 * NormalTitleView found under it. inflate creates the tree without attaching it, optionally adds
 * it to the parent, then hands it to bind. bind resolves rv_team_history and then title_view, and
 * fails fast on the first one that is missing.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLLinearLayout;
import com.callevex.common.view.NormalTitleView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHistoryTeamInfoBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final RecyclerView rvTeamHistory;

  @NonNull
  public final NormalTitleView titleView;

  private FragmentHistoryTeamInfoBinding(@NonNull BLLinearLayout rootView,
      @NonNull RecyclerView rvTeamHistory, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.rvTeamHistory = rvTeamHistory;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the inflated root itself; with attachToParent true the
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_history_team_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryTeamInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it holds the missing view's id; if
    // rv_team_history is absent, title_view is never searched.
    missingId: {
      id = R.id.rv_team_history;
      RecyclerView rvTeamHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamHistory == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a BLLinearLayout.
      return new FragmentHistoryTeamInfoBinding((BLLinearLayout) rootView, rvTeamHistory,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
