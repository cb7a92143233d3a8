/*
 * Gives typed access to the seventeen required children of the activity_tactics_board layout. The
 * inflate overloads build the tree and pass it to bind, which finds each child by id beneath the
 * root and only then calls the private constructor. All fields are final and set once, so an
 * instance is either fully populated or never created. A missing child instead produces a
 * NullPointerException that names its id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.TacticsBallMemberPanel;
import com.callevex.trac.camera.view.TacticsBoardContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTacticsBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBar;

  /**
   * Declared as the project's own TacticsBallMemberPanel class, and the typed lookup in bind is
   * assigned straight to that type. If the layout puts a different class under this id, the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final TacticsBallMemberPanel clMemberBallPanel;

  @NonNull
  public final BLConstraintLayout clTopToolsNav;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivLockMember;

  @NonNull
  public final AppCompatImageView ivTopMemberPanelCover;

  @NonNull
  public final AppCompatImageView ivTurnStep;

  @NonNull
  public final BLLinearLayout llLockMember;

  @NonNull
  public final BLLinearLayout llMemberNav;

  @NonNull
  public final RecyclerView rvNavMember;

  @NonNull
  public final BLTextView tvChooseBall;

  @NonNull
  public final BLTextView tvGuestTeam;

  @NonNull
  public final BLTextView tvHomeTeam;

  @NonNull
  public final AppCompatTextView tvLockMember;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * viewBoardContainer is the last lookup in bind, so it is reported missing only when all sixteen
   * earlier ids resolved.
   */
  @NonNull
  public final TacticsBoardContainer viewBoardContainer;

  /**
   * Private, so instances come only from bind after every argument has been checked non-null. The
   * argument order must match the call at the end of bind.
   */
  private ActivityTacticsBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBar, @NonNull TacticsBallMemberPanel clMemberBallPanel,
      @NonNull BLConstraintLayout clTopToolsNav, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivLockMember,
      @NonNull AppCompatImageView ivTopMemberPanelCover, @NonNull AppCompatImageView ivTurnStep,
      @NonNull BLLinearLayout llLockMember, @NonNull BLLinearLayout llMemberNav,
      @NonNull RecyclerView rvNavMember, @NonNull BLTextView tvChooseBall,
      @NonNull BLTextView tvGuestTeam, @NonNull BLTextView tvHomeTeam,
      @NonNull AppCompatTextView tvLockMember, @NonNull AppCompatTextView tvTitle,
      @NonNull TacticsBoardContainer viewBoardContainer) {
    this.rootView = rootView;
    this.clBar = clBar;
    this.clMemberBallPanel = clMemberBallPanel;
    this.clTopToolsNav = clTopToolsNav;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivLockMember = ivLockMember;
    this.ivTopMemberPanelCover = ivTopMemberPanelCover;
    this.ivTurnStep = ivTurnStep;
    this.llLockMember = llLockMember;
    this.llMemberNav = llMemberNav;
    this.rvNavMember = rvNavMember;
    this.tvChooseBall = tvChooseBall;
    this.tvGuestTeam = tvGuestTeam;
    this.tvHomeTeam = tvHomeTeam;
    this.tvLockMember = tvLockMember;
    this.tvTitle = tvTitle;
    this.viewBoardContainer = viewBoardContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTacticsBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTacticsBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. The branch below does so with addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tactics_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A missing child therefore still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTacticsBoardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Because the block ends in a return, the code after it runs only when a break reports a
    // failed lookup.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both cl_bar and tv_title
      // are missing, only cl_bar is named in the exception.
      id = R.id.cl_bar;
      ConstraintLayout clBar = ViewBindings.findChildViewById(rootView, id);
      if (clBar == null) {
        break missingId;
      }

      id = R.id.cl_member_ball_panel;
      TacticsBallMemberPanel clMemberBallPanel = ViewBindings.findChildViewById(rootView, id);
      if (clMemberBallPanel == null) {
        break missingId;
      }

      id = R.id.cl_top_tools_nav;
      BLConstraintLayout clTopToolsNav = ViewBindings.findChildViewById(rootView, id);
      if (clTopToolsNav == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_lock_member;
      AppCompatImageView ivLockMember = ViewBindings.findChildViewById(rootView, id);
      if (ivLockMember == null) {
        break missingId;
      }

      id = R.id.iv_top_member_panel_cover;
      AppCompatImageView ivTopMemberPanelCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMemberPanelCover == null) {
        break missingId;
      }

      id = R.id.iv_turn_step;
      AppCompatImageView ivTurnStep = ViewBindings.findChildViewById(rootView, id);
      if (ivTurnStep == null) {
        break missingId;
      }

      id = R.id.ll_lock_member;
      BLLinearLayout llLockMember = ViewBindings.findChildViewById(rootView, id);
      if (llLockMember == null) {
        break missingId;
      }

      id = R.id.ll_member_nav;
      BLLinearLayout llMemberNav = ViewBindings.findChildViewById(rootView, id);
      if (llMemberNav == null) {
        break missingId;
      }

      id = R.id.rv_nav_member;
      RecyclerView rvNavMember = ViewBindings.findChildViewById(rootView, id);
      if (rvNavMember == null) {
        break missingId;
      }

      id = R.id.tv_choose_ball;
      BLTextView tvChooseBall = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseBall == null) {
        break missingId;
      }

      id = R.id.tv_guest_team;
      BLTextView tvGuestTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestTeam == null) {
        break missingId;
      }

      id = R.id.tv_home_team;
      BLTextView tvHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeam == null) {
        break missingId;
      }

      id = R.id.tv_lock_member;
      AppCompatTextView tvLockMember = ViewBindings.findChildViewById(rootView, id);
      if (tvLockMember == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_board_container;
      TacticsBoardContainer viewBoardContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBoardContainer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new ActivityTacticsBoardBinding((ConstraintLayout) rootView, clBar, clMemberBallPanel,
          clTopToolsNav, ivBack, ivEdit, ivLockMember, ivTopMemberPanelCover, ivTurnStep,
          llLockMember, llMemberNav, rvNavMember, tvChooseBall, tvGuestTeam, tvHomeTeam,
          tvLockMember, tvTitle, viewBoardContainer);
    }
    // id still holds the value assigned just before the failed lookup. For example, it is
    // R.id.iv_turn_step when ivTurnStep was null, and getResourceName turns it into a
    // package:type/entry string ending in id/iv_turn_step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
