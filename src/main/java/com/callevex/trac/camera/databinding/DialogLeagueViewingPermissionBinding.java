/*
 * Wraps the views of the dialog_league_viewing_permission layout so callers reach each one through
 * a typed public field instead of repeated ID lookups. Both inflate methods end in bind, and a
 * caller holding an already inflated view can call bind directly. bind checks every required child
 * in a fixed order and only then calls the private constructor, so a returned object never has a
 * null field. The object holds no other state, and its fields never change after construction.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;

public final class DialogLeagueViewingPermissionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so a layout whose
   * root is another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by bind, so later changes to the view tree, such as
   * replacing a child, are not reflected here.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChooseAll;

  @NonNull
  public final ImageView ivChooseAllOrganize;

  @NonNull
  public final ImageView ivChooseLeague;

  @NonNull
  public final ImageView ivChoosePartTeam;

  @NonNull
  public final ImageView ivChooseTeam;

  @NonNull
  public final LinearLayout llChooseAllOrganize;

  @NonNull
  public final LinearLayout llChooseCurrentLeague;

  @NonNull
  public final LinearLayout llChooseCurrentOrganize;

  @NonNull
  public final LinearLayout llChoosePartTeamLook;

  @NonNull
  public final LinearLayout llChooseTeamLook;

  @NonNull
  public final LinearLayout llModel;

  @NonNull
  public final LinearLayout llPartTeamInfo;

  @NonNull
  public final TextView tvChooseTeamNumber;

  @NonNull
  public final TextView tvEditChooseTeam;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLineOne;

  /**
   * Private so instances come only from bind, which has already checked that no argument is null.
   */
  private DialogLeagueViewingPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull BLConstraintLayout clContent,
      @NonNull FrameLayout flBottom, @NonNull ImageView ivBack, @NonNull ImageView ivChooseAll,
      @NonNull ImageView ivChooseAllOrganize, @NonNull ImageView ivChooseLeague,
      @NonNull ImageView ivChoosePartTeam, @NonNull ImageView ivChooseTeam,
      @NonNull LinearLayout llChooseAllOrganize, @NonNull LinearLayout llChooseCurrentLeague,
      @NonNull LinearLayout llChooseCurrentOrganize, @NonNull LinearLayout llChoosePartTeamLook,
      @NonNull LinearLayout llChooseTeamLook, @NonNull LinearLayout llModel,
      @NonNull LinearLayout llPartTeamInfo, @NonNull TextView tvChooseTeamNumber,
      @NonNull TextView tvEditChooseTeam, @NonNull TextView tvTitle, @NonNull View viewLineOne) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clContent = clContent;
    this.flBottom = flBottom;
    this.ivBack = ivBack;
    this.ivChooseAll = ivChooseAll;
    this.ivChooseAllOrganize = ivChooseAllOrganize;
    this.ivChooseLeague = ivChooseLeague;
    this.ivChoosePartTeam = ivChoosePartTeam;
    this.ivChooseTeam = ivChooseTeam;
    this.llChooseAllOrganize = llChooseAllOrganize;
    this.llChooseCurrentLeague = llChooseCurrentLeague;
    this.llChooseCurrentOrganize = llChooseCurrentOrganize;
    this.llChoosePartTeamLook = llChoosePartTeamLook;
    this.llChooseTeamLook = llChooseTeamLook;
    this.llModel = llModel;
    this.llPartTeamInfo = llPartTeamInfo;
    this.tvChooseTeamNumber = tvChooseTeamNumber;
    this.tvEditChooseTeam = tvEditChooseTeam;
    this.tvTitle = tvTitle;
    this.viewLineOne = viewLineOne;
  }

  /**
   * Returns the same object on every call, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout parameters for, so
   * the layout_ attributes on the XML root are dropped; the caller must place getRoot() itself.
   */
  @NonNull
  public static DialogLeagueViewingPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static DialogLeagueViewingPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent without
    // adding the view, leaving the attach step to the check below.
    View root = inflater.inflate(R.layout.dialog_league_viewing_permission, parent, false);
    // Adding the view here instead of inflating with true keeps root pointing at the layout's own
    // root; the inflater would otherwise return parent, which bind cannot use.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if iv_back is absent, the lookups for btn_save, cl_content and fl_bottom succeed and
   * the fourth fails, so id still holds the iv_back ID and the message ends in id/iv_back.
   */
  @NonNull
  public static DialogLeagueViewingPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the error
    // code below, leaving id set to the ID that failed.
    missingId: {
      // id is reassigned before each lookup so that at any break it names exactly the view just
      // searched for.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_content;
      BLConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_choose_all;
      ImageView ivChooseAll = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseAll == null) {
        break missingId;
      }

      id = R.id.iv_choose_all_organize;
      ImageView ivChooseAllOrganize = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseAllOrganize == null) {
        break missingId;
      }

      id = R.id.iv_choose_league;
      ImageView ivChooseLeague = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseLeague == null) {
        break missingId;
      }

      id = R.id.iv_choose_part_team;
      ImageView ivChoosePartTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivChoosePartTeam == null) {
        break missingId;
      }

      id = R.id.iv_choose_team;
      ImageView ivChooseTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseTeam == null) {
        break missingId;
      }

      id = R.id.ll_choose_all_organize;
      LinearLayout llChooseAllOrganize = ViewBindings.findChildViewById(rootView, id);
      if (llChooseAllOrganize == null) {
        break missingId;
      }

      id = R.id.ll_choose_current_league;
      LinearLayout llChooseCurrentLeague = ViewBindings.findChildViewById(rootView, id);
      if (llChooseCurrentLeague == null) {
        break missingId;
      }

      id = R.id.ll_choose_current_organize;
      LinearLayout llChooseCurrentOrganize = ViewBindings.findChildViewById(rootView, id);
      if (llChooseCurrentOrganize == null) {
        break missingId;
      }

      id = R.id.ll_choose_part_team_look;
      LinearLayout llChoosePartTeamLook = ViewBindings.findChildViewById(rootView, id);
      if (llChoosePartTeamLook == null) {
        break missingId;
      }

      id = R.id.ll_choose_team_look;
      LinearLayout llChooseTeamLook = ViewBindings.findChildViewById(rootView, id);
      if (llChooseTeamLook == null) {
        break missingId;
      }

      id = R.id.ll_model;
      LinearLayout llModel = ViewBindings.findChildViewById(rootView, id);
      if (llModel == null) {
        break missingId;
      }

      id = R.id.ll_part_team_info;
      LinearLayout llPartTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPartTeamInfo == null) {
        break missingId;
      }

      id = R.id.tv_choose_team_number;
      TextView tvChooseTeamNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTeamNumber == null) {
        break missingId;
      }

      id = R.id.tv_edit_choose_team;
      TextView tvEditChooseTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvEditChooseTeam == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line_one;
      View viewLineOne = ViewBindings.findChildViewById(rootView, id);
      if (viewLineOne == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view; the cast comes last, so a missing child
      // is reported before a wrong root type.
      return new DialogLeagueViewingPermissionBinding((ConstraintLayout) rootView, btnSave,
          clContent, flBottom, ivBack, ivChooseAll, ivChooseAllOrganize, ivChooseLeague,
          ivChoosePartTeam, ivChooseTeam, llChooseAllOrganize, llChooseCurrentLeague,
          llChooseCurrentOrganize, llChoosePartTeamLook, llChooseTeamLook, llModel, llPartTeamInfo,
          tvChooseTeamNumber, tvEditChooseTeam, tvTitle, viewLineOne);
    }
    // Turns the numeric ID into its full name, such as "com.callevex.trac.camera:id/btn_save", so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception reaches callers of either inflate method, because both delegate to bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
