/*
 * Binds the activity_look_member_info layout to typed final fields, including two RadioGroups, a
 * ConstraintLayout Group, two InputTeamInfoView inputs, a circular avatar image, a bottom frame
 * with a button, and several labels. inflate builds the tree and passes its root to bind. bind
 * looks up each child by ID in a fixed order and calls the private constructor only if all are
 * present. Otherwise it throws with the first missing ID's resource name. Because that check runs
 * before construction, every public field is non-null for the life of an instance.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.InputTeamInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLookMemberInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnGrand;

  public final FrameLayout flBottom;

  public final RadioGroup gpChooseIdentity;

  public final RadioGroup gpChooseRole;

  /**
   * A ConstraintLayout Group is a helper rather than drawn content, yet bind still requires it
   * like any other child, so a layout without group_role fails to bind.
   */
  public final Group groupRole;

  public final InputTeamInfoView inputGoodsPosition;

  public final InputTeamInfoView inputTeamNumber;

  public final ImageView ivRoleQuestion;

  public final CircleImageView ivUserAvatar;

  public final TextView tvChooseRole;

  public final TextView tvRoleStar;

  public final TextView tvTeamChooseIdentity;

  public final TextView tvTitle;

  /**
   * Private so the only path to an instance is bind, after all of its null checks have passed.
   */
  private ActivityLookMemberInfoBinding(ConstraintLayout rootView, Button btnGrand,
      FrameLayout flBottom, RadioGroup gpChooseIdentity, RadioGroup gpChooseRole, Group groupRole,
      InputTeamInfoView inputGoodsPosition, InputTeamInfoView inputTeamNumber,
      ImageView ivRoleQuestion, CircleImageView ivUserAvatar, TextView tvChooseRole,
      TextView tvRoleStar, TextView tvTeamChooseIdentity, TextView tvTitle) {
    this.rootView = rootView;
    this.btnGrand = btnGrand;
    this.flBottom = flBottom;
    this.gpChooseIdentity = gpChooseIdentity;
    this.gpChooseRole = gpChooseRole;
    this.groupRole = groupRole;
    this.inputGoodsPosition = inputGoodsPosition;
    this.inputTeamNumber = inputTeamNumber;
    this.ivRoleQuestion = ivRoleQuestion;
    this.ivUserAvatar = ivUserAvatar;
    this.tvChooseRole = tvChooseRole;
    this.tvRoleStar = tvRoleStar;
    this.tvTeamChooseIdentity = tvTeamChooseIdentity;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLookMemberInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLookMemberInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root for bind, while a non-null
    // parent still provides its LayoutParams.
    View root = inflater.inflate(R.layout.activity_look_member_info, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLookMemberInfoBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // For example, if btn_grand exists but fl_bottom does not, the second check breaks with id set
    // to R.id.fl_bottom. The message ends with that ID's resource name, and the remaining eleven
    // IDs are never looked up.
    missingId: {
      id = R.id.btn_grand;
      Button btnGrand = ViewBindings.findChildViewById(rootView, id);
      if (btnGrand == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.gp_choose_identity;
      RadioGroup gpChooseIdentity = ViewBindings.findChildViewById(rootView, id);
      if (gpChooseIdentity == null) {
        break missingId;
      }

      id = R.id.gp_choose_role;
      RadioGroup gpChooseRole = ViewBindings.findChildViewById(rootView, id);
      if (gpChooseRole == null) {
        break missingId;
      }

      id = R.id.group_role;
      Group groupRole = ViewBindings.findChildViewById(rootView, id);
      if (groupRole == null) {
        break missingId;
      }

      id = R.id.input_goods_position;
      InputTeamInfoView inputGoodsPosition = ViewBindings.findChildViewById(rootView, id);
      if (inputGoodsPosition == null) {
        break missingId;
      }

      id = R.id.input_team_number;
      InputTeamInfoView inputTeamNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputTeamNumber == null) {
        break missingId;
      }

      id = R.id.iv_role_question;
      ImageView ivRoleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivRoleQuestion == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      // The result of findChildViewById is cast to the declared type at this assignment. A view of
      // another class under iv_user_avatar would therefore throw ClassCastException here instead
      // of taking the missing-ID path.
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_choose_role;
      TextView tvChooseRole = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseRole == null) {
        break missingId;
      }

      id = R.id.tv_role_star;
      TextView tvRoleStar = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleStar == null) {
        break missingId;
      }

      id = R.id.tv_team_choose_identity;
      TextView tvTeamChooseIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamChooseIdentity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException in this cast.
      return new ActivityLookMemberInfoBinding((ConstraintLayout) rootView, btnGrand, flBottom,
          gpChooseIdentity, gpChooseRole, groupRole, inputGoodsPosition, inputTeamNumber,
          ivRoleQuestion, ivUserAvatar, tvChooseRole, tvRoleStar, tvTeamChooseIdentity, tvTitle);
    }
    // Resolves the id left by the failing check into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
