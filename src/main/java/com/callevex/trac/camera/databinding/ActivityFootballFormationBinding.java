/*
 * Binds the activity_football_formation layout to six typed child views. inflate always inflates
 * without attaching, adds the root to parent when attachToParent is true, and passes it to bind.
 * bind checks ids in a fixed order, throws a NullPointerException naming the first absent one, and
 * otherwise builds the holder around the root cast to ConstraintLayout.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLButton;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.activity.football.formation.FormationGroundView;

public final class ActivityFootballFormationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivEdit;

  /**
   * tvFinish holds a BLButton, not a TextView; callers get the button's type whatever the field's
   * name suggests.
   */
  @NonNull
  public final BLButton tvFinish;

  /**
   * viewGround is the FormationGroundView under view_ground; the lookup fails with
   * ClassCastException if that id holds another view class.
   */
  @NonNull
  public final FormationGroundView viewGround;

  private ActivityFootballFormationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull AppCompatEditText etName,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivEdit,
      @NonNull BLButton tvFinish, @NonNull FormationGroundView viewGround) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.etName = etName;
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.tvFinish = tvFinish;
    this.viewGround = viewGround;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFootballFormationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFootballFormationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps bind receiving this layout's root rather than parent. Attaching afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_football_formation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFootballFormationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // All six lookups must succeed to reach the return inside the block. Any null breaks out with
    // id still holding the failed resource, such as iv_edit when only that view is missing.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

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

      id = R.id.tv_finish;
      BLButton tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.view_ground;
      FormationGroundView viewGround = ViewBindings.findChildViewById(rootView, id);
      if (viewGround == null) {
        break missingId;
      }

      // The cast assumes the root element of activity_football_formation is a ConstraintLayout;
      // otherwise it throws after every lookup has passed.
      return new ActivityFootballFormationBinding((ConstraintLayout) rootView, clHeader, etName,
          ivClose, ivEdit, tvFinish, viewGround);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
