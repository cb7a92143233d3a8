/*
 * Binds fragment_match to ten required children under a ConstraintLayout root: a list, a refresh
 * container, empty-state views, a top bar, and a radio group with two buttons. inflate builds the
 * tree and delegates to bind. bind checks the children by id one at a time, in alphabetical id
 * order, and constructs the holder only when every lookup succeeds; callers then use the public
 * fields and getRoot.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;
import com.callevex.trac.camera.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final BLLinearLayout llTabLayout;

  @NonNull
  public final BLLinearLayout llTop;

  @NonNull
  public final BLRadioButton rbtMatch;

  @NonNull
  public final BLRadioButton rbtTrain;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BLRadioGroup rgbVideo;

  @NonNull
  public final RecyclerView rvMatch;

  @NonNull
  public final AppCompatTextView tvNoDataRoot;

  @NonNull
  public final TextView tvSortName;

  private FragmentMatchBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull BLLinearLayout llTabLayout, @NonNull BLLinearLayout llTop,
      @NonNull BLRadioButton rbtMatch, @NonNull BLRadioButton rbtTrain,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull BLRadioGroup rgbVideo,
      @NonNull RecyclerView rvMatch, @NonNull AppCompatTextView tvNoDataRoot,
      @NonNull TextView tvSortName) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llTabLayout = llTabLayout;
    this.llTop = llTop;
    this.rbtMatch = rbtMatch;
    this.rbtTrain = rbtTrain;
    this.refreshLayout = refreshLayout;
    this.rgbVideo = rgbVideo;
    this.rvMatch = rvMatch;
    this.tvNoDataRoot = tvNoDataRoot;
    this.tvSortName = tvSortName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params have no container to apply to and
    // nothing is attached. The caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build matching layout params. With attach false it returns
    // the layout's root, which bind needs, while parent.addView below does the attaching when
    // asked.
    View root = inflater.inflate(R.layout.fragment_match, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run from ll_empty first to tv_sort_name last, and a break leaves id at the id that
    // just failed. For example, with the first five children present and refresh_layout absent, id
    // equals R.id.refresh_layout, the remaining four are never searched and no holder is built.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout;
      BLLinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      BLLinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rbt_match;
      BLRadioButton rbtMatch = ViewBindings.findChildViewById(rootView, id);
      if (rbtMatch == null) {
        break missingId;
      }

      id = R.id.rbt_train;
      BLRadioButton rbtTrain = ViewBindings.findChildViewById(rootView, id);
      if (rbtTrain == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rgb_video;
      BLRadioGroup rgbVideo = ViewBindings.findChildViewById(rootView, id);
      if (rgbVideo == null) {
        break missingId;
      }

      id = R.id.rv_match;
      RecyclerView rvMatch = ViewBindings.findChildViewById(rootView, id);
      if (rvMatch == null) {
        break missingId;
      }

      id = R.id.tv_no_data_root;
      AppCompatTextView tvNoDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataRoot == null) {
        break missingId;
      }

      id = R.id.tv_sort_name;
      TextView tvSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortName == null) {
        break missingId;
      }

      // Every local here passed its null check, matching the @NonNull fields. The cast requires
      // the layout's root element to be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentMatchBinding((ConstraintLayout) rootView, llEmpty, llTabLayout, llTop,
          rbtMatch, rbtTrain, refreshLayout, rgbVideo, rvMatch, tvNoDataRoot, tvSortName);
    }
    // The numeric id is turned into its full resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
