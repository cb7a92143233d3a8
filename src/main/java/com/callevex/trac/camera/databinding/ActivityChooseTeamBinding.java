/*
 * Binds the activity_choose_team layout to typed fields, so callers reach its four child views
 * without doing their own lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each required child by id, casts it and hands them all to the private constructor.
 * bind also works on a tree that has already been inflated.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityChooseTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final BLLinearLayout llSearch;

  @NonNull
  public final RecyclerView rvLeagueList;

  @NonNull
  public final View viewLine;

  private ActivityChooseTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSearch, @NonNull BLLinearLayout llSearch,
      @NonNull RecyclerView rvLeagueList, @NonNull View viewLine) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.llSearch = llSearch;
    this.rvLeagueList = rvLeagueList;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the caller decides where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can make layout params that suit it. attachToRoot is
    // always false so the layout's own root comes back rather than parent, and attaching is done
    // by hand below. With attachToParent true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_choose_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseTeamBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      BLLinearLayout llSearch = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_league_list;
      RecyclerView rvLeagueList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLeagueList == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityChooseTeamBinding((ConstraintLayout) rootView, edtSearch, llSearch,
          rvLeagueList, viewLine);
    }
    // For example, if edt_search is found but ll_search is not, id still holds R.id.ll_search
    // here. getResourceName returns the package:type/name form, so the message ends in
    // id/ll_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
