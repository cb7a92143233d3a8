/*
 * Inflates or wraps the activity_create_temp_team layout and returns one object with typed,
 * non-null references to its six named child views, including a RecyclerView and a BLLinearLayout,
 * plus the ConstraintLayout root. inflate defers to bind, which finds each view in order and
 * builds the object only when none is missing, otherwise throwing with the first missing id's
 * name.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.InputTeamInfoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCreateTempTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputTeamInfoView inputTeamName;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final BLLinearLayout llAddMemberTitle;

  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvEmpty;

  private ActivityCreateTempTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputTeamInfoView inputTeamName, @NonNull AppCompatImageView ivAdd,
      @NonNull BLLinearLayout llAddMemberTitle, @NonNull RecyclerView rvMemberList,
      @NonNull TextView tvAdd, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.inputTeamName = inputTeamName;
    this.ivAdd = ivAdd;
    this.llAddMemberTitle = llAddMemberTitle;
    this.rvMemberList = rvMemberList;
    this.tvAdd = tvAdd;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTempTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTempTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's root rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_create_temp_team, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTempTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A miss leaves id at the failing lookup and jumps past the constructor; e.g. without
    // rv_member_list, the first three views are found and the message names rv_member_list while
    // tv_add and tv_empty go unchecked.
    missingId: {
      id = R.id.input_team_name;
      InputTeamInfoView inputTeamName = ViewBindings.findChildViewById(rootView, id);
      if (inputTeamName == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ll_add_member_title;
      // BLLinearLayout comes from the com.noober.background library; the assignment cast needs
      // that class or a subclass at ll_add_member_title.
      BLLinearLayout llAddMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAddMemberTitle == null) {
        break missingId;
      }

      id = R.id.rv_member_list;
      RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ActivityCreateTempTeamBinding((ConstraintLayout) rootView, inputTeamName, ivAdd,
          llAddMemberTitle, rvMemberList, tvAdd, tvEmpty);
    }
    // Turns the failing id into its full resource name for the message, and the
    // NullPointerException then leaves no binding behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
