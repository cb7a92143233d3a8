/*
 * Binds fragment_league_group_match_list, a ConstraintLayout root with a Barrier, an
 * AppCompatImageView, a LinearLayout, a SmartRefreshLayout, a RecyclerView, a Space and an
 * AppCompatTextView. Either inflate overload inflates the layout detached, attaches it only when
 * asked, and passes the root to bind. bind runs seven id lookups in field order and constructs the
 * binding only when every one returns a view, so all seven public fields are non-null on any
 * instance.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.callevex.trac.camera.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLeagueGroupMatchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * barrier and topSpace are required just like the other views: bind throws if either id is
   * absent from the layout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView ivCloseTip;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Takes the root plus the seven fields; it is private, so only bind creates instances, and only
   * after all lookups succeed.
   */
  private FragmentLeagueGroupMatchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatImageView ivCloseTip,
      @NonNull LinearLayout llHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull Space topSpace, @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivCloseTip = ivCloseTip;
    this.llHeader = llHeader;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.topSpace = topSpace;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueGroupMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the returned root has no parent until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueGroupMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the inflated root instead of the parent; attaching
    // happens in the branch below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_league_group_match_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueGroupMatchListBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, the break leaves id equal to that view's id and the rest are
    // skipped; for instance, if refresh_layout is missing, barrier, iv_close_tip and ll_header are
    // found, id is R.id.refresh_layout, and rv_list, top_space and tv_no_data are not searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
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

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentLeagueGroupMatchListBinding((ConstraintLayout) rootView, barrier,
          ivCloseTip, llHeader, refreshLayout, rvList, topSpace, tvNoData);
    }
    // Converts the int id to its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
