/*
 * Gives typed access to a member panel holding two RecyclerViews, two text views and a divider
 * view, with the my-team and guest-team pairs told apart by their field names. inflate places the
 * layout's views directly inside the given parent and binds that parent, so getRoot returns the
 * parent. bind can also be called on its own on any view tree that contains the five IDs.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class ViewTacticsToolsMemberPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvGuestTeamMember;

  @NonNull
  public final RecyclerView rvMyTeamMember;

  @NonNull
  public final AppCompatTextView tvGuestTeam;

  @NonNull
  public final AppCompatTextView tvMyTeam;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  private ViewTacticsToolsMemberPanelBinding(@NonNull View rootView,
      @NonNull RecyclerView rvGuestTeamMember, @NonNull RecyclerView rvMyTeamMember,
      @NonNull AppCompatTextView tvGuestTeam, @NonNull AppCompatTextView tvMyTeam,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.rvGuestTeamMember = rvGuestTeamMember;
    this.rvMyTeamMember = rvMyTeamMember;
    this.tvGuestTeam = tvGuestTeam;
    this.tvMyTeam = tvMyTeam;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns whatever view bind was given; after inflate that is the caller's parent.
    return rootView;
  }

  @NonNull
  public static ViewTacticsToolsMemberPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused before inflating, because this overload always inflates into parent
    // and then binds it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the view returned by the inflater is not kept.
    inflater.inflate(R.layout.view_tactics_tools_member_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTacticsToolsMemberPanelBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // Lookups run in declaration order and id tracks the current one, so the message names the
    // first missing view of the five.
    missingId: {
      id = R.id.rv_guest_team_member;
      RecyclerView rvGuestTeamMember = ViewBindings.findChildViewById(rootView, id);
      if (rvGuestTeamMember == null) {
        break missingId;
      }

      id = R.id.rv_my_team_member;
      RecyclerView rvMyTeamMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMyTeamMember == null) {
        break missingId;
      }

      id = R.id.tv_guest_team;
      AppCompatTextView tvGuestTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestTeam == null) {
        break missingId;
      }

      id = R.id.tv_my_team;
      AppCompatTextView tvMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTeam == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ViewTacticsToolsMemberPanelBinding(rootView, rvGuestTeamMember, rvMyTeamMember,
          tvGuestTeam, tvMyTeam, viewDivider);
    }
    // Only reached through a break, while id still holds the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
