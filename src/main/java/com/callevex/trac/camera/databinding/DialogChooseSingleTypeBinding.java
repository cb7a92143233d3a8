/*
 * Binds the dialog_choose_single_type layout: a ConstraintLayout root with a content container, a
 * back image, a RecyclerView, a RichText right menu and a title TextView. Every path to an
 * instance runs through bind, whether the root comes from one of the inflate methods or from a
 * caller that inflated it elsewhere. bind resolves the five children in order and either returns a
 * complete binding or throws naming the first one missing.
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
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;

public final class DialogChooseSingleTypeBinding implements ViewBinding {
  /**
   * Not public, so callers reach it through getRoot. It must be a ConstraintLayout, because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvChooseList;

  @NonNull
  public final RichText tvRightMenu;

  @NonNull
  public final TextView tvTitle;

  private DialogChooseSingleTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clContent, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvChooseList, @NonNull RichText tvRightMenu,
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
  public static DialogChooseSingleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSingleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root instead of the
    // parent. addView then attaches it if asked, which throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_choose_single_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSingleTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order here is cl_content, iv_back, rv_choose_list, tv_right_menu, tv_title. A layout lacking
    // tv_right_menu stops at that lookup, tv_title is never searched for, and the exception names
    // tv_right_menu.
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
      RichText tvRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvRightMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogChooseSingleTypeBinding((ConstraintLayout) rootView, clContent, ivBack,
          rvChooseList, tvRightMenu, tvTitle);
    }
    // Runs only when a lookup broke out of the block above, turning the failing id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
