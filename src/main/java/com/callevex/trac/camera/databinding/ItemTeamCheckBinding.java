/*
 * Binds the item_team_check layout, a ConstraintLayout root with six TextViews, to final fields.
 * inflate builds the view tree without attaching it, adds it to parent only on request, then hands
 * it to bind; bind can also be used alone on a root inflated elsewhere. bind resolves the children
 * in a fixed order and throws on the first one it cannot find, so any binding it returns has all
 * six views set.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTeamCheckBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which is what a caller adds to a container or returns as
   * an item view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAgreeState;

  @NonNull
  public final TextView tvApplyInfo;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  private ItemTeamCheckBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAgree,
      @NonNull TextView tvAgreeState, @NonNull TextView tvApplyInfo, @NonNull TextView tvIgnore,
      @NonNull TextView tvName, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvAgreeState = tvAgreeState;
    this.tvApplyInfo = tvApplyInfo;
    this.tvIgnore = tvIgnore;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until one adds it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView gives the same tree as attaching directly, but
    // keeps the inflated root as the value handed to bind.
    View root = inflater.inflate(R.layout.item_team_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamCheckBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order tv_agree, tv_agree_state, tv_apply_info, tv_ignore, tv_name, tv_remark
    // decides which ID is reported; with both tv_ignore and tv_remark missing, only tv_ignore
    // appears in the exception.
    missingId: {
      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_agree_state;
      TextView tvAgreeState = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeState == null) {
        break missingId;
      }

      id = R.id.tv_apply_info;
      TextView tvApplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyInfo == null) {
        break missingId;
      }

      id = R.id.tv_ignore;
      TextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      return new ItemTeamCheckBinding((ConstraintLayout) rootView, tvAgree, tvAgreeState,
          tvApplyInfo, tvIgnore, tvName, tvRemark);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the message
    // and throws Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
