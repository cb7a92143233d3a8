/*
 * Inflates or wraps the football_team_record_simple layout, binding only its BLLinearLayout root.
 * It looks up no children by id, so bind cannot raise the missing-view error that the other
 * bindings can.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

public final class FootballTeamRecordSimpleBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  private FootballTeamRecordSimpleBinding(@NonNull BLLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballTeamRecordSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballTeamRecordSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than by the inflater, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.football_team_record_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballTeamRecordSimpleBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard: a null root throws NullPointerException
    // with the message rootView instead of yielding a holder around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout's top view is not a BLLinearLayout.
    return new FootballTeamRecordSimpleBinding((BLLinearLayout) rootView);
  }
}
