/*
 * Gives typed access to the views of the activity_update_video_belong_person layout: a bottom
 * frame, a team list, a refresh container, a commit label and an empty-data label. Both inflate
 * overloads end in bind, which finds each child by id and hands them all to the private
 * constructor. A binding is fully set up when built, and a tree missing any of the five children
 * never yields one.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityUpdateVideoBelongPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final RecyclerView rvTeamList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvEmptyData;

  private ActivityUpdateVideoBelongPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBottom, @NonNull RecyclerView rvTeamList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvCommit,
      @NonNull TextView tvEmptyData) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.rvTeamList = rvTeamList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCommit = tvCommit;
    this.tvEmptyData = tvEmptyData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateVideoBelongPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateVideoBelongPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but a non-null parent still lets it build layout
    // params for the root. When attachToParent is true the root is added afterwards, so parent
    // must not be null then.
    View root = inflater.inflate(R.layout.activity_update_video_belong_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateVideoBelongPersonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // The id variable keeps the last id tried, so a break leaves it naming the missing child. For
    // example, if fl_bottom is found but rv_team_list is not, id holds R.id.rv_team_list and the
    // message ends with a name of the form package:id/rv_team_list.
    missingId: {
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.rv_team_list;
      RecyclerView rvTeamList = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_empty_data;
      TextView tvEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyData == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast needs the root to be a
      // ConstraintLayout, or a ClassCastException is thrown here.
      return new ActivityUpdateVideoBelongPersonBinding((ConstraintLayout) rootView, flBottom,
          rvTeamList, smartRefreshLayout, tvCommit, tvEmptyData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
