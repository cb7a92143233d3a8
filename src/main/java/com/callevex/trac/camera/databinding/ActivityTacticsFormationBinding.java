/*
 * Binds the activity_tactics_formation layout to typed, non-null fields so callers reach its views
 * without repeated id lookups. inflate builds the view tree from the layout and hands it to bind.
 * bind resolves every required child by id in a fixed order and calls the private constructor only
 * after that, so an instance exists only when all thirty children were found. A missing child
 * stops the lookups at that point and surfaces as a NullPointerException naming the id. The root
 * must be a ConstraintLayout, and getRoot returns that same object.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.TacticsBallMemberPanel;
import com.callevex.trac.camera.view.TacticsFormationContainer;
import com.callevex.trac.camera.view.TacticsToolsView;

/**
 * Holds one final reference per required view, each set once in the constructor. The fields keep
 * pointing at the views of the tree passed to bind even if that tree is later rearranged.
 */
public final class ActivityTacticsFormationBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. It is the same object
   * bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomBarrier and topBarrier are ConstraintLayout Barrier helpers rather than content views.
   * They are still required lookups, so removing either id from the layout makes bind fail.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnLastStep;

  @NonNull
  public final AppCompatButton btnNextStep;

  @NonNull
  public final ConstraintLayout clBar;

  @NonNull
  public final BLConstraintLayout clBottomStepNav;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TacticsBallMemberPanel clTopMemberPanel;

  @NonNull
  public final BLConstraintLayout clTopToolsNav;

  @NonNull
  public final BLFrameLayout flBottomSettingNav;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEditStepDesc;

  @NonNull
  public final AppCompatImageView ivTopMemberPanelCover;

  @NonNull
  public final AppCompatImageView ivTrashStep;

  @NonNull
  public final AppCompatImageView ivTurnStep;

  @NonNull
  public final BLLinearLayout llDesc;

  @NonNull
  public final BLLinearLayout llTopMemberNav;

  @NonNull
  public final LinearLayout llTutorial;

  @NonNull
  public final RecyclerView rvTopNavMember;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final AppCompatTextView tvStepDesc;

  @NonNull
  public final AppCompatTextView tvStepTitle;

  @NonNull
  public final AppCompatTextView tvStepValue;

  @NonNull
  public final AppCompatTextView tvTacticsName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatImageView viewEtIcon;

  @NonNull
  public final TacticsFormationContainer viewFormationContainer;

  @NonNull
  public final TacticsToolsView viewTopBall;

  @NonNull
  public final TacticsToolsView viewTopDisplay;

  /**
   * Private, so bind is the only way to build an instance. It only stores references and checks
   * nothing itself; it relies on bind having already rejected every null.
   */
  private ActivityTacticsFormationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull AppCompatButton btnConfirm,
      @NonNull AppCompatButton btnLastStep, @NonNull AppCompatButton btnNextStep,
      @NonNull ConstraintLayout clBar, @NonNull BLConstraintLayout clBottomStepNav,
      @NonNull ConstraintLayout clContent, @NonNull TacticsBallMemberPanel clTopMemberPanel,
      @NonNull BLConstraintLayout clTopToolsNav, @NonNull BLFrameLayout flBottomSettingNav,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivEditStepDesc,
      @NonNull AppCompatImageView ivTopMemberPanelCover, @NonNull AppCompatImageView ivTrashStep,
      @NonNull AppCompatImageView ivTurnStep, @NonNull BLLinearLayout llDesc,
      @NonNull BLLinearLayout llTopMemberNav, @NonNull LinearLayout llTutorial,
      @NonNull RecyclerView rvTopNavMember, @NonNull Barrier topBarrier, @NonNull BLTextView tvSave,
      @NonNull AppCompatTextView tvStepDesc, @NonNull AppCompatTextView tvStepTitle,
      @NonNull AppCompatTextView tvStepValue, @NonNull AppCompatTextView tvTacticsName,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatImageView viewEtIcon,
      @NonNull TacticsFormationContainer viewFormationContainer,
      @NonNull TacticsToolsView viewTopBall, @NonNull TacticsToolsView viewTopDisplay) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.btnConfirm = btnConfirm;
    this.btnLastStep = btnLastStep;
    this.btnNextStep = btnNextStep;
    this.clBar = clBar;
    this.clBottomStepNav = clBottomStepNav;
    this.clContent = clContent;
    this.clTopMemberPanel = clTopMemberPanel;
    this.clTopToolsNav = clTopToolsNav;
    this.flBottomSettingNav = flBottomSettingNav;
    this.ivBack = ivBack;
    this.ivEditStepDesc = ivEditStepDesc;
    this.ivTopMemberPanelCover = ivTopMemberPanelCover;
    this.ivTrashStep = ivTrashStep;
    this.ivTurnStep = ivTurnStep;
    this.llDesc = llDesc;
    this.llTopMemberNav = llTopMemberNav;
    this.llTutorial = llTutorial;
    this.rvTopNavMember = rvTopNavMember;
    this.topBarrier = topBarrier;
    this.tvSave = tvSave;
    this.tvStepDesc = tvStepDesc;
    this.tvStepTitle = tvStepTitle;
    this.tvStepValue = tvStepValue;
    this.tvTacticsName = tvTacticsName;
    this.tvTitle = tvTitle;
    this.viewEtIcon = viewEtIcon;
    this.viewFormationContainer = viewFormationContainer;
    this.viewTopBall = viewTopBall;
    this.viewTopDisplay = viewTopDisplay;
  }

  /**
   * Returns the same root view that bind was given, not a wrapper, so changes made through it
   * affect the bound tree directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent. The caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityTacticsFormationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTacticsFormationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are generated from it, but attach is
    // always false in this call. Any attaching is done separately below, so the same root reaches
    // bind either way.
    View root = inflater.inflate(R.layout.activity_tactics_formation, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    // Attaching happens before bind, so the root is already in the parent even if bind then
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants with ViewBindings.findChildViewById, which does not match
   * rootView itself, and assigns each result to a variable of the field's type. Lookups run in
   * field order and stop at the first one that returns null.
   */
  @NonNull
  public static ActivityTacticsFormationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break out of this labelled block skips the return and lands on the throw below, with id
    // still holding the id whose lookup failed. Example: if both btn_confirm and tv_save were
    // missing, the break fires at btn_confirm, so id equals R.id.btn_confirm and tv_save is never
    // looked up.
    missingId: {
      id = R.id.bottom_barrier;
      // The result is cast to the declared type on assignment. If the layout puts a different
      // class under this id, a ClassCastException is thrown instead of the missing-view exception;
      // the same holds for every lookup below, including the custom views.
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_last_step;
      AppCompatButton btnLastStep = ViewBindings.findChildViewById(rootView, id);
      if (btnLastStep == null) {
        break missingId;
      }

      id = R.id.btn_next_step;
      AppCompatButton btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.cl_bar;
      ConstraintLayout clBar = ViewBindings.findChildViewById(rootView, id);
      if (clBar == null) {
        break missingId;
      }

      id = R.id.cl_bottom_step_nav;
      BLConstraintLayout clBottomStepNav = ViewBindings.findChildViewById(rootView, id);
      if (clBottomStepNav == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_top_member_panel;
      TacticsBallMemberPanel clTopMemberPanel = ViewBindings.findChildViewById(rootView, id);
      if (clTopMemberPanel == null) {
        break missingId;
      }

      id = R.id.cl_top_tools_nav;
      BLConstraintLayout clTopToolsNav = ViewBindings.findChildViewById(rootView, id);
      if (clTopToolsNav == null) {
        break missingId;
      }

      id = R.id.fl_bottom_setting_nav;
      BLFrameLayout flBottomSettingNav = ViewBindings.findChildViewById(rootView, id);
      if (flBottomSettingNav == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit_step_desc;
      AppCompatImageView ivEditStepDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivEditStepDesc == null) {
        break missingId;
      }

      id = R.id.iv_top_member_panel_cover;
      AppCompatImageView ivTopMemberPanelCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMemberPanelCover == null) {
        break missingId;
      }

      id = R.id.iv_trash_step;
      AppCompatImageView ivTrashStep = ViewBindings.findChildViewById(rootView, id);
      if (ivTrashStep == null) {
        break missingId;
      }

      id = R.id.iv_turn_step;
      AppCompatImageView ivTurnStep = ViewBindings.findChildViewById(rootView, id);
      if (ivTurnStep == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      BLLinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_top_member_nav;
      BLLinearLayout llTopMemberNav = ViewBindings.findChildViewById(rootView, id);
      if (llTopMemberNav == null) {
        break missingId;
      }

      id = R.id.ll_tutorial;
      LinearLayout llTutorial = ViewBindings.findChildViewById(rootView, id);
      if (llTutorial == null) {
        break missingId;
      }

      id = R.id.rv_top_nav_member;
      RecyclerView rvTopNavMember = ViewBindings.findChildViewById(rootView, id);
      if (rvTopNavMember == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_step_desc;
      AppCompatTextView tvStepDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDesc == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      AppCompatTextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_value;
      AppCompatTextView tvStepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStepValue == null) {
        break missingId;
      }

      id = R.id.tv_tactics_name;
      AppCompatTextView tvTacticsName = ViewBindings.findChildViewById(rootView, id);
      if (tvTacticsName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_et_icon;
      AppCompatImageView viewEtIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewEtIcon == null) {
        break missingId;
      }

      // A lookup checks only that a view of the right type exists under the id. It does not look
      // at the view's state, so setting these views up is left to the caller.
      id = R.id.view_formation_container;
      TacticsFormationContainer viewFormationContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewFormationContainer == null) {
        break missingId;
      }

      id = R.id.view_top_ball;
      TacticsToolsView viewTopBall = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBall == null) {
        break missingId;
      }

      id = R.id.view_top_display;
      TacticsToolsView viewTopDisplay = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDisplay == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView is cast to
      // ConstraintLayout only here, after all lookups, so a root of another type passes every
      // child search and then fails with ClassCastException.
      return new ActivityTacticsFormationBinding((ConstraintLayout) rootView, bottomBarrier,
          btnConfirm, btnLastStep, btnNextStep, clBar, clBottomStepNav, clContent, clTopMemberPanel,
          clTopToolsNav, flBottomSettingNav, ivBack, ivEditStepDesc, ivTopMemberPanelCover,
          ivTrashStep, ivTurnStep, llDesc, llTopMemberNav, llTutorial, rvTopNavMember, topBarrier,
          tvSave, tvStepDesc, tvStepTitle, tvStepValue, tvTacticsName, tvTitle, viewEtIcon,
          viewFormationContainer, viewTopBall, viewTopDisplay);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing iv_back gives a message ending in :id/iv_back, which matches the layout better than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
