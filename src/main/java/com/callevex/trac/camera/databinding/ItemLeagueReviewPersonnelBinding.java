/*
 * Binds the item_league_review_personnel layout, rooted at a ConstraintLayout, to eight typed
 * children: a Barrier, two BLTextViews and five AppCompatTextViews. Creation goes from inflate to
 * bind to the private constructor. bind refuses to construct unless every one of the eight ids
 * resolves. Callers work with the public final fields and reach the root only through getRoot.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLeagueReviewPersonnelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper rather than a drawn view; it only positions siblings relative to the
   * views it references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final BLTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvApplyStatus;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final BLTextView tvReject;

  @NonNull
  public final AppCompatTextView tvRole;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Stores references only; bind has already checked every argument for null.
   */
  private ItemLeagueReviewPersonnelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull BLTextView tvAgree,
      @NonNull AppCompatTextView tvApplyStatus, @NonNull AppCompatTextView tvMobile,
      @NonNull BLTextView tvReject, @NonNull AppCompatTextView tvRole,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.tvAgree = tvAgree;
    this.tvApplyStatus = tvApplyStatus;
    this.tvMobile = tvMobile;
    this.tvReject = tvReject;
    this.tvRole = tvRole;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueReviewPersonnelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater; when attachToParent is true the root is added
   * afterwards, which requires a non-null parent.
   */
  @NonNull
  public static ItemLeagueReviewPersonnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_league_review_personnel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueReviewPersonnelBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id at the lookup that failed, so the code after the block names exactly
    // that view.
    missingId: {
      // If several ids are missing, only the first in this order is reported; for example, a
      // layout missing both barrier and tv_time gives an error about barrier.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      BLTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_apply_status;
      AppCompatTextView tvApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyStatus == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      AppCompatTextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      BLTextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_role;
      AppCompatTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast means bind must be given this layout's ConstraintLayout root, not a child or
      // another layout's root.
      return new ItemLeagueReviewPersonnelBinding((ConstraintLayout) rootView, barrier, tvAgree,
          tvApplyStatus, tvMobile, tvReject, tvRole, tvTime, tvUserName);
    }
    // Resolves the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
