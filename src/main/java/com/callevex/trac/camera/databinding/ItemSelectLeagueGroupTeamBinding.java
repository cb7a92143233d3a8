/*
 * Binds the item_select_league_group_team layout to a BLLinearLayout root plus a RichText and an
 * AppCompatTextView in final fields. Control runs from inflate to bind to the private constructor.
 * bind checks tv_group_title first and then tv_team_name, and builds the object only once both are
 * found.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.view.BLLinearLayout;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectLeagueGroupTeamBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * bind assigns the lookup result to this type, so a view with this id that is not a RichText
   * throws ClassCastException there rather than yielding null. In item_select_league_group the
   * same id is read as an AppCompatTextView. Each binding searches only its own root.
   */
  @NonNull
  public final RichText tvGroupTitle;

  @NonNull
  public final AppCompatTextView tvTeamName;

  private ItemSelectLeagueGroupTeamBinding(@NonNull BLLinearLayout rootView,
      @NonNull RichText tvGroupTitle, @NonNull AppCompatTextView tvTeamName) {
    this.rootView = rootView;
    this.tvGroupTitle = tvGroupTitle;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectLeagueGroupTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLeagueGroupTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own top view comes back for bind. Attaching below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_league_group_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectLeagueGroupTeamBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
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

      // A root that is not a BLLinearLayout throws ClassCastException here, after both children
      // were found.
      return new ItemSelectLeagueGroupTeamBinding((BLLinearLayout) rootView, tvGroupTitle,
          tvTeamName);
    }
    // With tv_group_title missing, tv_team_name is never tried, and the message names
    // tv_group_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
