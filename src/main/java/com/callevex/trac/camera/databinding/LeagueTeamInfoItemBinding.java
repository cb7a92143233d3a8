/*
 * Gives typed access to the league_team_info_item layout: a ConstraintLayout root holding the
 * iv_team_info image and the tv_organize_name and tv_team_name texts. inflate builds the tree and
 * passes its root to bind, which finds each child, throws on the first absent one, and otherwise
 * stores all three with the root.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class LeagueTeamInfoItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivTeamInfo;

  public final TextView tvOrganizeName;

  public final TextView tvTeamName;

  private LeagueTeamInfoItemBinding(ConstraintLayout rootView,
      ImageView ivTeamInfo, TextView tvOrganizeName,
      TextView tvTeamName) {
    this.rootView = rootView;
    this.ivTeamInfo = ivTeamInfo;
    this.tvOrganizeName = tvOrganizeName;
    this.tvTeamName = tvTeamName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LeagueTeamInfoItemBinding inflate(LayoutInflater inflater) {
    // Detached inflate: with no parent, the root's XML layout params are not applied, so the
    // container it is later added to decides its size.
    return inflate(inflater, null, false);
  }

  public static LeagueTeamInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays off so bind gets the layout root rather than parent; addView then attaches on
    // request and needs parent non-null.
    View root = inflater.inflate(R.layout.league_team_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LeagueTeamInfoItemBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_team_info;
      ImageView ivTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamInfo == null) {
        break missingId;
      }

      id = R.id.tv_organize_name;
      TextView tvOrganizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizeName == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; a root that isn't a ConstraintLayout throws
      // ClassCastException here.
      return new LeagueTeamInfoItemBinding((ConstraintLayout) rootView, ivTeamInfo, tvOrganizeName,
          tvTeamName);
    }
    // id names the lookup that failed, e.g. id/tv_organize_name when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
