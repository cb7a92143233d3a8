/*
 * Binds one statistic_hit_rate_multiple_item row: a LinearLayout root with a HitRateViewLayout and
 * a RichText child. inflate creates the row separately and attaches it to a parent only when
 * attachToParent is true. bind requires both children and a LinearLayout root.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.HitRateViewLayout;

public final class StatisticHitRateMultipleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HitRateViewLayout hitRateView;

  @NonNull
  public final RichText tvSortMemberName;

  private StatisticHitRateMultipleItemBinding(@NonNull LinearLayout rootView,
      @NonNull HitRateViewLayout hitRateView, @NonNull RichText tvSortMemberName) {
    this.rootView = rootView;
    this.hitRateView = hitRateView;
    this.tvSortMemberName = tvSortMemberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticHitRateMultipleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes cannot become LayoutParams. The caller must add
    // the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticHitRateMultipleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to LayoutInflater, so parent only shapes LayoutParams, and attaching
    // is left to addView below. A null parent with attachToParent true makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.statistic_hit_rate_multiple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticHitRateMultipleItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.hit_rate_view;
      // The lookup runs under this row's own root, so only the row's descendants can match.
      HitRateViewLayout hitRateView = (HitRateViewLayout) ViewBindings.findChildViewById(rootView, id);
      if (hitRateView == null) {
        break missingId;
      }

      id = R.id.tv_sort_member_name;
      RichText tvSortMemberName = (RichText) ViewBindings.findChildViewById(rootView, id);
      if (tvSortMemberName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root throws
      // ClassCastException here, after both children were found.
      return new StatisticHitRateMultipleItemBinding((LinearLayout) rootView, hitRateView,
          tvSortMemberName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
