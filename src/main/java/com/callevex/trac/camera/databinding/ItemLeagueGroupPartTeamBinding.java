/*
 * Binds the item_league_group_part_team layout, a BLLinearLayout root with two text views,
 * tvTeamIndex and tvTeamName. inflate builds the view and passes it to bind. bind requires both
 * children before calling the private constructor. If either is missing, it throws a
 * NullPointerException naming the first missing id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

public final class ItemLeagueGroupPartTeamBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTeamIndex;

  @NonNull
  public final AppCompatTextView tvTeamName;

  private ItemLeagueGroupPartTeamBinding(@NonNull BLLinearLayout rootView,
      @NonNull AppCompatTextView tvTeamIndex, @NonNull AppCompatTextView tvTeamName) {
    this.rootView = rootView;
    this.tvTeamIndex = tvTeamIndex;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueGroupPartTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueGroupPartTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is left to the explicit addView. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_league_group_part_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueGroupPartTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // tv_team_index is checked before tv_team_name, so when both are absent the message names
    // tv_team_index.
    missingId: {
      id = R.id.tv_team_index;
      AppCompatTextView tvTeamIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamIndex == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      AppCompatTextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a BLLinearLayout
      // therefore fails with ClassCastException rather than the missing-view message.
      return new ItemLeagueGroupPartTeamBinding((BLLinearLayout) rootView, tvTeamIndex, tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
