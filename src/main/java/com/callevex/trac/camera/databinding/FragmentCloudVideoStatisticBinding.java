/*
 * Binds the fragment_cloud_video_statistic layout, whose root is a FrameLayout, to nine typed
 * child-view fields. inflate creates the view tree and hands it to bind; bind can also be called
 * alone on a view inflated elsewhere. bind checks the children in a fixed order and stops at the
 * first absent one, throwing with that ID's resource name, so callers never see a partly filled
 * binding.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;
import com.callevex.common.view.ViewPagerForScrollView;
import com.callevex.trac.camera.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCloudVideoStatisticBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; kept private so it is reached only through
   * that method.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Group groupStatistic;

  @NonNull
  public final BLRadioButton rbtnMember;

  @NonNull
  public final BLRadioButton rbtnTeam;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BLRadioGroup rgpTab;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvStatisticNoVideo;

  @NonNull
  public final ViewPagerForScrollView videoStatisticViewPager;

  /**
   * Only stores references; all validation happens in bind before it is called.
   */
  private FragmentCloudVideoStatisticBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull Group groupStatistic,
      @NonNull BLRadioButton rbtnMember, @NonNull BLRadioButton rbtnTeam,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull BLRadioGroup rgpTab,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvStatisticNoVideo,
      @NonNull ViewPagerForScrollView videoStatisticViewPager) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.groupStatistic = groupStatistic;
    this.rbtnMember = rbtnMember;
    this.rbtnTeam = rbtnTeam;
    this.refreshLayout = refreshLayout;
    this.rgpTab = rgpTab;
    this.scrollView = scrollView;
    this.tvStatisticNoVideo = tvStatisticNoVideo;
    this.videoStatisticViewPager = videoStatisticViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudVideoStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudVideoStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which is what bind
    // must receive; attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.fragment_cloud_video_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudVideoStatisticBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single error exit: any failed lookup breaks out to the code
    // after it, skipping the constructor call.
    missingId: {
      // Lookups run in this order, so if several views are missing only the first one here,
      // cl_content, is reported.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.group_statistic;
      Group groupStatistic = ViewBindings.findChildViewById(rootView, id);
      if (groupStatistic == null) {
        break missingId;
      }

      id = R.id.rbtn_member;
      BLRadioButton rbtnMember = ViewBindings.findChildViewById(rootView, id);
      if (rbtnMember == null) {
        break missingId;
      }

      id = R.id.rbtn_team;
      BLRadioButton rbtnTeam = ViewBindings.findChildViewById(rootView, id);
      if (rbtnTeam == null) {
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

      // R.id constants are app-wide, so scroll_view is the same constant other bindings use; the
      // search is scoped to this rootView's descendants only.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_statistic_no_video;
      TextView tvStatisticNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticNoVideo == null) {
        break missingId;
      }

      id = R.id.video_statistic_view_pager;
      ViewPagerForScrollView videoStatisticViewPager = ViewBindings.findChildViewById(rootView, id);
      if (videoStatisticViewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with
      // ClassCastException rather than the missing-view exception.
      return new FragmentCloudVideoStatisticBinding((FrameLayout) rootView, clContent,
          groupStatistic, rbtnMember, rbtnTeam, refreshLayout, rgpTab, scrollView, tvStatisticNoVideo,
          videoStatisticViewPager);
    }
    // Reached only after a break; id is the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
