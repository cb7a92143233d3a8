/*
 * Binds the item_select_league_team_child layout. It holds a BLLinearLayout root, an
 * AppCompatImageView, a RichText and an AppCompatTextView in final fields. It uses the ids
 * tv_group_title and tv_team_name, which ItemSelectLeagueGroupTeamBinding also uses, plus
 * iv_choose. inflate feeds the inflated top view to bind, which resolves the three children in
 * order and then calls the private constructor.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.view.BLLinearLayout;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectLeagueTeamChildBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivChoose;

  /**
   * The lookup result is assigned to RichText, so a view with this id of another type throws
   * ClassCastException in bind.
   */
  @NonNull
  public final RichText tvGroupTitle;

  @NonNull
  public final AppCompatTextView tvTeamName;

  private ItemSelectLeagueTeamChildBinding(@NonNull BLLinearLayout rootView,
      @NonNull AppCompatImageView ivChoose, @NonNull RichText tvGroupTitle,
      @NonNull AppCompatTextView tvTeamName) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.tvGroupTitle = tvGroupTitle;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectLeagueTeamChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLeagueTeamChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's top view, not the parent, which keeps the cast in
    // bind valid.
    View root = inflater.inflate(R.layout.item_select_league_team_child, parent, false);
    // Needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectLeagueTeamChildBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_choose;
      AppCompatImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      RichText tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      AppCompatTextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Runs only after all three lookups succeeded. A root of a type other than BLLinearLayout
      // throws ClassCastException here.
      return new ItemSelectLeagueTeamChildBinding((BLLinearLayout) rootView, ivChoose, tvGroupTitle,
          tvTeamName);
    }
    // For a root that has iv_choose but no tv_group_title, the second lookup fails, tv_team_name
    // is skipped, and the message names tv_group_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
