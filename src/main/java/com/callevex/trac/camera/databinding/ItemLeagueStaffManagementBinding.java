/*
 * Binds the item_league_staff_management layout, rooted at a LinearLayout, to seven typed
 * children: an ImageView, a CircleImageView, a nested LinearLayout, two BLTextViews and two
 * TextViews. Callers get it through inflate or bind. bind verifies all seven ids before calling
 * the private constructor, so every public field is non-null in a returned binding.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLeagueStaffManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final BLTextView tvManagerState;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final BLTextView tvMyTag;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only assigns fields; all null checks happen in bind.
   */
  private ItemLeagueStaffManagementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEdit, @NonNull CircleImageView ivUserAvatar,
      @NonNull LinearLayout llUserName, @NonNull BLTextView tvManagerState,
      @NonNull TextView tvMobile, @NonNull BLTextView tvMyTag, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivUserAvatar = ivUserAvatar;
    this.llUserName = llUserName;
    this.tvManagerState = tvManagerState;
    this.tvMobile = tvMobile;
    this.tvMyTag = tvMyTag;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static ItemLeagueStaffManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueStaffManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_league_staff_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated view tree and binds it without inflating again; the root must be
   * this layout's LinearLayout.
   */
  @NonNull
  public static ItemLeagueStaffManagementBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A missing id breaks out of this block with id still set, for example to R.id.tv_my_tag if
    // that view is absent, so the message names it.
    missingId: {
      id = R.id.iv_edit;
      // findChildViewById searches the root's descendants and returns null instead of throwing
      // when none has the id.
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.tv_manager_state;
      BLTextView tvManagerState = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerState == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_my_tag;
      BLTextView tvMyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTag == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException here.
      return new ItemLeagueStaffManagementBinding((LinearLayout) rootView, ivEdit, ivUserAvatar,
          llUserName, tvManagerState, tvMobile, tvMyTag, tvUserName);
    }
    // getResourceName turns the int id into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
