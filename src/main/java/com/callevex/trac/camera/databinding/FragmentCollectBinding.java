/*
 * Binds the fragment_collect layout, a ConstraintLayout root, to thirteen child-view fields. They
 * include two RecyclerViews, a DslTabLayout, a radio group with three buttons and two plain Views.
 * inflate builds the tree and delegates to bind, which searches for each child by ID in
 * declaration order and builds the binding only when all thirteen are found. The first absent
 * child ends the search and raises a NullPointerException carrying that ID's resource name, so no
 * field of a returned binding is null.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.DisableParentFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DisableParentFrameLayout flTabContainer;

  @NonNull
  public final BLRadioButton rbtnHighlights;

  @NonNull
  public final BLRadioButton rbtnParagraph;

  @NonNull
  public final BLRadioButton rbtnRecord;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BLRadioGroup rgpTab;

  @NonNull
  public final RecyclerView rvCollect;

  @NonNull
  public final RecyclerView rvSecondTab;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvNoDataRoot;

  @NonNull
  public final RichText tvSort;

  /**
   * viewDivider and viewSortDivider are typed as plain View, so bind accepts any view class
   * carrying these IDs.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewSortDivider;

  /**
   * Takes the root and the thirteen children in the same order bind finds them; only bind calls
   * it.
   */
  private FragmentCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull DisableParentFrameLayout flTabContainer, @NonNull BLRadioButton rbtnHighlights,
      @NonNull BLRadioButton rbtnParagraph, @NonNull BLRadioButton rbtnRecord,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull BLRadioGroup rgpTab,
      @NonNull RecyclerView rvCollect, @NonNull RecyclerView rvSecondTab,
      @NonNull DslTabLayout tabLayout, @NonNull AppCompatTextView tvNoDataRoot,
      @NonNull RichText tvSort, @NonNull View viewDivider, @NonNull View viewSortDivider) {
    this.rootView = rootView;
    this.flTabContainer = flTabContainer;
    this.rbtnHighlights = rbtnHighlights;
    this.rbtnParagraph = rbtnParagraph;
    this.rbtnRecord = rbtnRecord;
    this.refreshLayout = refreshLayout;
    this.rgpTab = rgpTab;
    this.rvCollect = rvCollect;
    this.rvSecondTab = rvSecondTab;
    this.tabLayout = tabLayout;
    this.tvNoDataRoot = tvNoDataRoot;
    this.tvSort = tvSort;
    this.viewDivider = viewDivider;
    this.viewSortDivider = viewSortDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, then added explicitly, so
    // the value handed to bind is always the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_collect, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so its last value survives the break and can be
    // named in the error.
    int id;
    missingId: {
      // Every step repeats one pattern: set id, search, break on null; a new required view must
      // follow it so the error names the right ID.
      id = R.id.fl_tab_container;
      DisableParentFrameLayout flTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTabContainer == null) {
        break missingId;
      }

      id = R.id.rbtn_highlights;
      BLRadioButton rbtnHighlights = ViewBindings.findChildViewById(rootView, id);
      if (rbtnHighlights == null) {
        break missingId;
      }

      id = R.id.rbtn_paragraph;
      BLRadioButton rbtnParagraph = ViewBindings.findChildViewById(rootView, id);
      if (rbtnParagraph == null) {
        break missingId;
      }

      id = R.id.rbtn_record;
      BLRadioButton rbtnRecord = ViewBindings.findChildViewById(rootView, id);
      if (rbtnRecord == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rgp_tab;
      BLRadioGroup rgpTab = ViewBindings.findChildViewById(rootView, id);
      if (rgpTab == null) {
        break missingId;
      }

      id = R.id.rv_collect;
      RecyclerView rvCollect = ViewBindings.findChildViewById(rootView, id);
      if (rvCollect == null) {
        break missingId;
      }

      id = R.id.rv_second_tab;
      RecyclerView rvSecondTab = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondTab == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_data_root;
      AppCompatTextView tvNoDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataRoot == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      RichText tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // A plain View lookup needs no cast; findChildViewById's generic return type is inferred
      // from the local variable.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_sort_divider;
      View viewSortDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSortDivider == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout root to be that class; otherwise
      // ClassCastException is thrown here even though all lookups succeeded.
      return new FragmentCollectBinding((ConstraintLayout) rootView, flTabContainer, rbtnHighlights,
          rbtnParagraph, rbtnRecord, refreshLayout, rgpTab, rvCollect, rvSecondTab, tabLayout,
          tvNoDataRoot, tvSort, viewDivider, viewSortDivider);
    }
    // Only the break path reaches here; the message joins a fixed prefix with the resource name of
    // the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
