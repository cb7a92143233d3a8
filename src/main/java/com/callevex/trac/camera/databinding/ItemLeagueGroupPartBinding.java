/*
 * Binds the item_league_group_part layout: a LinearLayout root with eight required children,
 * including the RecyclerView rvList, two RichText views and the BLConstraintLayout clMatchFinish.
 * Both inflate overloads inflate the layout and hand its root to bind. bind looks up each child id
 * in order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id. The binding holds only final references, so
 * its fields stay tied to the one view tree given to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;

public final class ItemLeagueGroupPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLConstraintLayout clMatchFinish;

  @NonNull
  public final AppCompatImageView ivInfo;

  /**
   * This class sets no adapter or layout manager on the list; it only exposes the view.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RichText tvAutoCreate;

  @NonNull
  public final BLTextView tvFinish;

  @NonNull
  public final AppCompatTextView tvGroupTitle;

  @NonNull
  public final RichText tvHasCreate;

  @NonNull
  public final AppCompatTextView tvTip1;

  private ItemLeagueGroupPartBinding(@NonNull LinearLayout rootView,
      @NonNull BLConstraintLayout clMatchFinish, @NonNull AppCompatImageView ivInfo,
      @NonNull RecyclerView rvList, @NonNull RichText tvAutoCreate, @NonNull BLTextView tvFinish,
      @NonNull AppCompatTextView tvGroupTitle, @NonNull RichText tvHasCreate,
      @NonNull AppCompatTextView tvTip1) {
    this.rootView = rootView;
    this.clMatchFinish = clMatchFinish;
    this.ivInfo = ivInfo;
    this.rvList = rvList;
    this.tvAutoCreate = tvAutoCreate;
    this.tvFinish = tvFinish;
    this.tvGroupTitle = tvGroupTitle;
    this.tvHasCreate = tvHasCreate;
    this.tvTip1 = tvTip1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueGroupPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueGroupPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. A true attachToParent requires
    // a non-null parent, because addView below is called on it unchecked.
    View root = inflater.inflate(R.layout.item_league_group_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueGroupPartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // iv_info and tv_group_title are the same ids used by ItemLeagueGroupChooseTeamBinding.
    // Lookups are scoped to rootView, so each binding finds the views under its own root even when
    // both layouts appear on screen.
    missingId: {
      id = R.id.cl_match_finish;
      BLConstraintLayout clMatchFinish = ViewBindings.findChildViewById(rootView, id);
      if (clMatchFinish == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_auto_create;
      RichText tvAutoCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoCreate == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      BLTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      AppCompatTextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_has_create;
      RichText tvHasCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvHasCreate == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      AppCompatTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      // The LinearLayout cast is applied only after all eight children are found. A root of
      // another type therefore fails with ClassCastException, not with the missing-view message.
      return new ItemLeagueGroupPartBinding((LinearLayout) rootView, clMatchFinish, ivInfo, rvList,
          tvAutoCreate, tvFinish, tvGroupTitle, tvHasCreate, tvTip1);
    }
    // tv_tip_1 is checked last, so its name appears in this message only when the other seven
    // children were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
