/*
 * Connects the activity_set_video_title layout to typed Java references for 32 of its views plus
 * the layout root. Both inflate overloads build the view tree and hand its root to bind. bind
 * finds every required view by id in a fixed order, then either returns one instance holding all
 * of them or throws on the first one it cannot find. A caller inflates once, passes getRoot() to a
 * window or parent, and then reads the public fields, which keep pointing at the same view objects
 * for the life of the instance.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.InputTeamInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are only created through bind, so every public field of an instance was found under
 * the same root. The fields are final, so pointing a field at a different view means building a
 * new binding.
 */
public final class ActivitySetVideoTitleBinding implements ViewBinding {
  /**
   * The layout root is private and exposed only through getRoot, so the ViewBinding contract
   * returns the same object that bind received and cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final BLConstraintLayout clOtherTrainRoot;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final InputTeamInfoView inputFootballOvertimeScore;

  @NonNull
  public final InputTeamInfoView inputFootballScore;

  @NonNull
  public final InputTeamInfoView inputScoreInfo;

  @NonNull
  public final InputTeamInfoView inputVideoDesc;

  @NonNull
  public final InputTeamInfoView inputVideoTitle;

  @NonNull
  public final TextView ivMustFill;

  @NonNull
  public final CircleImageView ivMyTeamAvatar;

  @NonNull
  public final CircleImageView ivOtherTeamAvatar;

  @NonNull
  public final CircleImageView ivTeamAvatar;

  @NonNull
  public final ConstraintLayout llFootballScore;

  @NonNull
  public final LinearLayout llMatchTeamRoot;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvFootballScoreTitle;

  @NonNull
  public final BLTextView tvGameTime;

  @NonNull
  public final AppCompatTextView tvGuestScore;

  @NonNull
  public final AppCompatTextView tvHomeScore;

  @NonNull
  public final TextView tvMyOrgName;

  @NonNull
  public final TextView tvMyTeamName;

  @NonNull
  public final BLTextView tvMyTeamType;

  @NonNull
  public final TextView tvOtherOrgName;

  @NonNull
  public final TextView tvOtherTeamName;

  @NonNull
  public final BLTextView tvOtherTeamType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final AppCompatTextView tvScoreDivider;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrainTime;

  @NonNull
  public final RichText tvTrainType;

  @NonNull
  public final View viewLine;

  private ActivitySetVideoTitleBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFinish,
      @NonNull BLConstraintLayout clOtherTrainRoot, @NonNull FrameLayout flBottom,
      @NonNull InputTeamInfoView inputFootballOvertimeScore,
      @NonNull InputTeamInfoView inputFootballScore, @NonNull InputTeamInfoView inputScoreInfo,
      @NonNull InputTeamInfoView inputVideoDesc, @NonNull InputTeamInfoView inputVideoTitle,
      @NonNull TextView ivMustFill, @NonNull CircleImageView ivMyTeamAvatar,
      @NonNull CircleImageView ivOtherTeamAvatar, @NonNull CircleImageView ivTeamAvatar,
      @NonNull ConstraintLayout llFootballScore, @NonNull LinearLayout llMatchTeamRoot,
      @NonNull LinearLayout llTop, @NonNull TextView tvFootballScoreTitle,
      @NonNull BLTextView tvGameTime, @NonNull AppCompatTextView tvGuestScore,
      @NonNull AppCompatTextView tvHomeScore, @NonNull TextView tvMyOrgName,
      @NonNull TextView tvMyTeamName, @NonNull BLTextView tvMyTeamType,
      @NonNull TextView tvOtherOrgName, @NonNull TextView tvOtherTeamName,
      @NonNull BLTextView tvOtherTeamType, @NonNull TextView tvRemark,
      @NonNull AppCompatTextView tvScoreDivider, @NonNull TextView tvTeamName,
      @NonNull TextView tvTitle, @NonNull TextView tvTrainTime, @NonNull RichText tvTrainType,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.clOtherTrainRoot = clOtherTrainRoot;
    this.flBottom = flBottom;
    this.inputFootballOvertimeScore = inputFootballOvertimeScore;
    this.inputFootballScore = inputFootballScore;
    this.inputScoreInfo = inputScoreInfo;
    this.inputVideoDesc = inputVideoDesc;
    this.inputVideoTitle = inputVideoTitle;
    this.ivMustFill = ivMustFill;
    this.ivMyTeamAvatar = ivMyTeamAvatar;
    this.ivOtherTeamAvatar = ivOtherTeamAvatar;
    this.ivTeamAvatar = ivTeamAvatar;
    this.llFootballScore = llFootballScore;
    this.llMatchTeamRoot = llMatchTeamRoot;
    this.llTop = llTop;
    this.tvFootballScoreTitle = tvFootballScoreTitle;
    this.tvGameTime = tvGameTime;
    this.tvGuestScore = tvGuestScore;
    this.tvHomeScore = tvHomeScore;
    this.tvMyOrgName = tvMyOrgName;
    this.tvMyTeamName = tvMyTeamName;
    this.tvMyTeamType = tvMyTeamType;
    this.tvOtherOrgName = tvOtherOrgName;
    this.tvOtherTeamName = tvOtherTeamName;
    this.tvOtherTeamType = tvOtherTeamType;
    this.tvRemark = tvRemark;
    this.tvScoreDivider = tvScoreDivider;
    this.tvTeamName = tvTeamName;
    this.tvTitle = tvTitle;
    this.tvTrainTime = tvTrainTime;
    this.tvTrainType = tvTrainType;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, so callers can hand it to
   * setContentView or add it to a parent. Calling it again never inflates anything new.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the layout root's own layout_ attributes get no
   * LayoutParams from a parent. Use the three-argument overload when the root must be laid out
   * against a container.
   */
  @NonNull
  public static ActivitySetVideoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the caller pick a parent for LayoutParams and decide separately whether the root is added
   * to it. If attachToParent is true, parent must be non-null, because parent.addView is called
   * directly and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivitySetVideoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because with true the inflater returns the
    // parent instead of the layout root, and bind needs the layout root to cast it and search
    // under it. The parent is still used here to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_set_video_title, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that is already inflated from this layout. rootView must be a ConstraintLayout,
   * because the final step casts it.
   */
  @NonNull
  public static ActivitySetVideoTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The labeled block gives one exit for all 32 failures. The success path returns from inside
    // it, so reaching the code after the block always means a lookup returned null and id still
    // holds that lookup's id.
    missingId: {
      id = R.id.btn_finish;
      // findChildViewById is generic, so the assignment to Button casts the found view. A view
      // with this id that is not a Button fails here with ClassCastException rather than with the
      // missing-view message below, and the same holds for every typed lookup that follows.
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      // The order of these lookups decides which id the error reports when several views are
      // missing. With both cl_other_train_root and fl_bottom absent, the block exits here and the
      // message names cl_other_train_root only.
      id = R.id.cl_other_train_root;
      BLConstraintLayout clOtherTrainRoot = ViewBindings.findChildViewById(rootView, id);
      if (clOtherTrainRoot == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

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

      id = R.id.input_score_info;
      InputTeamInfoView inputScoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (inputScoreInfo == null) {
        break missingId;
      }

      id = R.id.input_video_desc;
      InputTeamInfoView inputVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (inputVideoDesc == null) {
        break missingId;
      }

      id = R.id.input_video_title;
      InputTeamInfoView inputVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputVideoTitle == null) {
        break missingId;
      }

      id = R.id.iv_must_fill;
      TextView ivMustFill = ViewBindings.findChildViewById(rootView, id);
      if (ivMustFill == null) {
        break missingId;
      }

      id = R.id.iv_my_team_avatar;
      CircleImageView ivMyTeamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyTeamAvatar == null) {
        break missingId;
      }

