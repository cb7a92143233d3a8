/*
 * Inflates team_statistic_viewpager_item or binds an existing view, exposing its FrameLayout root,
 * two inner FrameLayouts, a SmartRefreshLayout and a NestedScrollView. Either inflate overload
 * hands the new root to bind, which searches for the four children in order and returns a binding
 * only when every one is found. The first child that is absent becomes a NullPointerException
 * naming its resource.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.callevex.trac.camera.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TeamStatisticViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flData;

  @NonNull
  public final FrameLayout flFloatHead;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  private TeamStatisticViewpagerItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flData, @NonNull FrameLayout flFloatHead,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.flData = flData;
    this.flFloatHead = flFloatHead;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamStatisticViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamStatisticViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, so parent may be null unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.team_statistic_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamStatisticViewpagerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if fl_data and scroll_view are both missing, the first check breaks with id equal
      // to R.id.fl_data, so only fl_data appears in the message.
      id = R.id.fl_data;
      FrameLayout flData = ViewBindings.findChildViewById(rootView, id);
      if (flData == null) {
        break missingId;
      }

      id = R.id.fl_float_head;
      FrameLayout flFloatHead = ViewBindings.findChildViewById(rootView, id);
      if (flFloatHead == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout, or this cast throws ClassCastException even after
      // all four lookups have succeeded.
      return new TeamStatisticViewpagerItemBinding((FrameLayout) rootView, flData, flFloatHead,
          refreshLayout, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
