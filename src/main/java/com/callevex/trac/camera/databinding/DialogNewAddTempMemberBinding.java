/*
 * Wraps the dialog_new_add_temp_member layout in an object whose public fields hold six of its
 * child views, so callers use typed references instead of their own lookups. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor. Every instance
 * therefore holds a full set of non-null views. When any view is missing, bind throws instead of
 * returning a partly filled object.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.callevex.trac.camera.R;

public final class DialogNewAddTempMemberBinding implements ViewBinding {
  /**
   * Top ConstraintLayout of the inflated tree, kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLFrameLayout flAddMember;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private DialogNewAddTempMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLFrameLayout flAddMember, @NonNull ImageView ivClose,
      @NonNull LinearLayout llData, @NonNull RelativeLayout rlTitle, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAddMember = flAddMember;
    this.ivClose = ivClose;
    this.llData = llData;
    this.rlTitle = rlTitle;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewAddTempMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated outside any container, so its own layout_ attributes
    // get no parent to resolve against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewAddTempMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is wanted, so parent only supplies
    // layout params here and addView does the attaching. Passing true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_new_add_temp_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewAddTempMemberBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first of them
      // is named in the exception.
      id = R.id.fl_add_member;
      BLFrameLayout flAddMember = ViewBindings.findChildViewById(rootView, id);
      if (flAddMember == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after every lookup has succeeded.
      return new DialogNewAddTempMemberBinding((ConstraintLayout) rootView, flAddMember, ivClose,
          llData, rlTitle, tvSave, tvTitle);
    }
    // Example: if iv_close is absent, id still holds R.id.iv_close, and getResourceName returns
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