      id = R.id.iv_other_team_avatar;
      CircleImageView ivOtherTeamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherTeamAvatar == null) {
        break missingId;
      }

      id = R.id.iv_team_avatar;
      CircleImageView ivTeamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAvatar == null) {
        break missingId;
      }

      id = R.id.ll_football_score;
      ConstraintLayout llFootballScore = ViewBindings.findChildViewById(rootView, id);
      if (llFootballScore == null) {
        break missingId;
      }

      id = R.id.ll_match_team_root;
      LinearLayout llMatchTeamRoot = ViewBindings.findChildViewById(rootView, id);
      if (llMatchTeamRoot == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_football_score_title;
      TextView tvFootballScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFootballScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_game_time;
      BLTextView tvGameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTime == null) {
        break missingId;
      }

      id = R.id.tv_guest_score;
      AppCompatTextView tvGuestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestScore == null) {
        break missingId;
      }

      id = R.id.tv_home_score;
      AppCompatTextView tvHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tv_my_org_name;
      TextView tvMyOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrgName == null) {
        break missingId;
      }

      id = R.id.tv_my_team_name;
      TextView tvMyTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTeamName == null) {
        break missingId;
      }

      id = R.id.tv_my_team_type;
      BLTextView tvMyTeamType = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTeamType == null) {
        break missingId;
      }

      id = R.id.tv_other_org_name;
      TextView tvOtherOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherOrgName == null) {
        break missingId;
      }

      id = R.id.tv_other_team_name;
      TextView tvOtherTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTeamName == null) {
        break missingId;
      }

      id = R.id.tv_other_team_type;
      BLTextView tvOtherTeamType = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTeamType == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_score_divider;
      AppCompatTextView tvScoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDivider == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_train_time;
      TextView tvTrainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTime == null) {
        break missingId;
      }

      id = R.id.tv_train_type;
      RichText tvTrainType = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainType == null) {
        break missingId;
      }

      // The plain View type accepts any view class, so this last lookup can fail only because the
      // id is absent, never because of a type mismatch.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all 32 lookups returned non-null. The cast of rootView to
      // ConstraintLayout happens last, so a root of another type is reported by ClassCastException
      // here even when every child was found.
      return new ActivitySetVideoTitleBinding((ConstraintLayout) rootView, btnFinish,
          clOtherTrainRoot, flBottom, inputFootballOvertimeScore, inputFootballScore,
          inputScoreInfo, inputVideoDesc, inputVideoTitle, ivMustFill, ivMyTeamAvatar,
          ivOtherTeamAvatar, ivTeamAvatar, llFootballScore, llMatchTeamRoot, llTop,
          tvFootballScoreTitle, tvGameTime, tvGuestScore, tvHomeScore, tvMyOrgName, tvMyTeamName,
          tvMyTeamType, tvOtherOrgName, tvOtherTeamName, tvOtherTeamType, tvRemark, tvScoreDivider,
          tvTeamName, tvTitle, tvTrainTime, tvTrainType, viewLine);
    }
    // getResourceName turns the saved int id back into its full resource name, of the form
    // package:id/entry, so the message names the view by its layout id rather than by a raw
    // number. For example, a missing tv_remark is reported with id/tv_remark in the name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
