/*
 * Binds ten child views of live_scoring_train_substitution_off_field_item, whose root must be this
 * app's NoDoubleTapView. inflate builds that root detached, adds it to a parent only if asked, and
 * passes it to bind. bind checks each child in a fixed order and constructs the binding only when
 * all ten are present. The first missing child ends the search with a NullPointerException naming
 * it. Unlike the left-right item, this layout has separate left and right charge frames and
 * arrows, and binds no card views.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.NoDoubleTapView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveScoringTrainSubstitutionOffFieldItemBinding implements ViewBinding {
  /**
   * Declared as NoDoubleTapView so getRoot returns that type directly; the cast in bind enforces
   * it.
   */
  @NonNull
  private final NoDoubleTapView rootView;

  @NonNull
  public final BLFrameLayout flChargeLeft;

  @NonNull
  public final BLFrameLayout flChargeRight;

  @NonNull
  public final BLFrameLayout flEdit;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPosition;

  @NonNull
  public final AppCompatTextView tvSquadNumber;

  @NonNull
  public final BLTextView tvTag;

  @NonNull
  public final BLTextView tvTempSquadTag;

  /**
   * Private: reached only from bind, after all ten children have been found, so no field is ever
   * null.
   */
  private LiveScoringTrainSubstitutionOffFieldItemBinding(@NonNull NoDoubleTapView rootView,
      @NonNull BLFrameLayout flChargeLeft, @NonNull BLFrameLayout flChargeRight,
      @NonNull BLFrameLayout flEdit, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPosition, @NonNull AppCompatTextView tvSquadNumber,
      @NonNull BLTextView tvTag, @NonNull BLTextView tvTempSquadTag) {
    this.rootView = rootView;
    this.flChargeLeft = flChargeLeft;
    this.flChargeRight = flChargeRight;
    this.flEdit = flEdit;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvSquadNumber = tvSquadNumber;
    this.tvTag = tvTag;
    this.tvTempSquadTag = tvTempSquadTag;
  }

  @Override
  @NonNull
  public NoDoubleTapView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveScoringTrainSubstitutionOffFieldItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the layout file are not turned
    // into layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveScoringTrainSubstitutionOffFieldItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the root's layout params. The optional addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.live_scoring_train_substitution_off_field_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveScoringTrainSubstitutionOffFieldItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // id tracks the lookup in progress, so a break leaves it at the first missing child. Example:
    // if fl_charge_left and fl_charge_right exist but fl_edit does not, the message names fl_edit
    // and the seven later ids are not checked.
    missingId: {
      id = R.id.fl_charge_left;
      BLFrameLayout flChargeLeft = ViewBindings.findChildViewById(rootView, id);
      if (flChargeLeft == null) {
        break missingId;
      }

      id = R.id.fl_charge_right;
      BLFrameLayout flChargeRight = ViewBindings.findChildViewById(rootView, id);
      if (flChargeRight == null) {
        break missingId;
      }

      id = R.id.fl_edit;
      BLFrameLayout flEdit = ViewBindings.findChildViewById(rootView, id);
      if (flEdit == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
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

      // The cast requires rootView to be a NoDoubleTapView; any other root throws
      // ClassCastException after the lookups succeed.
      return new LiveScoringTrainSubstitutionOffFieldItemBinding((NoDoubleTapView) rootView,
          flChargeLeft, flChargeRight, flEdit, ivArrowLeft, ivArrowRight, tvName, tvPosition,
          tvSquadNumber, tvTag, tvTempSquadTag);
    }
    // Reached only by a break. getResourceName turns the numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
