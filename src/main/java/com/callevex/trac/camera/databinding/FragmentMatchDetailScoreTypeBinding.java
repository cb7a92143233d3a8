/*
 * Wraps the fragment_match_detail_score_type layout, exposing a refresh layout, a list, a tab
 * layout, and an empty-state text view with its scroll container under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind finds the five children in a fixed order and
 * throws on the first one missing. If all are found, it hands every view to the private
 * constructor. Only references are stored, so showing the list or the empty state is up to the
 * caller.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.angcyo.tablayout.DslTabLayout;
import com.callevex.trac.camera.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMatchDetailScoreTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Despite its name this is a NestedScrollView, the container around tvNoData, not a text view.
   */
  @NonNull
  public final NestedScrollView tvNoDataRoot;

  private FragmentMatchDetailScoreTypeBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull DslTabLayout tabLayout, @NonNull AppCompatTextView tvNoData,
      @NonNull NestedScrollView tvNoDataRoot) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tabLayout = tabLayout;
    this.tvNoData = tvNoData;
    this.tvNoDataRoot = tvNoDataRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchDetailScoreTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchDetailScoreTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a given parent only sets layout params, and attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_match_detail_score_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchDetailScoreTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed lookup leaves id set to the view being sought: if refresh_layout and rv exist but
    // tab_layout does not, the message names tab_layout and the empty-state views are not
    // searched.
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_no_data_root;
      NestedScrollView tvNoDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataRoot == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new FragmentMatchDetailScoreTypeBinding((LinearLayout) rootView, refreshLayout, rv,
          tabLayout, tvNoData, tvNoDataRoot);
    }
    // getResourceName gives the package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
