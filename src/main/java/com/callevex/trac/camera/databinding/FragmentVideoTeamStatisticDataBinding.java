/*
 * Holds typed references to the views of the fragment_video_team_statistic_data layout, whose root
 * is a ConstraintLayout. Both inflate overloads end in bind, which looks up eight required
 * children by id in a fixed order. Only when all are found does bind call the private constructor,
 * so every public field of a returned instance is non-null. The first absent id ends the call with
 * a NullPointerException carrying that id's resource name. Every public field is a child found by
 * id; none aliases the root.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.WrapContentRecyclerView;

public final class FragmentVideoTeamStatisticDataBinding implements ViewBinding {
  /**
   * Returned by getRoot and not exposed as a public field.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clContent;

  public final LineChart lineChart;

  public final LinearLayout llFoundationTitle;

  public final LinearLayout llTeamStatisticRoot;

  public final WrapContentRecyclerView rvData;

  public final HorizontalScrollView svContent;

  public final TextView tvEmpty;

  public final TextView tvScoreTitle;

  /**
   * Private, so instances come only from bind after every view argument has been checked for null.
   */
  private FragmentVideoTeamStatisticDataBinding(ConstraintLayout rootView,
      ConstraintLayout clContent, LineChart lineChart,
      LinearLayout llFoundationTitle, LinearLayout llTeamStatisticRoot,
      WrapContentRecyclerView rvData, HorizontalScrollView svContent,
      TextView tvEmpty, TextView tvScoreTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.lineChart = lineChart;
    this.llFoundationTitle = llFoundationTitle;
    this.llTeamStatisticRoot = llTeamStatisticRoot;
    this.rvData = rvData;
    this.svContent = svContent;
    this.tvEmpty = tvEmpty;
    this.tvScoreTitle = tvScoreTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is neither given parent layout params nor
   * attached.
   */
  public static FragmentVideoTeamStatisticDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent without attaching, so parent only supplies layout
   * params. addView attaches it afterwards when attachToParent is true, and a null parent in that
   * case fails with a NullPointerException.
   */
  public static FragmentVideoTeamStatisticDataBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_team_statistic_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVideoTeamStatisticDataBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each step stores the sought id before the lookup, so a break leaves id naming the missing
    // view. For example, if the first four lookups succeed and the fifth returns null, id holds
    // R.id.rv_data.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_foundation_title;
      LinearLayout llFoundationTitle = ViewBindings.findChildViewById(rootView, id);
      if (llFoundationTitle == null) {
        break missingId;
      }

      id = R.id.ll_team_statistic_root;
      LinearLayout llTeamStatisticRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTeamStatisticRoot == null) {
        break missingId;
      }

      id = R.id.rv_data;
      WrapContentRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.sv_content;
      HorizontalScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      TextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all eight lookups have passed.
      return new FragmentVideoTeamStatisticDataBinding((ConstraintLayout) rootView, clContent,
          lineChart, llFoundationTitle, llTeamStatisticRoot, rvData, svContent, tvEmpty,
          tvScoreTitle);
    }
    // Reached only through a break; the message carries the resource name rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
