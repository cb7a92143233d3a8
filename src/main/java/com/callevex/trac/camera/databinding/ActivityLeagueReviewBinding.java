/*
 * Wraps the activity_league_review layout: a LinearLayout root with eleven required children.
 * These include a BLRadioGroup, two BLRadioButtons, a RecyclerView, four text views and a BLView.
 * inflate creates the root and calls bind. bind resolves each child in field order and throws
 * NullPointerException naming the first absent id; otherwise it builds the binding through the
 * private constructor, its only caller, so no field of a returned binding is null.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;
import com.noober.background.view.BLView;
import com.callevex.trac.camera.R;

public final class ActivityLeagueReviewBinding implements ViewBinding {
  /**
   * getRoot returns this with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final BLRadioButton rbtnPersonnel;

  @NonNull
  public final BLRadioButton rbtnTeam;

  @NonNull
  public final BLRadioGroup rgpTab;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Three of the four text fields are AppCompatTextView and tvGenerateWord is a plain TextView.
   * Each view in the layout must be of the declared class or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvApplyCount;

  @NonNull
  public final TextView tvGenerateWord;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvPassCount;

  @NonNull
  public final BLView viewCover;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private ActivityLeagueReviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBottom, @NonNull LinearLayout llTop,
      @NonNull BLRadioButton rbtnPersonnel, @NonNull BLRadioButton rbtnTeam,
      @NonNull BLRadioGroup rgpTab, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView tvApplyCount, @NonNull TextView tvGenerateWord,
      @NonNull AppCompatTextView tvNoData, @NonNull AppCompatTextView tvPassCount,
      @NonNull BLView viewCover) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.llTop = llTop;
    this.rbtnPersonnel = rbtnPersonnel;
    this.rbtnTeam = rbtnTeam;
    this.rgpTab = rgpTab;
    this.rvList = rvList;
    this.tvApplyCount = tvApplyCount;
    this.tvGenerateWord = tvGenerateWord;
    this.tvNoData = tvNoData;
    this.tvPassCount = tvPassCount;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root receives no layout params from a container.
   */
  @NonNull
  public static ActivityLeagueReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeagueReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a given parent only supplies layout params, and
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_league_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeagueReviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rbtn_personnel;
      BLRadioButton rbtnPersonnel = ViewBindings.findChildViewById(rootView, id);
      if (rbtnPersonnel == null) {
        break missingId;
      }

      id = R.id.rbtn_team;
      BLRadioButton rbtnTeam = ViewBindings.findChildViewById(rootView, id);
      if (rbtnTeam == null) {
        break missingId;
      }

      // rgp_tab is checked after both radio buttons, so if the group and rbtn_personnel are both
      // absent, the message names rbtn_personnel.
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

      id = R.id.tv_apply_count;
      AppCompatTextView tvApplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCount == null) {
        break missingId;
      }

      id = R.id.tv_generate_word;
      TextView tvGenerateWord = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerateWord == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_pass_count;
      AppCompatTextView tvPassCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPassCount == null) {
        break missingId;
      }

      id = R.id.view_cover;
      BLView viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eleven children are found; a root of another
      // type throws ClassCastException here.
      return new ActivityLeagueReviewBinding((LinearLayout) rootView, flBottom, llTop,
          rbtnPersonnel, rbtnTeam, rgpTab, rvList, tvApplyCount, tvGenerateWord, tvNoData,
          tvPassCount, viewCover);
    }
    // id still holds the constant of the failed lookup. For example, when only view_cover is
    // absent, getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
