/*
 * Gives typed access to the views of the league review info layout. Either inflate method builds
 * the view tree and hands it to bind, which looks up eleven required child views by ID. Only bind
 * calls the private constructor, so an instance exists only when every one of those views was
 * found; otherwise bind throws before any object is made. The root must be a ConstraintLayout,
 * because bind casts it to that type.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLButton;
import com.noober.background.view.BLConstraintLayout;
import com.callevex.common.view.MediumBoldTextView;
import com.callevex.trac.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityLeagueReviewInfoBinding implements ViewBinding {
  /**
   * Root of the tree, reachable only through getRoot and typed to match the cast done in bind.
   */
  private final ConstraintLayout rootView;

  public final Button btnPass;

  public final BLButton btnReject;

  public final BLConstraintLayout clTeamAttachFiles;

  public final ImageView ivAttachFileExpand;

  public final CircleImageView ivTeamAvatar;

  public final LinearLayout llBottom;

  public final RecyclerView rvAttachTeamFiles;

  public final RecyclerView rvList;

  public final MediumBoldTextView tvLookTeamAttach;

  public final TextView tvOrganizeName;

  public final TextView tvTeamName;

  /**
   * Called only from bind after each argument was checked for null, so every public field holds a
   * view from the same tree as rootView.
   */
  private ActivityLeagueReviewInfoBinding(ConstraintLayout rootView, Button btnPass,
      BLButton btnReject, BLConstraintLayout clTeamAttachFiles, ImageView ivAttachFileExpand,
      CircleImageView ivTeamAvatar, LinearLayout llBottom, RecyclerView rvAttachTeamFiles,
      RecyclerView rvList, MediumBoldTextView tvLookTeamAttach, TextView tvOrganizeName,
      TextView tvTeamName) {
    this.rootView = rootView;
    this.btnPass = btnPass;
    this.btnReject = btnReject;
    this.clTeamAttachFiles = clTeamAttachFiles;
    this.ivAttachFileExpand = ivAttachFileExpand;
    this.ivTeamAvatar = ivTeamAvatar;
    this.llBottom = llBottom;
    this.rvAttachTeamFiles = rvAttachTeamFiles;
    this.rvList = rvList;
    this.tvLookTeamAttach = tvLookTeamAttach;
    this.tvOrganizeName = tvOrganizeName;
    this.tvTeamName = tvTeamName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a container;
   * the caller decides where it goes.
   */
  public static ActivityLeagueReviewInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLeagueReviewInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the inflater build layout params
    // from the parent while keeping the tree detached, so attaching happens in the next step; a
    // true flag with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_league_review_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree, not only one from inflate; the order of the lookups below decides
   * which ID is reported when several views are missing.
   */
  public static ActivityLeagueReviewInfoBinding bind(View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // The label and the later String local share the name missingId without clashing, since Java
    // keeps labels and variables in separate namespaces.
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the ID that failed:
      // if btn_reject is absent, btn_pass succeeds, id becomes R.id.btn_reject, and that name goes
      // into the exception.
      id = R.id.btn_pass;
      // The lookup's result is cast to the declared local type, so a view with this ID but a
      // different class fails with ClassCastException rather than the missing-view error.
      Button btnPass = ViewBindings.findChildViewById(rootView, id);
      if (btnPass == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      BLButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.cl_team_attach_files;
      BLConstraintLayout clTeamAttachFiles = ViewBindings.findChildViewById(rootView, id);
      if (clTeamAttachFiles == null) {
        break missingId;
      }

      id = R.id.iv_attach_file_expand;
      ImageView ivAttachFileExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachFileExpand == null) {
        break missingId;
      }

      id = R.id.iv_team_avatar;
      CircleImageView ivTeamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAvatar == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_attach_team_files;
      RecyclerView rvAttachTeamFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachTeamFiles == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_look_team_attach;
      MediumBoldTextView tvLookTeamAttach = ViewBindings.findChildViewById(rootView, id);
      if (tvLookTeamAttach == null) {
        break missingId;
      }

      id = R.id.tv_organize_name;
      TextView tvOrganizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizeName == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityLeagueReviewInfoBinding((ConstraintLayout) rootView, btnPass, btnReject,
          clTeamAttachFiles, ivAttachFileExpand, ivTeamAvatar, llBottom, rvAttachTeamFiles, rvList,
          tvLookTeamAttach, tvOrganizeName, tvTeamName);
    }
    // getResourceName turns the int ID into its package:type/name form, so the message names the
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
