/*
 * Binds the item_switch_team layout, exposing its constraint-layout root, a button and a RichText
 * team name view. inflate builds the tree, and bind looks up btn_switch then tv_team_name. It
 * constructs the binding only if both exist; otherwise it throws a NullPointerException carrying
 * the missing view's resource name.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSwitchTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSwitch;

  @NonNull
  public final RichText tvTeamName;

  private ItemSwitchTeamBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSwitch,
      @NonNull RichText tvTeamName) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; attachment happens below via addView,
    // so attachToParent true with no parent throws.
    View root = inflater.inflate(R.layout.item_switch_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchTeamBinding bind(@NonNull View rootView) {
    // Each id is assigned before its lookup so that a missing view can be reported by name.
    int id;
    // If tv_team_name alone is absent, btn_switch is found, id becomes R.id.tv_team_name, the
    // break skips the return, and the throw names tv_team_name.
    missingId: {
      id = R.id.btn_switch;
      Button btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      RichText tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemSwitchTeamBinding((ConstraintLayout) rootView, btnSwitch, tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
