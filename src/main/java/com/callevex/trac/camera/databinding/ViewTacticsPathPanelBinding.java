/*
 * Holds typed references to the tactics path panel's views: five image views, five BLLinearLayout
 * rows and six text views, with tvCancel the only label that has no matching icon or row. inflate
 * adds the layout's views straight into a caller-supplied parent and then runs bind on that
 * parent, so the parent itself becomes the root. bind finds every child by resource ID in a fixed
 * order. It either builds the instance or throws, naming the first ID it could not find.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

/**
 * Instances come only from bind, because the constructor is private. Callers read the public
 * fields instead of calling findViewById again.
 */
public final class ViewTacticsPathPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * bind fills each of these fields before constructing, so none is null once an instance exists.
   */
  @NonNull
  public final AppCompatImageView ivDribble;

  @NonNull
  public final AppCompatImageView ivMove;

  @NonNull
  public final AppCompatImageView ivPass;

  @NonNull
  public final AppCompatImageView ivShield;

  @NonNull
  public final AppCompatImageView ivShoot;

  @NonNull
  public final BLLinearLayout llDribble;

  @NonNull
  public final BLLinearLayout llMove;

  @NonNull
  public final BLLinearLayout llPass;

  @NonNull
  public final BLLinearLayout llShield;

  @NonNull
  public final BLLinearLayout llShoot;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDribble;

  @NonNull
  public final AppCompatTextView tvMove;

  @NonNull
  public final AppCompatTextView tvPass;

  @NonNull
  public final AppCompatTextView tvShield;

  @NonNull
  public final AppCompatTextView tvShoot;

  /**
   * Stores the references as given, with no checks. The non-null rule is kept by bind, which calls
   * this only after every lookup has succeeded.
   */
  private ViewTacticsPathPanelBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivDribble, @NonNull AppCompatImageView ivMove,
      @NonNull AppCompatImageView ivPass, @NonNull AppCompatImageView ivShield,
      @NonNull AppCompatImageView ivShoot, @NonNull BLLinearLayout llDribble,
      @NonNull BLLinearLayout llMove, @NonNull BLLinearLayout llPass,
      @NonNull BLLinearLayout llShield, @NonNull BLLinearLayout llShoot,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvDribble,
      @NonNull AppCompatTextView tvMove, @NonNull AppCompatTextView tvPass,
      @NonNull AppCompatTextView tvShield, @NonNull AppCompatTextView tvShoot) {
    this.rootView = rootView;
    this.ivDribble = ivDribble;
    this.ivMove = ivMove;
    this.ivPass = ivPass;
    this.ivShield = ivShield;
    this.ivShoot = ivShoot;
    this.llDribble = llDribble;
    this.llMove = llMove;
    this.llPass = llPass;
    this.llShield = llShield;
    this.llShoot = llShoot;
    this.tvCancel = tvCancel;
    this.tvDribble = tvDribble;
    this.tvMove = tvMove;
    this.tvPass = tvPass;
    this.tvShield = tvShield;
    this.tvShoot = tvShoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the parent ViewGroup that was passed in, not a view created by the
    // inflater.
    return rootView;
  }

  @NonNull
  public static ViewTacticsPathPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with an exception
    // whose message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, LayoutInflater.inflate attaches the inflated views to parent. The
    // returned view is ignored because bind searches parent directly.
    inflater.inflate(R.layout.view_tactics_path_panel, parent);
    // The search covers everything under parent, so it is not limited to the views just added.
    return bind(parent);
  }

  @NonNull
  public static ViewTacticsPathPanelBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // Each step writes its ID to id before looking it up, so when a break leaves the block, id
    // holds the ID that was not found. Success returns from inside the block, so the code after it
    // runs only on failure.
    missingId: {
      id = R.id.iv_dribble;
      AppCompatImageView ivDribble = ViewBindings.findChildViewById(rootView, id);
      if (ivDribble == null) {
        break missingId;
      }

      id = R.id.iv_move;
      AppCompatImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.iv_pass;
      AppCompatImageView ivPass = ViewBindings.findChildViewById(rootView, id);
      if (ivPass == null) {
        break missingId;
      }

      id = R.id.iv_shield;
      AppCompatImageView ivShield = ViewBindings.findChildViewById(rootView, id);
      if (ivShield == null) {
        break missingId;
      }

      id = R.id.iv_shoot;
      AppCompatImageView ivShoot = ViewBindings.findChildViewById(rootView, id);
      if (ivShoot == null) {
        break missingId;
      }

      id = R.id.ll_dribble;
      BLLinearLayout llDribble = ViewBindings.findChildViewById(rootView, id);
      if (llDribble == null) {
        break missingId;
      }

      id = R.id.ll_move;
      BLLinearLayout llMove = ViewBindings.findChildViewById(rootView, id);
      if (llMove == null) {
        break missingId;
      }

      id = R.id.ll_pass;
      BLLinearLayout llPass = ViewBindings.findChildViewById(rootView, id);
      if (llPass == null) {
        break missingId;
      }

      id = R.id.ll_shield;
      BLLinearLayout llShield = ViewBindings.findChildViewById(rootView, id);
      if (llShield == null) {
        break missingId;
      }

      id = R.id.ll_shoot;
      BLLinearLayout llShoot = ViewBindings.findChildViewById(rootView, id);
      if (llShoot == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dribble;
      AppCompatTextView tvDribble = ViewBindings.findChildViewById(rootView, id);
      if (tvDribble == null) {
        break missingId;
      }

      id = R.id.tv_move;
      AppCompatTextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      AppCompatTextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_shield;
      AppCompatTextView tvShield = ViewBindings.findChildViewById(rootView, id);
      if (tvShield == null) {
        break missingId;
      }

      id = R.id.tv_shoot;
      AppCompatTextView tvShoot = ViewBindings.findChildViewById(rootView, id);
      if (tvShoot == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view.
      return new ViewTacticsPathPanelBinding(rootView, ivDribble, ivMove, ivPass, ivShield, ivShoot,
          llDribble, llMove, llPass, llShield, llShoot, tvCancel, tvDribble, tvMove, tvPass,
          tvShield, tvShoot);
    }
    // getResourceName gives the full name, e.g. "com.callevex.trac.camera:id/iv_move", so the message
    // reads "Missing required view with ID: com.callevex.trac.camera:id/iv_move".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks one of these IDs therefore fails at bind time instead of leaving a null
    // field behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
