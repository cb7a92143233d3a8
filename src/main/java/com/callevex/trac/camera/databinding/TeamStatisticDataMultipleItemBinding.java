/*
 * Inflates team_statistic_data_multiple_item or binds an existing view, keeping typed references
 * to its LinearLayout root, a TouchHorizontalScrollRecyclerView, two inner LinearLayouts, a
 * WrapContentRecyclerView and a RichText. Both inflate overloads end in bind, which resolves the
 * five children in a fixed order and constructs the binding only when all are present. A missing
 * child stops the lookups at once and surfaces as a NullPointerException that carries its resource
 * name.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.TouchHorizontalScrollRecyclerView;
import com.callevex.trac.camera.view.WrapContentRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TeamStatisticDataMultipleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TouchHorizontalScrollRecyclerView hsScroll;

  @NonNull
  public final LinearLayout llFirstLineRoot;

  @NonNull
  public final LinearLayout llRightTitle;

  @NonNull
  public final WrapContentRecyclerView rvData;

  @NonNull
  public final RichText tvMoreData;

  private TeamStatisticDataMultipleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TouchHorizontalScrollRecyclerView hsScroll,
      @NonNull LinearLayout llFirstLineRoot, @NonNull LinearLayout llRightTitle,
      @NonNull WrapContentRecyclerView rvData, @NonNull RichText tvMoreData) {
    this.rootView = rootView;
    this.hsScroll = hsScroll;
    this.llFirstLineRoot = llFirstLineRoot;
    this.llRightTitle = llRightTitle;
    this.rvData = rvData;
    this.tvMoreData = tvMoreData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamStatisticDataMultipleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamStatisticDataMultipleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the conditional addView below attaches instead,
    // which throws NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.team_statistic_data_multiple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamStatisticDataMultipleItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and read only after a break, so it identifies exactly
    // the child whose lookup returned null.
    int id;
    missingId: {
      // The declared type of each local fixes the view class expected for its id;
      // findChildViewById is generic, so a view of a different class at that id fails with
      // ClassCastException at the assignment instead of returning null.
      id = R.id.hs_scroll;
      TouchHorizontalScrollRecyclerView hsScroll = ViewBindings.findChildViewById(rootView, id);
      if (hsScroll == null) {
        break missingId;
      }

      id = R.id.ll_first_line_root;
      LinearLayout llFirstLineRoot = ViewBindings.findChildViewById(rootView, id);
      if (llFirstLineRoot == null) {
        break missingId;
      }

      id = R.id.ll_right_title;
      LinearLayout llRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRightTitle == null) {
        break missingId;
      }

      id = R.id.rv_data;
      WrapContentRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_more_data;
      RichText tvMoreData = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreData == null) {
        break missingId;
      }

      return new TeamStatisticDataMultipleItemBinding((LinearLayout) rootView, hsScroll,
          llFirstLineRoot, llRightTitle, rvData, tvMoreData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
