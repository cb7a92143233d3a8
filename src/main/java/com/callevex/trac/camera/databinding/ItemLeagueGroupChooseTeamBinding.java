/*
 * Binds the item_league_group_choose_team layout, so callers reach the check box cbx, the image
 * ivInfo and the text tvGroupTitle through typed fields instead of lookups. The inflate overloads
 * build the views and hand the root to bind. bind checks the three children in that order and only
 * then constructs the binding. If a child is missing, it throws a NullPointerException naming that
 * child's id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

public final class ItemLeagueGroupChooseTeamBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbx;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatTextView tvGroupTitle;

  private ItemLeagueGroupChooseTeamBinding(@NonNull BLLinearLayout rootView,
      @NonNull AppCompatCheckBox cbx, @NonNull AppCompatImageView ivInfo,
      @NonNull AppCompatTextView tvGroupTitle) {
    this.rootView = rootView;
    this.cbx = cbx;
    this.ivInfo = ivInfo;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    // bind casts the root to BLLinearLayout, so the layout's root element must be that class for
    // this return type to hold.
    return rootView;
  }

  @NonNull
  public static ItemLeagueGroupChooseTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueGroupChooseTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_league_group_choose_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueGroupChooseTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.cbx;
      AppCompatCheckBox cbx = ViewBindings.findChildViewById(rootView, id);
      if (cbx == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      AppCompatTextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      return new ItemLeagueGroupChooseTeamBinding((BLLinearLayout) rootView, cbx, ivInfo,
          tvGroupTitle);
    }
    // For example, with cbx present but iv_info missing, id still holds R.id.iv_info. The message
    // then ends in id/iv_info, and tv_group_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
