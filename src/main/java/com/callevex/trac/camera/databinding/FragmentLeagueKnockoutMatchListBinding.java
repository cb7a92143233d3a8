/*
 * Holds typed references to the views of the fragment_league_knockout_match_list layout, whose
 * root is a ConstraintLayout. Both inflate overloads expand that layout resource and pass the root
 * to bind. bind looks up nine child views by id in a fixed order and builds an instance only when
 * every one is found. Otherwise it throws a NullPointerException that names the first id it could
 * not find. The constructor is private, so instances come only from these static methods, and
 * callers reach the top view through getRoot.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was bound to; if the layout is inflated again, a new binding is needed.
 */
public final class FragmentLeagueKnockoutMatchListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final AppCompatImageView ivCloseTip;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Here the refresh layout is a child found by id, not the root view as in the ranking binding.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final BLTextView tvCreate;

  @NonNull
  public final AppCompatTextView tvCreateByFormation;

  @NonNull
  public final TextView tvFloatTitle;

  @NonNull
  public final TextView tvSeeChart;

  /**
   * Private, so every argument comes from bind, which has already rejected any null lookup result.
   */
  private FragmentLeagueKnockoutMatchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBottom, @NonNull AppCompatImageView ivCloseTip,
      @NonNull LinearLayout llHeader, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull BLTextView tvCreate,
      @NonNull AppCompatTextView tvCreateByFormation, @NonNull TextView tvFloatTitle,
      @NonNull TextView tvSeeChart) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.ivCloseTip = ivCloseTip;
    this.llHeader = llHeader;
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCreate = tvCreate;
    this.tvCreateByFormation = tvCreateByFormation;
    this.tvFloatTitle = tvFloatTitle;
    this.tvSeeChart = tvSeeChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueKnockoutMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not added
    // anywhere; the caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueKnockoutMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the parent only
    // supplies layout params and the returned view is the layout root rather than the parent; the
    // attach is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_league_knockout_match_list, parent, false);
    // Calling with attachToParent true requires a non-null parent, because addView is invoked on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueKnockoutMatchListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    // Each step assigns id before searching, so at a break id holds the one that failed. For
    // example, if fl_bottom is found but iv_close_tip is not, the message names iv_close_tip and
    // the later seven ids are never searched.
    missingId: {
      id = R.id.fl_bottom;
      // findChildViewById is generic, so a view with this id but an incompatible class fails the
      // cast with ClassCastException instead of breaking out.
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_close_tip;
      AppCompatImageView ivCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTip == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_create;
      BLTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_create_by_formation;
      AppCompatTextView tvCreateByFormation = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateByFormation == null) {
        break missingId;
      }

      id = R.id.tv_float_title;
      TextView tvFloatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatTitle == null) {
        break missingId;
      }

      id = R.id.tv_see_chart;
      TextView tvSeeChart = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeChart == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, not the NullPointerException below.
      return new FragmentLeagueKnockoutMatchListBinding((ConstraintLayout) rootView, flBottom,
          ivCloseTip, llHeader, rvList, smartRefreshLayout, tvCreate, tvCreateByFormation,
          tvFloatTitle, tvSeeChart);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message, and itself throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
