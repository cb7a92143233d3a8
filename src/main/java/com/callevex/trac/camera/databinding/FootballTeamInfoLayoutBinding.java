/*
 * Inflates or wraps the football_team_info_layout layout, whose top view is a RelativeLayout. It
 * binds a LinearLayout container, a TextView and a BLView line. inflate delegates to bind, which
 * finds each child by id and builds the holder only when all three exist. Otherwise it throws with
 * the resource name of the first missing id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.callevex.trac.camera.R;

public final class FootballTeamInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTeamRoot;

  @NonNull
  public final TextView tvTeamType;

  @NonNull
  public final BLView viewLine;

  private FootballTeamInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTeamRoot, @NonNull TextView tvTeamType, @NonNull BLView viewLine) {
    this.rootView = rootView;
    this.llTeamRoot = llTeamRoot;
    this.tvTeamType = tvTeamType;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballTeamInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballTeamInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the addView below is the only place the
    // new tree joins parent.
    View root = inflater.inflate(R.layout.football_team_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballTeamInfoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a missing ll_team_root is reported even if tv_team_type and view_line
      // are also absent.
      id = R.id.ll_team_root;
      LinearLayout llTeamRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTeamRoot == null) {
        break missingId;
      }

      id = R.id.tv_team_type;
      TextView tvTeamType = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamType == null) {
        break missingId;
      }

      id = R.id.view_line;
      BLView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after all three lookups succeed, so a root of the wrong
      // type surfaces as ClassCastException here and not earlier.
      return new FootballTeamInfoLayoutBinding((RelativeLayout) rootView, llTeamRoot, tvTeamType,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
