/*
 * Binds the views of the activity_league_confirm_information layout to typed fields. inflate
 * builds the view tree from that layout, adds it to a parent only when asked, and passes the root
 * to bind. bind looks up sixteen child ids in a fixed order and casts the root to
 * ConstraintLayout. It returns a binding only when every lookup succeeds, so each public field
 * holds a view; otherwise it throws and names the first id it could not find. The object keeps no
 * other state and does no work after it is built.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.callevex.common.shadow.RoundCircleConstraintLayout;
import com.callevex.trac.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityLeagueConfirmInformationBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which exposes it with its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and is assigned once in the constructor, from a view that
   * bind has already checked for null.
   */
  @NonNull
  public final Button btnSure;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RoundCircleConstraintLayout clTop;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CircleImageView ivTeamAvatar;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final BLTextView tvAddNewMember;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvExamineReason;

  @NonNull
  public final BLTextView tvInviterNewMember;

  @NonNull
  public final TextView tvLeagueDetail;

  @NonNull
  public final TextView tvOrganizeName;

  @NonNull
  public final BLTextView tvReportState;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvUploadLookAttach;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after all
   * sixteen lookups have returned views.
   */
  private ActivityLeagueConfirmInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSure, @NonNull ConstraintLayout clTitle,
      @NonNull RoundCircleConstraintLayout clTop, @NonNull FrameLayout flBottom,
      @NonNull ImageView ivBack, @NonNull CircleImageView ivTeamAvatar,
      @NonNull RecyclerView rvMember, @NonNull BLTextView tvAddNewMember, @NonNull TextView tvEmpty,
      @NonNull TextView tvExamineReason, @NonNull BLTextView tvInviterNewMember,
      @NonNull TextView tvLeagueDetail, @NonNull TextView tvOrganizeName,
      @NonNull BLTextView tvReportState, @NonNull TextView tvTeamName,
      @NonNull TextView tvUploadLookAttach) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.clTitle = clTitle;
    this.clTop = clTop;
    this.flBottom = flBottom;
    this.ivBack = ivBack;
    this.ivTeamAvatar = ivTeamAvatar;
    this.rvMember = rvMember;
    this.tvAddNewMember = tvAddNewMember;
    this.tvEmpty = tvEmpty;
    this.tvExamineReason = tvExamineReason;
    this.tvInviterNewMember = tvInviterNewMember;
    this.tvLeagueDetail = tvLeagueDetail;
    this.tvOrganizeName = tvOrganizeName;
    this.tvReportState = tvReportState;
    this.tvTeamName = tvTeamName;
    this.tvUploadLookAttach = tvUploadLookAttach;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeagueConfirmInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached; the caller must add it to a window or hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeagueConfirmInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent to the inflater with false lets it build layout params that suit the
    // parent's type without attaching the view, so the attach below can be skipped or done exactly
    // once.
    View root = inflater.inflate(R.layout.activity_league_confirm_information, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeagueConfirmInformationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below with its id.
    int id;
    missingId: {
      id = R.id.btn_sure;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The result is cast to the declared type, so a view of another class under btn_sure
      // throws ClassCastException instead of breaking out.
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_top;
      RoundCircleConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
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

      id = R.id.iv_team_avatar;
      CircleImageView ivTeamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAvatar == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.tv_add_new_member;
      BLTextView tvAddNewMember = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewMember == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_examine_reason;
      TextView tvExamineReason = ViewBindings.findChildViewById(rootView, id);
      if (tvExamineReason == null) {
        break missingId;
      }

      id = R.id.tv_inviter_new_member;
      BLTextView tvInviterNewMember = ViewBindings.findChildViewById(rootView, id);
      if (tvInviterNewMember == null) {
        break missingId;
      }

      id = R.id.tv_league_detail;
      TextView tvLeagueDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueDetail == null) {
        break missingId;
      }

      id = R.id.tv_organize_name;
      TextView tvOrganizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizeName == null) {
        break missingId;
      }

      id = R.id.tv_report_state;
      BLTextView tvReportState = ViewBindings.findChildViewById(rootView, id);
      if (tvReportState == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_upload_look_attach;
      TextView tvUploadLookAttach = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadLookAttach == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new ActivityLeagueConfirmInformationBinding((ConstraintLayout) rootView, btnSure,
          clTitle, clTop, flBottom, ivBack, ivTeamAvatar, rvMember, tvAddNewMember, tvEmpty,
          tvExamineReason, tvInviterNewMember, tvLeagueDetail, tvOrganizeName, tvReportState,
          tvTeamName, tvUploadLookAttach);
    }
    // Only the first missing id in lookup order is reported: if both btn_sure and tv_empty are
    // absent, the check on btn_sure breaks out first, and getResourceName yields a name ending in
    // id/btn_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
