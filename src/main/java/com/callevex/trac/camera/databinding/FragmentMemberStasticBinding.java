/*
 * Holds typed references to the fragment_member_stastic layout: a ConstraintLayout root and seven
 * required children, among them a tab layout, a view pager and three RichText views. inflate
 * builds the tree and hands it to bind. bind resolves each child by id in a fixed order and calls
 * the private constructor only when every lookup succeeds. The first missing id ends bind with a
 * NullPointerException naming it.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.angcyo.tablayout.DslTabLayout;
import com.callevex.common.view.NoSlidingViewPagerForScrollView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMemberStasticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final DslTabLayout memberStatisticTabLayout;

  @NonNull
  public final NoSlidingViewPagerForScrollView memberStatisticViewPager;

  /**
   * The three RichText fields come from three separate ids, so each refers to its own view even
   * though they share a type.
   */
  @NonNull
  public final RichText tvDataType;

  @NonNull
  public final RichText tvMatchType;

  @NonNull
  public final RichText tvTimeType;

  private FragmentMemberStasticBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTop,
      @NonNull DslTabLayout memberStatisticTabLayout,
      @NonNull NoSlidingViewPagerForScrollView memberStatisticViewPager,
      @NonNull RichText tvDataType, @NonNull RichText tvMatchType, @NonNull RichText tvTimeType) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llTop = llTop;
    this.memberStatisticTabLayout = memberStatisticTabLayout;
    this.memberStatisticViewPager = memberStatisticViewPager;
    this.tvDataType = tvDataType;
    this.tvMatchType = tvMatchType;
    this.tvTimeType = tvTimeType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberStasticBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberStasticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout's own root for bind; a non-null
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_member_stastic, parent, false);
    // Attaching requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberStasticBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Breaking out of this block bypasses the return and reaches the throw with id set to the
    // lookup that failed; lookups after it never run.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.member_statistic_tab_layout;
      DslTabLayout memberStatisticTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberStatisticTabLayout == null) {
        break missingId;
      }

      id = R.id.member_statistic_view_pager;
      NoSlidingViewPagerForScrollView memberStatisticViewPager = ViewBindings.findChildViewById(rootView, id);
      if (memberStatisticViewPager == null) {
        break missingId;
      }

      id = R.id.tv_data_type;
      RichText tvDataType = ViewBindings.findChildViewById(rootView, id);
      if (tvDataType == null) {
        break missingId;
      }

      id = R.id.tv_match_type;
      RichText tvMatchType = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchType == null) {
        break missingId;
      }

      id = R.id.tv_time_type;
      RichText tvTimeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // ConstraintLayout; it runs only after all seven lookups pass.
      return new FragmentMemberStasticBinding((ConstraintLayout) rootView, llContent, llTop,
          memberStatisticTabLayout, memberStatisticViewPager, tvDataType, tvMatchType, tvTimeType);
    }
    // getResourceName yields package:type/entry, so a missing pager produces a message ending in
    // ":id/member_statistic_view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
