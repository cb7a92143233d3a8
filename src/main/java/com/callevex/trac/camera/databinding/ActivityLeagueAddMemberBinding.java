/*
 * Binds twenty-six views of the add-member form to typed fields: a finish button, a team-leader
 * checkbox, an identity radio group with three buttons, ten InputTeamInfoView inputs, member
 * picture controls and an attachment list. inflate builds the tree and passes it to bind. bind
 * resolves the child IDs in alphabetical order of ID, stops at the first one not found, and only
 * then calls the private constructor. No state is kept beyond these final view references and the
 * ConstraintLayout root.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.callevex.common.view.RoundImageView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.InputTeamInfoView;

public final class ActivityLeagueAddMemberBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to ConstraintLayout; getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final CheckBox chbTeamLeader;

  @NonNull
  public final FrameLayout flBottom;

  /**
   * The group and the buttons rbCoach, rbMember and rbOther are each resolved from the root on
   * their own; bind requires all four to exist but does not relate them to one another.
   */
  @NonNull
  public final RadioGroup gpChooseIdentity;

  /**
   * One of ten InputTeamInfoView fields; each has its own ID and its own null check, so taking any
   * one out of the layout makes bind throw.
   */
  @NonNull
  public final InputTeamInfoView inputBirthday;

  @NonNull
  public final InputTeamInfoView inputGoodsPosition;

  @NonNull
  public final InputTeamInfoView inputHeight;

  @NonNull
  public final InputTeamInfoView inputIdCard;

  @NonNull
  public final InputTeamInfoView inputIdCardType;

  @NonNull
  public final InputTeamInfoView inputMemberName;

  @NonNull
  public final InputTeamInfoView inputRemark;

  @NonNull
  public final InputTeamInfoView inputSex;

  @NonNull
  public final InputTeamInfoView inputSquadNumber;

  @NonNull
  public final InputTeamInfoView inputWeight;

  @NonNull
  public final ImageView ivAddMemberPicture;

  @NonNull
  public final ImageView ivClearMemberPicture;

  @NonNull
  public final RoundImageView ivMemberPicture;

  @NonNull
  public final LinearLayout llAttachFileRoot;

  /**
   * Declared as ConstraintLayout, so the view with ID ll_member_avatar_root must be a
   * ConstraintLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llMemberAvatarRoot;

  /**
   * Typed as BLLinearLayout, so the layout element with this ID must be that class; a plain
   * LinearLayout would fail the cast in bind.
   */
  @NonNull
  public final BLLinearLayout llMemberInfoRoot;

  @NonNull
  public final RadioButton rbCoach;

  @NonNull
  public final RadioButton rbMember;

  @NonNull
  public final RadioButton rbOther;

  /**
   * Only the RecyclerView reference is stored; no adapter or layout manager is set here, and it
   * shows no items until callers supply both.
   */
  @NonNull
  public final RecyclerView rvAttachFiles;

  @NonNull
  public final TextView tvMemberPictureTitle;

  @NonNull
  public final TextView tvTeamChooseIdentity;

  /**
   * Takes twenty-seven views by position in the same order as bind passes them; swapping two of
   * the same type, such as inputHeight and inputWeight, still compiles but wires each field to the
   * other view.
   */
  private ActivityLeagueAddMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFinish, @NonNull CheckBox chbTeamLeader, @NonNull FrameLayout flBottom,
      @NonNull RadioGroup gpChooseIdentity, @NonNull InputTeamInfoView inputBirthday,
      @NonNull InputTeamInfoView inputGoodsPosition, @NonNull InputTeamInfoView inputHeight,
      @NonNull InputTeamInfoView inputIdCard, @NonNull InputTeamInfoView inputIdCardType,
      @NonNull InputTeamInfoView inputMemberName, @NonNull InputTeamInfoView inputRemark,
      @NonNull InputTeamInfoView inputSex, @NonNull InputTeamInfoView inputSquadNumber,
      @NonNull InputTeamInfoView inputWeight, @NonNull ImageView ivAddMemberPicture,
      @NonNull ImageView ivClearMemberPicture, @NonNull RoundImageView ivMemberPicture,
      @NonNull LinearLayout llAttachFileRoot, @NonNull ConstraintLayout llMemberAvatarRoot,
      @NonNull BLLinearLayout llMemberInfoRoot, @NonNull RadioButton rbCoach,
      @NonNull RadioButton rbMember, @NonNull RadioButton rbOther,
      @NonNull RecyclerView rvAttachFiles, @NonNull TextView tvMemberPictureTitle,
      @NonNull TextView tvTeamChooseIdentity) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.chbTeamLeader = chbTeamLeader;
    this.flBottom = flBottom;
    this.gpChooseIdentity = gpChooseIdentity;
    this.inputBirthday = inputBirthday;
    this.inputGoodsPosition = inputGoodsPosition;
    this.inputHeight = inputHeight;
    this.inputIdCard = inputIdCard;
    this.inputIdCardType = inputIdCardType;
    this.inputMemberName = inputMemberName;
    this.inputRemark = inputRemark;
    this.inputSex = inputSex;
    this.inputSquadNumber = inputSquadNumber;
    this.inputWeight = inputWeight;
    this.ivAddMemberPicture = ivAddMemberPicture;
    this.ivClearMemberPicture = ivClearMemberPicture;
    this.ivMemberPicture = ivMemberPicture;
    this.llAttachFileRoot = llAttachFileRoot;
    this.llMemberAvatarRoot = llMemberAvatarRoot;
    this.llMemberInfoRoot = llMemberInfoRoot;
    this.rbCoach = rbCoach;
    this.rbMember = rbMember;
    this.rbOther = rbOther;
    this.rvAttachFiles = rvAttachFiles;
    this.tvMemberPictureTitle = tvMemberPictureTitle;
    this.tvTeamChooseIdentity = tvTeamChooseIdentity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ActivityLeagueAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeagueAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the ConstraintLayout root as the returned view instead of the parent; parent
    // here only supplies layout params.
    View root = inflater.inflate(R.layout.activity_league_add_member, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeagueAddMemberBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a break fires it names the view just searched for and
    // no later one.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID, which decides which absent view is reported when
      // several are absent.
      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.chb_team_leader;
      CheckBox chbTeamLeader = ViewBindings.findChildViewById(rootView, id);
      if (chbTeamLeader == null) {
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

      id = R.id.input_birthday;
      InputTeamInfoView inputBirthday = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthday == null) {
        break missingId;
      }

      id = R.id.input_goods_position;
      InputTeamInfoView inputGoodsPosition = ViewBindings.findChildViewById(rootView, id);
      if (inputGoodsPosition == null) {
        break missingId;
      }

      id = R.id.input_height;
      InputTeamInfoView inputHeight = ViewBindings.findChildViewById(rootView, id);
      if (inputHeight == null) {
        break missingId;
      }

      id = R.id.input_id_card;
      InputTeamInfoView inputIdCard = ViewBindings.findChildViewById(rootView, id);
      if (inputIdCard == null) {
        break missingId;
      }

      id = R.id.input_id_card_type;
      InputTeamInfoView inputIdCardType = ViewBindings.findChildViewById(rootView, id);
      if (inputIdCardType == null) {
        break missingId;
      }

      id = R.id.input_member_name;
      InputTeamInfoView inputMemberName = ViewBindings.findChildViewById(rootView, id);
      if (inputMemberName == null) {
        break missingId;
      }

      id = R.id.input_remark;
      InputTeamInfoView inputRemark = ViewBindings.findChildViewById(rootView, id);
      if (inputRemark == null) {
        break missingId;
      }

      id = R.id.input_sex;
      InputTeamInfoView inputSex = ViewBindings.findChildViewById(rootView, id);
      if (inputSex == null) {
        break missingId;
      }

      id = R.id.input_squad_number;
      InputTeamInfoView inputSquadNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputSquadNumber == null) {
        break missingId;
      }

      // Example: if input_weight and iv_add_member_picture are both absent, the break fires here
      // with id equal to R.id.input_weight, and iv_add_member_picture is never checked.
      id = R.id.input_weight;
      InputTeamInfoView inputWeight = ViewBindings.findChildViewById(rootView, id);
      if (inputWeight == null) {
        break missingId;
      }

      id = R.id.iv_add_member_picture;
      ImageView ivAddMemberPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMemberPicture == null) {
        break missingId;
      }

      id = R.id.iv_clear_member_picture;
      ImageView ivClearMemberPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivClearMemberPicture == null) {
        break missingId;
      }

      id = R.id.iv_member_picture;
      RoundImageView ivMemberPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberPicture == null) {
        break missingId;
      }

      id = R.id.ll_attach_file_root;
      LinearLayout llAttachFileRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAttachFileRoot == null) {
        break missingId;
      }

      id = R.id.ll_member_avatar_root;
      // The generic result is cast to ConstraintLayout on assignment, so a wrong class fails here
      // with ClassCastException instead of a null break.
      ConstraintLayout llMemberAvatarRoot = ViewBindings.findChildViewById(rootView, id);
      if (llMemberAvatarRoot == null) {
        break missingId;
      }

      id = R.id.ll_member_info_root;
      BLLinearLayout llMemberInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (llMemberInfoRoot == null) {
        break missingId;
      }

      id = R.id.rb_coach;
      RadioButton rbCoach = ViewBindings.findChildViewById(rootView, id);
      if (rbCoach == null) {
        break missingId;
      }

      id = R.id.rb_member;
      RadioButton rbMember = ViewBindings.findChildViewById(rootView, id);
      if (rbMember == null) {
        break missingId;
      }

      id = R.id.rb_other;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rv_attach_files;
      RecyclerView rvAttachFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachFiles == null) {
        break missingId;
      }

      id = R.id.tv_member_picture_title;
      TextView tvMemberPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPictureTitle == null) {
        break missingId;
      }

      id = R.id.tv_team_choose_identity;
      TextView tvTeamChooseIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamChooseIdentity == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups found a view; the root is cast last, so a root of
      // another class fails after every child check has passed.
      return new ActivityLeagueAddMemberBinding((ConstraintLayout) rootView, btnFinish,
          chbTeamLeader, flBottom, gpChooseIdentity, inputBirthday, inputGoodsPosition, inputHeight,
          inputIdCard, inputIdCardType, inputMemberName, inputRemark, inputSex, inputSquadNumber,
          inputWeight, ivAddMemberPicture, ivClearMemberPicture, ivMemberPicture, llAttachFileRoot,
          llMemberAvatarRoot, llMemberInfoRoot, rbCoach, rbMember, rbOther, rvAttachFiles,
          tvMemberPictureTitle, tvTeamChooseIdentity);
    }
    // Builds a message from the resource name of the first ID not found, e.g. one ending in
    // id/input_weight for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
