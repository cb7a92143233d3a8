/*
 * Wraps the item_league_auto_create_group_team layout, a BLLinearLayout root with a single
 * AppCompatTextView tvTeamName. Both inflate overloads end in bind, which looks up that one child
 * and either returns the binding or throws naming its id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLeagueAutoCreateGroupTeamBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTeamName;

  private ItemLeagueAutoCreateGroupTeamBinding(@NonNull BLLinearLayout rootView,
      @NonNull AppCompatTextView tvTeamName) {
    this.rootView = rootView;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueAutoCreateGroupTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueAutoCreateGroupTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; addView below attaches
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_league_auto_create_group_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueAutoCreateGroupTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The lookup covers only the views below rootView, so a root that itself carries
      // tv_team_name would still count as missing.
      id = R.id.tv_team_name;
      AppCompatTextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a BLLinearLayout.
      return new ItemLeagueAutoCreateGroupTeamBinding((BLLinearLayout) rootView, tvTeamName);
    }
    // Only one lookup can fail here, so the message always names tv_team_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
