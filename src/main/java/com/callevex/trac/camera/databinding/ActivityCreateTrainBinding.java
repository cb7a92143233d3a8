/*
 * Holds typed, final references to the views of the activity_create_train layout, so screen code
 * can reach them without doing its own id lookups. Callers either use one of the two inflate
 * methods, which inflate the layout and hand its root to bind, or pass an already inflated root to
 * bind directly. bind resolves nineteen child views by id in a fixed order and builds the object
 * only when every one is found. Otherwise it throws a NullPointerException naming the first id it
 * could not resolve.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.InputTeamInfoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCreateTrainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind sets it by casting the view it was given,
   * so it is the very object the caller passed in, not a looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven InputTeamInfoView fields share one class and differ only by the id bind matches them
   * to. A swapped id in the layout would swap which input each name reaches, with no error.
   */
  @NonNull
  public final InputTeamInfoView inputFootballOvertimeScore;

  @NonNull
  public final InputTeamInfoView inputFootballScore;

  @NonNull
  public final InputTeamInfoView inputGroupA;

  @NonNull
  public final InputTeamInfoView inputGroupB;

  @NonNull
  public final InputTeamInfoView inputRemark;

  @NonNull
  public final InputTeamInfoView inputScoreInfo;

  @NonNull
  public final InputTeamInfoView inputTrainDate;

  /**
   * Typed as TextView. If the view under iv_must_fill is some other class, the assignment in bind
   * throws ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public final TextView ivMustFill;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ConstraintLayout llFootballScore;

  @NonNull
  public final LinearLayout llTrainTypeTitle;

  /**
   * The four radio buttons and rgTrainType are each found separately by id; bind does not check
   * how they are nested in the layout.
   */
  @NonNull
  public final RadioButton rbTrainDri;

  @NonNull
  public final RadioButton rbTrainPractice;

  @NonNull
  public final RadioButton rbTrainShot;

  @NonNull
  public final RadioButton rbTrainTactic;

  @NonNull
  public final RadioGroup rgTrainType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFootballScoreTitle;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself only stores references.
   */
  private ActivityCreateTrainBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputTeamInfoView inputFootballOvertimeScore,
      @NonNull InputTeamInfoView inputFootballScore, @NonNull InputTeamInfoView inputGroupA,
      @NonNull InputTeamInfoView inputGroupB, @NonNull InputTeamInfoView inputRemark,
      @NonNull InputTeamInfoView inputScoreInfo, @NonNull InputTeamInfoView inputTrainDate,
      @NonNull TextView ivMustFill, @NonNull LinearLayout llBottom,
      @NonNull ConstraintLayout llFootballScore, @NonNull LinearLayout llTrainTypeTitle,
      @NonNull RadioButton rbTrainDri, @NonNull RadioButton rbTrainPractice,
      @NonNull RadioButton rbTrainShot, @NonNull RadioButton rbTrainTactic,
      @NonNull RadioGroup rgTrainType, @NonNull TextView tvCancel,
      @NonNull TextView tvFootballScoreTitle, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.inputFootballOvertimeScore = inputFootballOvertimeScore;
    this.inputFootballScore = inputFootballScore;
    this.inputGroupA = inputGroupA;
    this.inputGroupB = inputGroupB;
    this.inputRemark = inputRemark;
    this.inputScoreInfo = inputScoreInfo;
    this.inputTrainDate = inputTrainDate;
    this.ivMustFill = ivMustFill;
    this.llBottom = llBottom;
    this.llFootballScore = llFootballScore;
    this.llTrainTypeTitle = llTrainTypeTitle;
    this.rbTrainDri = rbTrainDri;
    this.rbTrainPractice = rbTrainPractice;
    this.rbTrainShot = rbTrainShot;
    this.rbTrainTactic = rbTrainTactic;
    this.rgTrainType = rgTrainType;
    this.tvCancel = tvCancel;
    this.tvFootballScoreTitle = tvFootballScoreTitle;
    this.tvSave = tvSave;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * the root as one without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The root gets no layout params from a
    // container, and the caller must attach it, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off at this call; a given parent only lets the inflater build layout
    // params for it. Attaching here would make inflate return the parent instead of the new root,
    // and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_create_train, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it; with null
    // it throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all nineteen ids. The root must be a ConstraintLayout, or
   * the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityCreateTrainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow this fixed order, so when several views are absent only the first is
      // reported. With input_group_a and tv_save both missing, the block is left at input_group_a
      // and the message names that id.
      id = R.id.input_football_overtime_score;
      InputTeamInfoView inputFootballOvertimeScore = ViewBindings.findChildViewById(rootView, id);
      if (inputFootballOvertimeScore == null) {
        break missingId;
      }

      id = R.id.input_football_score;
      InputTeamInfoView inputFootballScore = ViewBindings.findChildViewById(rootView, id);
      if (inputFootballScore == null) {
        break missingId;
      }

      id = R.id.input_group_a;
      InputTeamInfoView inputGroupA = ViewBindings.findChildViewById(rootView, id);
      if (inputGroupA == null) {
        break missingId;
      }

      id = R.id.input_group_b;
      InputTeamInfoView inputGroupB = ViewBindings.findChildViewById(rootView, id);
      if (inputGroupB == null) {
        break missingId;
      }

      id = R.id.input_remark;
      InputTeamInfoView inputRemark = ViewBindings.findChildViewById(rootView, id);
      if (inputRemark == null) {
        break missingId;
      }

      id = R.id.input_score_info;
      InputTeamInfoView inputScoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (inputScoreInfo == null) {
        break missingId;
      }

      id = R.id.input_train_date;
      InputTeamInfoView inputTrainDate = ViewBindings.findChildViewById(rootView, id);
      if (inputTrainDate == null) {
        break missingId;
      }

      id = R.id.iv_must_fill;
      TextView ivMustFill = ViewBindings.findChildViewById(rootView, id);
      if (ivMustFill == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_football_score;
      ConstraintLayout llFootballScore = ViewBindings.findChildViewById(rootView, id);
      if (llFootballScore == null) {
        break missingId;
      }

      id = R.id.ll_train_type_title;
      LinearLayout llTrainTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTrainTypeTitle == null) {
        break missingId;
      }

      id = R.id.rb_train_dri;
      RadioButton rbTrainDri = ViewBindings.findChildViewById(rootView, id);
      if (rbTrainDri == null) {
        break missingId;
      }

      id = R.id.rb_train_practice;
      RadioButton rbTrainPractice = ViewBindings.findChildViewById(rootView, id);
      if (rbTrainPractice == null) {
        break missingId;
      }

      id = R.id.rb_train_shot;
      RadioButton rbTrainShot = ViewBindings.findChildViewById(rootView, id);
      if (rbTrainShot == null) {
        break missingId;
      }

      id = R.id.rb_train_tactic;
      RadioButton rbTrainTactic = ViewBindings.findChildViewById(rootView, id);
      if (rbTrainTactic == null) {
        break missingId;
      }

      id = R.id.rg_train_type;
      RadioGroup rgTrainType = ViewBindings.findChildViewById(rootView, id);
      if (rgTrainType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_football_score_title;
      TextView tvFootballScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFootballScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null.
      return new ActivityCreateTrainBinding((ConstraintLayout) rootView,
          inputFootballOvertimeScore, inputFootballScore, inputGroupA, inputGroupB, inputRemark,
          inputScoreInfo, inputTrainDate, ivMustFill, llBottom, llFootballScore, llTrainTypeTitle,
          rbTrainDri, rbTrainPractice, rbTrainShot, rbTrainTactic, rgTrainType, tvCancel,
          tvFootballScoreTitle, tvSave);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
