/*
 * Wraps the fragment_match_chart_8_enter_4 layout, exposing its MatchChart8Enter4View, container,
 * chart-name and title text views, and the ZoomLayout root as typed final fields. inflate builds
 * the tree and passes it to bind. bind resolves the four children in a fixed order, throws on the
 * first one missing, and otherwise builds the binding. getRoot and zoomLayout return the same
 * ZoomLayout object.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.MatchChart8Enter4View;
import com.callevex.trac.camera.view.ZoomLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMatchChart8Enter4Binding implements ViewBinding {
  @NonNull
  private final ZoomLayout rootView;

  @NonNull
  public final MatchChart8Enter4View chartView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatTextView tvChartName;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Refers to the root itself, not a child looked up by id.
   */
  @NonNull
  public final ZoomLayout zoomLayout;

  private FragmentMatchChart8Enter4Binding(@NonNull ZoomLayout rootView,
      @NonNull MatchChart8Enter4View chartView, @NonNull ConstraintLayout clContainer,
      @NonNull AppCompatTextView tvChartName, @NonNull AppCompatTextView tvTitle,
      @NonNull ZoomLayout zoomLayout) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.clContainer = clContainer;
    this.tvChartName = tvChartName;
    this.tvTitle = tvTitle;
    this.zoomLayout = zoomLayout;
  }

  @Override
  @NonNull
  public ZoomLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchChart8Enter4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchChart8Enter4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params, and the
    // explicit addView below needs a parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_match_chart_8_enter_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchChart8Enter4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the view that was
    // null; with only tv_title absent, the first three lookups succeed and the message names
    // tv_title.
    missingId: {
      id = R.id.chart_view;
      MatchChart8Enter4View chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.tv_chart_name;
      AppCompatTextView tvChartName = ViewBindings.findChildViewById(rootView, id);
      if (tvChartName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root is some other view type.
      ZoomLayout zoomLayout = (ZoomLayout) rootView;

      return new FragmentMatchChart8Enter4Binding((ZoomLayout) rootView, chartView, clContainer,
          tvChartName, tvTitle, zoomLayout);
    }
    // Turns the numeric id into a readable resource name before building the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
