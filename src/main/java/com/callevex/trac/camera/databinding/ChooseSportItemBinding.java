/*
 * Binds the choose_sport_item layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up ivChooseNew, rvMember and tvTeamName in that order and gives them to
 * the private constructor. The lookup stops at the first view it cannot find, so the exception
 * names only that id. The root must be a ConstraintLayout.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChooseSportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChooseNew;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final TextView tvTeamName;

  private ChooseSportItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChooseNew,
      @NonNull RecyclerView rvMember, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivChooseNew = ivChooseNew;
    this.rvMember = rvMember;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseSportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so whichever
    // container later adds the view decides its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseSportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The add happens below only when requested. If attachToParent is
    // true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.choose_sport_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseSportItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block and skips the return. Reaching the code after
    // the block therefore means id holds the first missing view's id.
    missingId: {
      id = R.id.iv_choose_new;
      ImageView ivChooseNew = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseNew == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A root of any other type throws
      // ClassCastException here.
      return new ChooseSportItemBinding((ConstraintLayout) rootView, ivChooseNew, rvMember,
          tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
