/*
 * Binds the dialog_select_league_group layout: a ConstraintLayout root with seven required
 * children, among them a BLConstraintLayout, a back ImageView, a bottom LinearLayout, a
 * MaxLimitRecyclerView and three TextViews. Inflation ends in bind, which searches for each child
 * by ID in field order. It throws a NullPointerException with the resource name of the first child
 * it cannot find, so a returned binding never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.common.view.MaxLimitRecyclerView;
import com.callevex.trac.camera.R;

public final class DialogSelectLeagueGroupBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final MaxLimitRecyclerView rvList;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectLeagueGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clContent, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBottom, @NonNull MaxLimitRecyclerView rvList,
      @NonNull TextView tvCommit, @NonNull TextView tvCreate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.rvList = rvList;
    this.tvCommit = tvCommit;
    this.tvCreate = tvCreate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLeagueGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLeagueGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false means parent only informs layout params. The root is attached by
    // the explicit addView below, only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_select_league_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLeagueGroupBinding bind(@NonNull View rootView) {
    int id;
    // Because id is written before each of the seven lookups, a break reports the earliest missing
    // view in this order. For example, a layout missing tv_commit and tv_create reports tv_commit,
    // and tv_create and tv_title go unchecked.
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

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MaxLimitRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child is present here; the cast requires rootView to be a ConstraintLayout.
      return new DialogSelectLeagueGroupBinding((ConstraintLayout) rootView, clContent, ivBack,
          llBottom, rvList, tvCommit, tvCreate, tvTitle);
    }
    // getResourceName turns the stored id into the name used in the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
