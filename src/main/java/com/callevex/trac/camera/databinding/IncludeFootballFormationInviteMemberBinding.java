/*
 * Binds the include_football_formation_invite_member layout, whose root is a BLScrollView, to
 * typed fields. It exposes four children: the BLButton tv_invite and the three
 * AutoSmallOneTextViews tv_invite_title, tv_invite_way_1 and tv_invite_way_2. Both inflate paths
 * inflate the layout and then call bind. bind looks up the four children in that order, throws
 * with the first missing id, and otherwise casts the root and builds the holder.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLButton;
import com.noober.background.view.BLScrollView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.AutoSmallOneTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeFootballFormationInviteMemberBinding implements ViewBinding {
  @NonNull
  private final BLScrollView rootView;

  /**
   * The assignment in bind casts the looked-up view to BLButton, so the view with id tv_invite
   * must be a BLButton or bind throws ClassCastException.
   */
  @NonNull
  public final BLButton tvInvite;

  @NonNull
  public final AutoSmallOneTextView tvInviteTitle;

  @NonNull
  public final AutoSmallOneTextView tvInviteWay1;

  @NonNull
  public final AutoSmallOneTextView tvInviteWay2;

  private IncludeFootballFormationInviteMemberBinding(@NonNull BLScrollView rootView,
      @NonNull BLButton tvInvite, @NonNull AutoSmallOneTextView tvInviteTitle,
      @NonNull AutoSmallOneTextView tvInviteWay1, @NonNull AutoSmallOneTextView tvInviteWay2) {
    this.rootView = rootView;
    this.tvInvite = tvInvite;
    this.tvInviteTitle = tvInviteTitle;
    this.tvInviteWay1 = tvInviteWay1;
    this.tvInviteWay2 = tvInviteWay2;
  }

  @Override
  @NonNull
  public BLScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFootballFormationInviteMemberBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A parentless call leaves the root detached, with no container to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFootballFormationInviteMemberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout params come from parent without attaching. A caller
    // asking for attachToParent must pass a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.include_football_formation_invite_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFootballFormationInviteMemberBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // The lookups run tv_invite, tv_invite_title, tv_invite_way_1, then tv_invite_way_2. If, say,
    // the last two are both missing, the exception names tv_invite_way_1.
    missingId: {
      id = R.id.tv_invite;
      BLButton tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      AutoSmallOneTextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tv_invite_way_1;
      AutoSmallOneTextView tvInviteWay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteWay1 == null) {
        break missingId;
      }

      id = R.id.tv_invite_way_2;
      AutoSmallOneTextView tvInviteWay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteWay2 == null) {
        break missingId;
      }

      // Reached only after all four children are found; the root cast then requires a
      // BLScrollView, or it throws ClassCastException.
      return new IncludeFootballFormationInviteMemberBinding((BLScrollView) rootView, tvInvite,
          tvInviteTitle, tvInviteWay1, tvInviteWay2);
    }
    // getResourceName gives the full package:id/entry name, so the message pinpoints the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
