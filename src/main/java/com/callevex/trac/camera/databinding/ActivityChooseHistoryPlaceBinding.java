/*
 * Gives typed access to the activity_choose_history_place layout: a ConstraintLayout root holding
 * an InputTeamInfoView, a RecyclerView and a TextView, each found by id. Instances come only from
 * bind, reached directly or through the inflate overloads. bind returns an instance only when
 * every lookup succeeded, so callers can use the fields without null checks.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.InputTeamInfoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityChooseHistoryPlaceBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it receives to this type, so the layout's top element
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputTeamInfoView inputMatchPlace;

  @NonNull
  public final RecyclerView rvHistoryPlace;

  @NonNull
  public final TextView tvEmpty;

  private ActivityChooseHistoryPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputTeamInfoView inputMatchPlace, @NonNull RecyclerView rvHistoryPlace,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.inputMatchPlace = inputMatchPlace;
    this.rvHistoryPlace = rvHistoryPlace;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseHistoryPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseHistoryPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the add happens only when attachToParent asks for it. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_choose_history_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseHistoryPlaceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.input_match_place;
      InputTeamInfoView inputMatchPlace = ViewBindings.findChildViewById(rootView, id);
      if (inputMatchPlace == null) {
        break missingId;
      }

      id = R.id.rv_history_place;
      RecyclerView rvHistoryPlace = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryPlace == null) {
        break missingId;
      }

      // This is the last lookup. If it fails, id holds R.id.tv_empty and the exception message
      // ends with the entry id/tv_empty.
      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ActivityChooseHistoryPlaceBinding((ConstraintLayout) rootView, inputMatchPlace,
          rvHistoryPlace, tvEmpty);
    }
    // Reached only through a break, so id is always an id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
