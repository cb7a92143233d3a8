/*
 * Binds fragment_match_chart_16_enter_8 to a holder whose root is a ZoomLayout wrapping a
 * MatchChart16Enter8View chart, a container and two text views. inflate builds the tree and hands
 * the root to bind. bind finds the four children by id, takes the ZoomLayout from the root itself,
 * and returns the holder or throws for the first missing child.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.MatchChart16Enter8View;
import com.callevex.trac.camera.view.ZoomLayout;

public final class FragmentMatchChart16Enter8Binding implements ViewBinding {
  @NonNull
  private final ZoomLayout rootView;

  @NonNull
  public final MatchChart16Enter8View chartView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatTextView tvChartName;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Same object as rootView, published as a field under the root's own id.
   */
  @NonNull
  public final ZoomLayout zoomLayout;

  private FragmentMatchChart16Enter8Binding(@NonNull ZoomLayout rootView,
      @NonNull MatchChart16Enter8View chartView, @NonNull ConstraintLayout clContainer,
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
  public static FragmentMatchChart16Enter8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchChart16Enter8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params since attach is false, so the returned view is the
    // ZoomLayout root that bind expects. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_match_chart_16_enter_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchChart16Enter8Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.chart_view;
      MatchChart16Enter8View chartView = ViewBindings.findChildViewById(rootView, id);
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

      // Not searched by id because ViewBindings.findChildViewById looks only at views below
      // rootView. The root is cast instead, which throws ClassCastException if the layout's root
      // element is not a ZoomLayout.
      ZoomLayout zoomLayout = (ZoomLayout) rootView;

      return new FragmentMatchChart16Enter8Binding((ZoomLayout) rootView, chartView, clContainer,
          tvChartName, tvTitle, zoomLayout);
    }
    // If chart_view is absent, id still equals R.id.chart_view from the first step, and the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
