/*
 * Binds the view tree of R.layout.fragment_parent_cloud_video, whose root must be a
 * ConstraintLayout, into five final, typed child fields. Both inflate overloads funnel into bind.
 * bind resolves the children one by one and either builds the binding or throws for the first ID
 * it cannot find.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;
import com.callevex.common.view.ViewPagerForScrollView;
import com.callevex.trac.camera.R;

public final class FragmentParentCloudVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout llTabLayout;

  @NonNull
  public final BLRadioButton rbtMatch;

  @NonNull
  public final BLRadioButton rbtTrain;

  @NonNull
  public final BLRadioGroup rgbVideo;

  @NonNull
  public final ViewPagerForScrollView viewPager;

  private FragmentParentCloudVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout llTabLayout, @NonNull BLRadioButton rbtMatch,
      @NonNull BLRadioButton rbtTrain, @NonNull BLRadioGroup rgbVideo,
      @NonNull ViewPagerForScrollView viewPager) {
    this.rootView = rootView;
    this.llTabLayout = llTabLayout;
    this.rbtMatch = rbtMatch;
    this.rbtTrain = rbtTrain;
    this.rgbVideo = rgbVideo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentCloudVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes layout params during inflation; attaching happens
   * afterwards through addView, which needs parent to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentParentCloudVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_parent_cloud_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentCloudVideoBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it identifies the view that
    // was not found.
    int id;
    // Any break skips the return and falls through to the error path after the block. For example,
    // if rbt_match is found but rbt_train is not, id equals R.id.rbt_train at the break, and the
    // message names that resource.
    missingId: {
      id = R.id.ll_tab_layout;
      BLLinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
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

      id = R.id.rgb_video;
      BLRadioGroup rgbVideo = ViewBindings.findChildViewById(rootView, id);
      if (rgbVideo == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPagerForScrollView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes only after all five children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentParentCloudVideoBinding((ConstraintLayout) rootView, llTabLayout, rbtMatch,
          rbtTrain, rgbVideo, viewPager);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
