/*
 * Binds eleven child views of the live_scoring_substitution_right_left_item layout. It uses the
 * same ids, field types and lookup order as the left-right binding; only the layout resource
 * differs. inflate creates the ConstraintLayout root detached, attaches it to a parent only on
 * request, and passes it to bind. bind constructs the binding only when every child is found.
 * Otherwise the first missing child ends the search with a NullPointerException naming it, so no
 * binding ever holds a null view.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveScoringSubstitutionRightLeftItemBinding implements ViewBinding {
  /**
   * Kept as a ConstraintLayout so getRoot returns the exact root type; bind performs the single
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clYrCard;

  @NonNull
  public final BLFrameLayout flCharge;

  @NonNull
  public final BLFrameLayout flEdit;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPosition;

  @NonNull
  public final BLTextView tvRedCard;

  @NonNull
  public final AppCompatTextView tvSquadNumber;

  @NonNull
  public final BLTextView tvTag;

  @NonNull
  public final BLTextView tvTempSquadTag;

  @NonNull
  public final BLTextView tvYellowCard;

  /**
   * Private: bind is the only caller, and it calls only after every lookup has returned a view.
   */
  private LiveScoringSubstitutionRightLeftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clYrCard, @NonNull BLFrameLayout flCharge,
      @NonNull BLFrameLayout flEdit, @NonNull ImageView ivArrow, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPosition, @NonNull BLTextView tvRedCard,
      @NonNull AppCompatTextView tvSquadNumber, @NonNull BLTextView tvTag,
      @NonNull BLTextView tvTempSquadTag, @NonNull BLTextView tvYellowCard) {
    this.rootView = rootView;
    this.clYrCard = clYrCard;
    this.flCharge = flCharge;
    this.flEdit = flEdit;
    this.ivArrow = ivArrow;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvRedCard = tvRedCard;
    this.tvSquadNumber = tvSquadNumber;
    this.tvTag = tvTag;
    this.tvTempSquadTag = tvTempSquadTag;
    this.tvYellowCard = tvYellowCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveScoringSubstitutionRightLeftItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes from the layout file are not turned into
    // layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveScoringSubstitutionRightLeftItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only contributes layout params.
    // When attachToParent is true, addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.live_scoring_substitution_right_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveScoringSubstitutionRightLeftItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // id is reassigned before each lookup and left unchanged by the break, so it names the first
    // absent child. Example: with cl_yr_card and fl_charge present but fl_edit absent, the message
    // names fl_edit and the eight later ids are skipped.
    missingId: {
      id = R.id.cl_yr_card;
      ConstraintLayout clYrCard = ViewBindings.findChildViewById(rootView, id);
      if (clYrCard == null) {
        break missingId;
      }

      id = R.id.fl_charge;
      BLFrameLayout flCharge = ViewBindings.findChildViewById(rootView, id);
      if (flCharge == null) {
        break missingId;
      }

      id = R.id.fl_edit;
      BLFrameLayout flEdit = ViewBindings.findChildViewById(rootView, id);
      if (flEdit == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_red_card;
      BLTextView tvRedCard = ViewBindings.findChildViewById(rootView, id);
      if (tvRedCard == null) {
        break missingId;
      }

      // Bound as an AppCompatTextView here, the same as in the left-right layout, unlike the
      // BLTextView bound to this id by the substitution item binding.
      id = R.id.tv_squad_number;
      AppCompatTextView tvSquadNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadNumber == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      BLTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_temp_squad_tag;
      BLTextView tvTempSquadTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTempSquadTag == null) {
        break missingId;
      }

      id = R.id.tv_yellow_card;
      BLTextView tvYellowCard = ViewBindings.findChildViewById(rootView, id);
      if (tvYellowCard == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other type throws
      // ClassCastException once all lookups have passed.
      return new LiveScoringSubstitutionRightLeftItemBinding((ConstraintLayout) rootView, clYrCard,
          flCharge, flEdit, ivArrow, tvName, tvPosition, tvRedCard, tvSquadNumber, tvTag,
          tvTempSquadTag, tvYellowCard);
    }
    // Only reachable through a break. getResourceName gives the readable id name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
