/*
 * Holds typed references to the views of the fragment_video layout, whose root is a
 * MySwipeRefreshLayout. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or call bind directly on a root they already have. bind
 * resolves every required child by id before the constructor runs, so a returned instance never
 * has a null field. If a child is absent, the call ends with a NullPointerException naming the
 * first missing id. The cl_main_top_bg child is wrapped in its own nested binding rather than kept
 * as a bare view.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.callevex.common.view.MyScrollView;
import com.callevex.common.view.ViewPagerForScrollView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.MySwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentVideoBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; refreshLayout points to this same object.
   */
  private final MySwipeRefreshLayout rootView;

  public final Button btnConnect;

  public final BLConstraintLayout clAllContent;

  public final ConstraintLayout clCameraVideoRoot;

  public final ConstraintLayout clCloudVideo;

  public final ConstraintLayout clContentRoot;

  /**
   * Nested binding over the cl_main_top_bg view, so that layout's children are reached through
   * this field rather than directly through this class.
   */
  public final MainTopBgLayoutBinding clMainTopBg;

  public final ConstraintLayout clTopOrganizeInfo;

  public final BLFrameLayout flBottomBtn;

  public final ImageView ivCameraVideoBg;

  public final CircleImageView ivOrganizeIcon;

  public final LinearLayout llCameraVideoAll;

  /**
   * Same instance as rootView, because bind casts the root instead of looking up a child for it.
   */
  public final MySwipeRefreshLayout refreshLayout;

  public final RecyclerView rvCameraVideo;

  public final MyScrollView svRoot;

  public final DslTabLayout tabLayout;

  public final TextView tvCameraNoVideo;

  public final TextView tvCameraVideoSubTitle;

  public final TextView tvCameraVideoTitle;

  public final TextView tvOrganizeName;

  public final ViewPagerForScrollView viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private FragmentVideoBinding(MySwipeRefreshLayout rootView, Button btnConnect,
      BLConstraintLayout clAllContent, ConstraintLayout clCameraVideoRoot,
      ConstraintLayout clCloudVideo, ConstraintLayout clContentRoot,
      MainTopBgLayoutBinding clMainTopBg, ConstraintLayout clTopOrganizeInfo,
      BLFrameLayout flBottomBtn, ImageView ivCameraVideoBg,
      CircleImageView ivOrganizeIcon, LinearLayout llCameraVideoAll,
      MySwipeRefreshLayout refreshLayout, RecyclerView rvCameraVideo,
      MyScrollView svRoot, DslTabLayout tabLayout,
      TextView tvCameraNoVideo, TextView tvCameraVideoSubTitle,
      TextView tvCameraVideoTitle, TextView tvOrganizeName,
      ViewPagerForScrollView viewPager) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.clAllContent = clAllContent;
    this.clCameraVideoRoot = clCameraVideoRoot;
    this.clCloudVideo = clCloudVideo;
    this.clContentRoot = clContentRoot;
    this.clMainTopBg = clMainTopBg;
    this.clTopOrganizeInfo = clTopOrganizeInfo;
    this.flBottomBtn = flBottomBtn;
    this.ivCameraVideoBg = ivCameraVideoBg;
    this.ivOrganizeIcon = ivOrganizeIcon;
    this.llCameraVideoAll = llCameraVideoAll;
    this.refreshLayout = refreshLayout;
    this.rvCameraVideo = rvCameraVideo;
    this.svRoot = svRoot;
    this.tabLayout = tabLayout;
    this.tvCameraNoVideo = tvCameraNoVideo;
    this.tvCameraVideoSubTitle = tvCameraVideoSubTitle;
    this.tvCameraVideoTitle = tvCameraVideoTitle;
    this.tvOrganizeName = tvOrganizeName;
    this.viewPager = viewPager;
  }

  @Override
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * not attached anywhere.
   */
  public static FragmentVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent with attachToRoot false, so parent only supplies layout
   * params. Attaching is done afterwards by addView when attachToParent is true. A null parent
   * with attachToParent true fails at addView with a NullPointerException.
   */
  public static FragmentVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  public static FragmentVideoBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every successful path returns from inside this labeled block, so control leaves the block
    // normally only through a break, which means a lookup returned null.
    missingId: {
      id = R.id.btn_connect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.cl_all_content;
      BLConstraintLayout clAllContent = ViewBindings.findChildViewById(rootView, id);
      if (clAllContent == null) {
        break missingId;
      }

      id = R.id.cl_camera_video_root;
      ConstraintLayout clCameraVideoRoot = ViewBindings.findChildViewById(rootView, id);
      if (clCameraVideoRoot == null) {
        break missingId;
      }

      id = R.id.cl_cloud_video;
      ConstraintLayout clCloudVideo = ViewBindings.findChildViewById(rootView, id);
      if (clCloudVideo == null) {
        break missingId;
      }

      id = R.id.cl_content_root;
      ConstraintLayout clContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (clContentRoot == null) {
        break missingId;
      }

      id = R.id.cl_main_top_bg;
      // Looked up as a plain View because it is only handed on to the nested binding's bind rather
      // than stored directly.
      View clMainTopBg = ViewBindings.findChildViewById(rootView, id);
      if (clMainTopBg == null) {
        break missingId;
      }
      MainTopBgLayoutBinding binding_clMainTopBg = MainTopBgLayoutBinding.bind(clMainTopBg);

      id = R.id.cl_top_organize_info;
      ConstraintLayout clTopOrganizeInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTopOrganizeInfo == null) {
        break missingId;
      }

      id = R.id.fl_bottom_btn;
      BLFrameLayout flBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBottomBtn == null) {
        break missingId;
      }

      id = R.id.iv_camera_video_bg;
      ImageView ivCameraVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraVideoBg == null) {
        break missingId;
      }

      id = R.id.iv_organize_icon;
      CircleImageView ivOrganizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOrganizeIcon == null) {
        break missingId;
      }

      id = R.id.ll_camera_video_all;
      LinearLayout llCameraVideoAll = ViewBindings.findChildViewById(rootView, id);
      if (llCameraVideoAll == null) {
        break missingId;
      }

      // The root itself is cast, not searched for, so no id is assigned here. If the root is not a
      // MySwipeRefreshLayout, this throws ClassCastException, and that happens only after the
      // eleven lookups above have succeeded.
      MySwipeRefreshLayout refreshLayout = (MySwipeRefreshLayout) rootView;

      id = R.id.rv_camera_video;
      RecyclerView rvCameraVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvCameraVideo == null) {
        break missingId;
      }

      id = R.id.sv_root;
      MyScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_camera_no_video;
      TextView tvCameraNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraNoVideo == null) {
        break missingId;
      }

      id = R.id.tv_camera_video_sub_title;
      TextView tvCameraVideoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraVideoSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_camera_video_title;
      TextView tvCameraVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_organize_name;
      TextView tvOrganizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizeName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPagerForScrollView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, and the same object is passed as
      // refreshLayout, so both fields alias one view.
      return new FragmentVideoBinding((MySwipeRefreshLayout) rootView, btnConnect, clAllContent,
          clCameraVideoRoot, clCloudVideo, clContentRoot, binding_clMainTopBg, clTopOrganizeInfo,
          flBottomBtn, ivCameraVideoBg, ivOrganizeIcon, llCameraVideoAll, refreshLayout,
          rvCameraVideo, svRoot, tabLayout, tvCameraNoVideo, tvCameraVideoSubTitle,
          tvCameraVideoTitle, tvOrganizeName, viewPager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // so a missing tab_layout is reported by name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
