/*
 * Gives typed access to the league_report_form_item layout: a LinearLayout root with two
 * WrapContentRecyclerView lists, rv_member_info and rv_member_picture, and a MediumBoldTextView
 * for the team name. inflate builds the tree and passes its root to bind, which fills the fields
 * in that order and throws on the first absent one.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.common.view.MediumBoldTextView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.WrapContentRecyclerView;

public final class LeagueReportFormItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final WrapContentRecyclerView rvMemberInfo;

  public final WrapContentRecyclerView rvMemberPicture;

  public final MediumBoldTextView tvTeamName;

  private LeagueReportFormItemBinding(LinearLayout rootView,
      WrapContentRecyclerView rvMemberInfo,
      WrapContentRecyclerView rvMemberPicture,
      MediumBoldTextView tvTeamName) {
    this.rootView = rootView;
    this.rvMemberInfo = rvMemberInfo;
    this.rvMemberPicture = rvMemberPicture;
    this.tvTeamName = tvTeamName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LeagueReportFormItemBinding inflate(LayoutInflater inflater) {
    // Detached inflate: with no parent, the root's own layout_ attributes are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  public static LeagueReportFormItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach off so the layout root, not parent, is returned and bound; parent only lends layout
    // params unless attachToParent triggers addView.
    View root = inflater.inflate(R.layout.league_report_form_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LeagueReportFormItemBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks run in declaration order, so with both lists absent the message names rv_member_info,
    // not rv_member_picture.
    missingId: {
      id = R.id.rv_member_info;
      WrapContentRecyclerView rvMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberInfo == null) {
        break missingId;
      }

      id = R.id.rv_member_picture;
      WrapContentRecyclerView rvMemberPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberPicture == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      MediumBoldTextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Root cast to LinearLayout; bind on a view of another type throws ClassCastException here,
      // after all three lookups succeeded.
      return new LeagueReportFormItemBinding((LinearLayout) rootView, rvMemberInfo,
          rvMemberPicture, tvTeamName);
    }
    // With only tv_team_name absent, the message reads Missing required view with ID: followed by
    // the package and id/tv_team_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
