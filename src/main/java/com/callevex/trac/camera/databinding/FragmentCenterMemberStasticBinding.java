/*
 * Inflates or wraps the fragment_center_member_stastic layout, whose root is the MyScrollView from
 * the common view package. It binds two LinearLayouts, a DslTabLayout, a ViewPagerForScrollView
 * and three RichText views. bind resolves all seven by id in a fixed order and throws naming the
 * first missing one. The tab layout and pager are only held side by side here; this class does not
 * connect them.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.callevex.common.view.MyScrollView;
import com.callevex.common.view.RichText;
import com.callevex.common.view.ViewPagerForScrollView;
import com.callevex.trac.camera.R;

public final class FragmentCenterMemberStasticBinding implements ViewBinding {
  @NonNull
  private final MyScrollView rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final DslTabLayout memberStatisticTabLayout;

  @NonNull
  public final ViewPagerForScrollView memberStatisticViewPager;

  @NonNull
  public final RichText tvDataType;

  @NonNull
  public final RichText tvMatchType;

  @NonNull
  public final RichText tvTimeType;

  private FragmentCenterMemberStasticBinding(@NonNull MyScrollView rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTop,
      @NonNull DslTabLayout memberStatisticTabLayout,
      @NonNull ViewPagerForScrollView memberStatisticViewPager, @NonNull RichText tvDataType,
      @NonNull RichText tvMatchType, @NonNull RichText tvTimeType) {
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
  public MyScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterMemberStasticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterMemberStasticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only provides layout params unless attachToParent
    // triggers the addView below.
    View root = inflater.inflate(R.layout.fragment_center_member_stastic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCenterMemberStasticBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Seven lookups follow in field order; the id variable is overwritten before each, so a
      // break always leaves it on the failing id.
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
      ViewPagerForScrollView memberStatisticViewPager = ViewBindings.findChildViewById(rootView, id);
      if (memberStatisticViewPager == null) {
        break missingId;
      }

      // The three RichText views share one type, so the cast cannot catch a layout that swaps
      // their ids; only the id ties each field to its view.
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

      // The MyScrollView cast happens after all seven lookups, so a wrong root type throws
      // ClassCastException only when every child exists.
      return new FragmentCenterMemberStasticBinding((MyScrollView) rootView, llContent, llTop,
          memberStatisticTabLayout, memberStatisticViewPager, tvDataType, tvMatchType, tvTimeType);
    }
    // With llContent and llTop found but member_statistic_tab_layout absent, the message names
    // that id and the later four are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
