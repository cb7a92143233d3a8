/*
 * Wraps the league_group_stage_head_layout and exposes only its LinearLayout root, since no child
 * views are bound. inflate delegates to bind, which rejects a null view and casts the rest.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;

public final class LeagueGroupStageHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LeagueGroupStageHeadLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeagueGroupStageHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeagueGroupStageHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflated root as the result even when a parent
    // is given.
    View root = inflater.inflate(R.layout.league_group_stage_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeagueGroupStageHeadLayoutBinding bind(@NonNull View rootView) {
    // A view of a type other than LinearLayout passes this check but fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LeagueGroupStageHeadLayoutBinding((LinearLayout) rootView);
  }
}
