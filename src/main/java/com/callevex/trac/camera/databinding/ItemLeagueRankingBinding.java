/*
 * Binds the item_league_ranking layout, rooted at a BLLinearLayout, to three typed fields: an
 * avatar CircleImageView and two TextViews. The inflate overloads lead into bind, which checks all
 * three ids before constructing, so a returned binding never has a missing view.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Built only through bind; its fields are fixed for the binding's lifetime.
 */
public final class ItemLeagueRankingBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final CircleImageView ivTeamAvatar;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTeamName;

  private ItemLeagueRankingBinding(@NonNull BLLinearLayout rootView,
      @NonNull CircleImageView ivTeamAvatar, @NonNull TextView tvRank,
      @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivTeamAvatar = ivTeamAvatar;
    this.tvRank = tvRank;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout params and attaches by hand afterwards, so
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemLeagueRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_league_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueRankingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id left at that view's id; for example, if tv_rank is
    // absent, id holds R.id.tv_rank and the error names it.
    missingId: {
      id = R.id.iv_team_avatar;
      CircleImageView ivTeamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAvatar == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The cast requires the bound view to be a BLLinearLayout, so binding a view from another
      // layout fails here with ClassCastException.
      return new ItemLeagueRankingBinding((BLLinearLayout) rootView, ivTeamAvatar, tvRank,
          tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
