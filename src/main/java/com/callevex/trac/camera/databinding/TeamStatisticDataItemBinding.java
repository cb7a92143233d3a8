/*
 * Inflates team_statistic_data_item or binds an existing view, holding its LinearLayout root, a
 * FixedWidthTextView and a plain View child. Inflation always goes through bind, which requires
 * both children and throws a NullPointerException naming the first one it cannot find.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.FixedWidthTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TeamStatisticDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedWidthTextView tvStatisticData;

  @NonNull
  public final View viewBottom;

  private TeamStatisticDataItemBinding(@NonNull LinearLayout rootView,
      @NonNull FixedWidthTextView tvStatisticData, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.tvStatisticData = tvStatisticData;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamStatisticDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamStatisticDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below rather than by the inflater, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.team_statistic_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamStatisticDataItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_statistic_data is looked up before view_bottom, so if both are absent the error names
      // tv_statistic_data.
      id = R.id.tv_statistic_data;
      FixedWidthTextView tvStatisticData = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticData == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a LinearLayout.
      return new TeamStatisticDataItemBinding((LinearLayout) rootView, tvStatisticData, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
