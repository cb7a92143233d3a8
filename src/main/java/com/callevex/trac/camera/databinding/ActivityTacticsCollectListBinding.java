/*
 * Binds the activity_tactics_collect_list layout, whose root is a LinearLayout, to its six
 * required children: three radio buttons with their radio group, a RecyclerView and a no-data text
 * view. inflate creates the views and passes the root to bind. bind resolves each id and builds
 * the holder only when all six exist; otherwise it throws a NullPointerException that names the
 * missing id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTacticsCollectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLRadioButton rbtnAll;

  @NonNull
  public final BLRadioButton rbtnRecommend;

  @NonNull
  public final BLRadioButton rbtnTeam;

  /**
   * rgpTab is bound separately from the three buttons. bind does not check that the buttons sit
   * inside this group.
   */
  @NonNull
  public final BLRadioGroup rgpTab;

  @NonNull
  public final RecyclerView rvList;

  /**
   * bind sets no visibility on rvList or tvNoData, so both keep whatever the layout declares.
   */
  @NonNull
  public final AppCompatTextView tvNoData;

  private ActivityTacticsCollectListBinding(@NonNull LinearLayout rootView,
      @NonNull BLRadioButton rbtnAll, @NonNull BLRadioButton rbtnRecommend,
      @NonNull BLRadioButton rbtnTeam, @NonNull BLRadioGroup rgpTab, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.rbtnAll = rbtnAll;
    this.rbtnRecommend = rbtnRecommend;
    this.rbtnTeam = rbtnTeam;
    this.rgpTab = rgpTab;
    this.rvList = rvList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTacticsCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTacticsCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, addView below requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_tactics_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTacticsCollectListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // rbtn_all is checked first, so a layout missing every child reports rbtn_all.
      id = R.id.rbtn_all;
      BLRadioButton rbtnAll = ViewBindings.findChildViewById(rootView, id);
      if (rbtnAll == null) {
        break missingId;
      }

      id = R.id.rbtn_recommend;
      BLRadioButton rbtnRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rbtnRecommend == null) {
        break missingId;
      }

      id = R.id.rbtn_team;
      BLRadioButton rbtnTeam = ViewBindings.findChildViewById(rootView, id);
      if (rbtnTeam == null) {
        break missingId;
      }

      id = R.id.rgp_tab;
      BLRadioGroup rgpTab = ViewBindings.findChildViewById(rootView, id);
      if (rgpTab == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout, which matches the return type
      // of getRoot.
      return new ActivityTacticsCollectListBinding((LinearLayout) rootView, rbtnAll, rbtnRecommend,
          rbtnTeam, rgpTab, rvList, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
