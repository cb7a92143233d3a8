/*
 * Binds the cloud_video_linechart_item layout, whose root view is itself the LineChart. bind has
 * no child lookups; it casts the root once for each field, so rootView and lineChart hold the same
 * object.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;

public final class CloudVideoLinechartItemBinding implements ViewBinding {
  @NonNull
  private final LineChart rootView;

  @NonNull
  public final LineChart lineChart;

  private CloudVideoLinechartItemBinding(@NonNull LineChart rootView,
      @NonNull LineChart lineChart) {
    this.rootView = rootView;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public LineChart getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudVideoLinechartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudVideoLinechartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloud_video_linechart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudVideoLinechartItemBinding bind(@NonNull View rootView) {
    // Explicit null check, because this binding has no lookup that would fail first; the message
    // is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a LineChart, for example the root of a
    // different layout.
    LineChart lineChart = (LineChart) rootView;

    return new CloudVideoLinechartItemBinding((LineChart) rootView, lineChart);
  }
}
