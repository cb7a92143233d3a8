/*
 * Binds R.layout.include_tactics_formation_setup to typed fields. Both inflate overloads create
 * the view tree and pass its root to bind. bind looks up thirteen required views under that root
 * and hands them, with the root, to the private constructor. Every path to an instance goes
 * through bind, so all callers share its lookups and its failure path. The binding holds only
 * final references, so one instance stays tied to the view tree it was built from.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeTacticsFormationSetupBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final RadioGroup grgGroundType;

  @NonNull
  public final RadioGroup grgMemberType;

  @NonNull
  public final RadioGroup grgTacticType;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatRadioButton rbtnGroundAll;

  @NonNull
  public final AppCompatRadioButton rbtnGroundHalf;

  @NonNull
  public final AppCompatRadioButton rbtnMemberHide;

  @NonNull
  public final AppCompatRadioButton rbtnMemberShow;

  @NonNull
  public final AppCompatRadioButton rbtnTacticAttack;

  @NonNull
  public final AppCompatRadioButton rbtnTacticDefine;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes each view only after its lookup
   * returned non-null.
   */
  private IncludeTacticsFormationSetupBinding(@NonNull BLLinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout clTop,
      @NonNull RadioGroup grgGroundType, @NonNull RadioGroup grgMemberType,
      @NonNull RadioGroup grgTacticType, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatRadioButton rbtnGroundAll, @NonNull AppCompatRadioButton rbtnGroundHalf,
      @NonNull AppCompatRadioButton rbtnMemberHide, @NonNull AppCompatRadioButton rbtnMemberShow,
      @NonNull AppCompatRadioButton rbtnTacticAttack, @NonNull AppCompatRadioButton rbtnTacticDefine,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clTop = clTop;
    this.grgGroundType = grgGroundType;
    this.grgMemberType = grgMemberType;
    this.grgTacticType = grgTacticType;
    this.ivBack = ivBack;
    this.rbtnGroundAll = rbtnGroundAll;
    this.rbtnGroundHalf = rbtnGroundHalf;
    this.rbtnMemberHide = rbtnMemberHide;
    this.rbtnMemberShow = rbtnMemberShow;
    this.rbtnTacticAttack = rbtnTacticAttack;
    this.rbtnTacticDefine = rbtnTacticDefine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTacticsFormationSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and is not attached, so the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTacticsFormationSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true, LayoutInflater.inflate returns the parent
    // instead of the inflated view, and bind would then get the wrong root. A non-null parent
    // still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.include_tactics_formation_setup, parent, false);
    // Attaching is done here by hand; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTacticsFormationSetupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view in this order, and only a full pass reaches the return. For example, if cl_top is
    // absent, btn_confirm is found, id becomes R.id.cl_top, and the break skips every later
    // lookup.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById returns null when no view below rootView has the id. The generic result
      // is cast to the declared type, so a view of another class under this id throws
      // ClassCastException rather than giving null.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.grg_ground_type;
      RadioGroup grgGroundType = ViewBindings.findChildViewById(rootView, id);
      if (grgGroundType == null) {
        break missingId;
      }

      id = R.id.grg_member_type;
      RadioGroup grgMemberType = ViewBindings.findChildViewById(rootView, id);
      if (grgMemberType == null) {
        break missingId;
      }

      id = R.id.grg_tactic_type;
      RadioGroup grgTacticType = ViewBindings.findChildViewById(rootView, id);
      if (grgTacticType == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rbtn_ground_all;
      AppCompatRadioButton rbtnGroundAll = ViewBindings.findChildViewById(rootView, id);
      if (rbtnGroundAll == null) {
        break missingId;
      }

      id = R.id.rbtn_ground_half;
      AppCompatRadioButton rbtnGroundHalf = ViewBindings.findChildViewById(rootView, id);
      if (rbtnGroundHalf == null) {
        break missingId;
      }

      id = R.id.rbtn_member_hide;
      AppCompatRadioButton rbtnMemberHide = ViewBindings.findChildViewById(rootView, id);
      if (rbtnMemberHide == null) {
        break missingId;
      }

      id = R.id.rbtn_member_show;
      AppCompatRadioButton rbtnMemberShow = ViewBindings.findChildViewById(rootView, id);
      if (rbtnMemberShow == null) {
        break missingId;
      }

      id = R.id.rbtn_tactic_attack;
      AppCompatRadioButton rbtnTacticAttack = ViewBindings.findChildViewById(rootView, id);
      if (rbtnTacticAttack == null) {
        break missingId;
      }

      id = R.id.rbtn_tactic_define;
      AppCompatRadioButton rbtnTacticDefine = ViewBindings.findChildViewById(rootView, id);
      if (rbtnTacticDefine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The passed view itself must be a BLLinearLayout, or this cast throws ClassCastException
      // even when all thirteen children were found.
      return new IncludeTacticsFormationSetupBinding((BLLinearLayout) rootView, btnConfirm, clTop,
          grgGroundType, grgMemberType, grgTacticType, ivBack, rbtnGroundAll, rbtnGroundHalf,
          rbtnMemberHide, rbtnMemberShow, rbtnTacticAttack, rbtnTacticDefine, tvTitle);
    }
    // getResourceName turns the saved int id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
