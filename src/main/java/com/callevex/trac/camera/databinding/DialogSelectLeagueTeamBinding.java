/*
 * Binds the dialog_select_league_team layout to typed public fields, so callers can reach its back
 * image, list, clear and commit texts and title without their own ID lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind resolves seven children and
 * constructs the holder only when all of them are found, and throws otherwise. An instance keeps
 * no other state, and getRoot returns the same ConstraintLayout that bind received.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.common.view.MaxLimitRecyclerView;
import com.callevex.trac.camera.R;

/**
 * Every field is assigned once in the constructor and is non-null from then on, because bind never
 * constructs an instance after a lookup has failed.
 */
public final class DialogSelectLeagueTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final MaxLimitRecyclerView rvList;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectLeagueTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clContent, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBottom, @NonNull MaxLimitRecyclerView rvList,
      @NonNull TextView tvClear, @NonNull TextView tvCommit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.rvList = rvList;
    this.tvClear = tvClear;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLeagueTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller has to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLeagueTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply layout params for the
    // root, while the add itself happens below.
    View root = inflater.inflate(R.layout.dialog_select_league_team, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLeagueTeamBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.cl_content;
      // The generic lookup casts to the declared type on assignment, so a view with this ID but a
      // different class throws ClassCastException instead of yielding null.
      BLConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MaxLimitRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSelectLeagueTeamBinding((ConstraintLayout) rootView, clContent, ivBack,
          llBottom, rvList, tvClear, tvCommit, tvTitle);
    }
    // This is reached only by a break, with id still set to the lookup that failed. Checks run in
    // alphabetical ID order, so if rv_list and tv_title are both absent, the message names
    // rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
