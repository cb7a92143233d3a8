/*
 * Maps the dialog_select_game_schedule_category layout to typed fields: a BLConstraintLayout, a
 * back ImageView, a RecyclerView and two TextViews under a ConstraintLayout root. The inflate
 * overloads build the tree and delegate to bind. bind finds each child by ID in a fixed sequence
 * and constructs the instance only if all five are found; the first absent one aborts with a
 * NullPointerException naming it.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;

public final class DialogSelectGameScheduleCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvChooseList;

  @NonNull
  public final TextView tvRightMenu;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectGameScheduleCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clContent, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvChooseList, @NonNull TextView tvRightMenu,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.rvChooseList = rvChooseList;
    this.tvRightMenu = tvRightMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGameScheduleCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: null parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGameScheduleCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is non-null. Attaching is left to the addView below,
    // so it happens only when requested.
    View root = inflater.inflate(R.layout.dialog_select_game_schedule_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGameScheduleCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Order is cl_content, iv_back, rv_choose_list, tv_right_menu, tv_title, and id is reassigned
    // before each search. With iv_back missing, the message names iv_back and the remaining three
    // are never searched.
    missingId: {
      id = R.id.cl_content;
      BLConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_choose_list;
      RecyclerView rvChooseList = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseList == null) {
        break missingId;
      }

      id = R.id.tv_right_menu;
      TextView tvRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvRightMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when every lookup returned non-null. The ConstraintLayout cast holds only if
      // the root passed to bind has that type.
      return new DialogSelectGameScheduleCategoryBinding((ConstraintLayout) rootView, clContent,
          ivBack, rvChooseList, tvRightMenu, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
