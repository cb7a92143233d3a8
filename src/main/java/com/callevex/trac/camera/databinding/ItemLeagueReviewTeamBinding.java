/*
 * Binds the item_league_review_team layout, rooted at a ConstraintLayout, to eight typed children:
 * a Barrier, an AppCompatImageView, a CircleImageView and five AppCompatTextViews. Both inflate
 * methods end in bind, which resolves all eight ids before the private constructor runs, so a
 * binding is either complete or never created. It uses the same barrier, tv_apply_status and
 * tv_reject ids as the personnel review item. Here, though, tv_reject is an AppCompatTextView
 * rather than a BLTextView.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.trac.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set once in the constructor, so nothing in this class rebinds them to
 * another view tree.
 */
public final class ItemLeagueReviewTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  /**
   * Held as a CircleImageView, so images set through it are drawn clipped to a circle.
   */
  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final AppCompatTextView tvApplyStatus;

  @NonNull
  public final AppCompatTextView tvReject;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvTeamInfo;

  @NonNull
  public final AppCompatTextView tvTeamName;

  private ItemLeagueReviewTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatImageView ivArrowRight,
      @NonNull CircleImageView ivImage, @NonNull AppCompatTextView tvApplyStatus,
      @NonNull AppCompatTextView tvReject, @NonNull AppCompatTextView tvRemark,
      @NonNull AppCompatTextView tvTeamInfo, @NonNull AppCompatTextView tvTeamName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivArrowRight = ivArrowRight;
    this.ivImage = ivImage;
    this.tvApplyStatus = tvApplyStatus;
    this.tvReject = tvReject;
    this.tvRemark = tvRemark;
    this.tvTeamInfo = tvTeamInfo;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's XML layout_* attributes have nothing to resolve against.
   */
  @NonNull
  public static ItemLeagueReviewTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueReviewTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the layout params match it. false keeps the inflater from
    // attaching; the next lines attach instead when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_league_review_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueReviewTeamBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Any null lookup exits this block early with id naming that view; for example, a missing
    // iv_image leaves id equal to R.id.iv_image.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_image;
      CircleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_apply_status;
      AppCompatTextView tvApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyStatus == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      AppCompatTextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_team_info;
      AppCompatTextView tvTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamInfo == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      AppCompatTextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Binding a view whose class is not ConstraintLayout fails at this cast, even though every
      // child was found.
      return new ItemLeagueReviewTeamBinding((ConstraintLayout) rootView, barrier, ivArrowRight,
          ivImage, tvApplyStatus, tvReject, tvRemark, tvTeamInfo, tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with the resource name, so the failure points at the missing id instead of showing up
    // later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
