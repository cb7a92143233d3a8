/*
 * Wraps the fragment_match_chart_4_enter_2 layout so callers reach its chart view, container, two
 * text views and zooming root through typed final fields instead of repeated id lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind looks up each required child
 * and throws a NullPointerException naming the first absent id. When every child is found, it
 * passes all the views to the private constructor. The root and the zoomLayout field hold the same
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
import com.callevex.trac.camera.view.MatchChart4Enter2View;
import com.callevex.trac.camera.view.ZoomLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMatchChart4Enter2Binding implements ViewBinding {
  @NonNull
  private final ZoomLayout rootView;

  @NonNull
  public final MatchChart4Enter2View chartView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatTextView tvChartName;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Same object as rootView, exposed publicly; bind casts the root once for each.
   */
  @NonNull
  public final ZoomLayout zoomLayout;

  private FragmentMatchChart4Enter2Binding(@NonNull ZoomLayout rootView,
      @NonNull MatchChart4Enter2View chartView, @NonNull ConstraintLayout clContainer,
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
  public static FragmentMatchChart4Enter2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchChart4Enter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout params; attaching happens by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_match_chart_4_enter_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchChart4Enter2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, so checking
    // stops at the first missing view: if cl_container and tv_title are both absent, the message
    // names cl_container.
    missingId: {
      id = R.id.chart_view;
      MatchChart4Enter2View chartView = ViewBindings.findChildViewById(rootView, id);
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

      // A root that is not a ZoomLayout ends binding here with a ClassCastException.
      ZoomLayout zoomLayout = (ZoomLayout) rootView;

      return new FragmentMatchChart4Enter2Binding((ZoomLayout) rootView, chartView, clContainer,
          tvChartName, tvTitle, zoomLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
