/*
 * Binds the activity_tactics_display layout to thirteen required children under a LinearLayout
 * root: seven image views, a BLLinearLayout, four text views and a TacticsFormationContainer.
 * inflate creates the tree and hands the root to bind. bind looks each child up in a fixed order
 * and returns a new holder only after every lookup succeeds. A missing child ends bind with a
 * NullPointerException carrying the id's resource name, so callers never receive a partly filled
 * binding.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.TacticsFormationContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTacticsDisplayBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout. getRoot returns it with that
   * narrower type instead of View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivLoop;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivStepLast;

  @NonNull
  public final AppCompatImageView ivStepNext;

  @NonNull
  public final BLLinearLayout llContent;

  /**
   * tvDesc is a BLTextView while the other three text fields are AppCompatTextView. The class
   * declared in the layout must match each field, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final BLTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final AppCompatTextView tvStepInfo;

  @NonNull
  public final AppCompatTextView tvTacticName;

  /**
   * Last child checked in bind, so it is reported missing only when all twelve earlier ids
   * resolved.
   */
  @NonNull
  public final TacticsFormationContainer viewFormationContainer;

  /**
   * Reached only from bind. Taking every view as an argument lets all fields be final.
   */
  private ActivityTacticsDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivLoop, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivStepLast,
      @NonNull AppCompatImageView ivStepNext, @NonNull BLLinearLayout llContent,
      @NonNull BLTextView tvDesc, @NonNull AppCompatTextView tvSpeed,
      @NonNull AppCompatTextView tvStepInfo, @NonNull AppCompatTextView tvTacticName,
      @NonNull TacticsFormationContainer viewFormationContainer) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.ivLoop = ivLoop;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.ivStepLast = ivStepLast;
    this.ivStepNext = ivStepNext;
    this.llContent = llContent;
    this.tvDesc = tvDesc;
    this.tvSpeed = tvSpeed;
    this.tvStepInfo = tvStepInfo;
    this.tvTacticName = tvTacticName;
    this.viewFormationContainer = viewFormationContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTacticsDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without parent layout
    // params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTacticsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tactics_display, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws while the root stays attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTacticsDisplayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any break exits here with id set to the failing lookup. The successful path leaves the block
    // only through its return.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_loop;
      AppCompatImageView ivLoop = ViewBindings.findChildViewById(rootView, id);
      if (ivLoop == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // iv_step_last and iv_step_next are checked one after the other. If both are missing, only
      // iv_step_last is reported.
      id = R.id.iv_step_last;
      AppCompatImageView ivStepLast = ViewBindings.findChildViewById(rootView, id);
      if (ivStepLast == null) {
        break missingId;
      }

      id = R.id.iv_step_next;
      AppCompatImageView ivStepNext = ViewBindings.findChildViewById(rootView, id);
      if (ivStepNext == null) {
        break missingId;
      }

      id = R.id.ll_content;
      BLLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      BLTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_step_info;
      AppCompatTextView tvStepInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepInfo == null) {
        break missingId;
      }

      id = R.id.tv_tactic_name;
      AppCompatTextView tvTacticName = ViewBindings.findChildViewById(rootView, id);
      if (tvTacticName == null) {
        break missingId;
      }

      id = R.id.view_formation_container;
      TacticsFormationContainer viewFormationContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewFormationContainer == null) {
        break missingId;
      }

      return new ActivityTacticsDisplayBinding((LinearLayout) rootView, ivClose, ivEdit, ivLoop,
          ivMore, ivPlay, ivStepLast, ivStepNext, llContent, tvDesc, tvSpeed, tvStepInfo,
          tvTacticName, viewFormationContainer);
    }
    // For example, if only tv_speed is absent, the nine lookups before it succeed and id is
    // R.id.tv_speed. The message is the fixed prefix followed by a resource name ending in
    // id/tv_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
