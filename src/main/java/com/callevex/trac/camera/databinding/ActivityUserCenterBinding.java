/*
 * Binds the activity_user_center layout's twelve required children to public final fields: app
 * bar, collapsing toolbar, header container, close and edit controls, avatar, name and team
 * labels, tab layout, view pager and an included section. Both inflate overloads delegate to bind,
 * which looks the children up in a fixed order. It either builds the binding or throws with the
 * name of the first id it could not find. The included section is kept as its own nested binding
 * rather than as a plain view, so its inner views are reached through that object.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.callevex.trac.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final AppCompatImageView ivUserEdit;

  @NonNull
  public final LinearLayout llCloseContainer;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Holds a nested binding built from the included view, not the view itself, so code reaches the
   * included layout's children through this field.
   */
  @NonNull
  public final IncludeSubscribeRenewFloatBinding viewFloatExpire;

  @NonNull
  public final ViewPager viewPager;

  private ActivityUserCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clTop,
      @NonNull ImageView ivClose, @NonNull CircleImageView ivUserAvatar,
      @NonNull AppCompatImageView ivUserEdit, @NonNull LinearLayout llCloseContainer,
      @NonNull DslTabLayout tabLayout, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvNickName, @NonNull TextView tvTeamName,
      @NonNull IncludeSubscribeRenewFloatBinding viewFloatExpire, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clTop = clTop;
    this.ivClose = ivClose;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserEdit = ivUserEdit;
    this.llCloseContainer = llCloseContainer;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvNickName = tvNickName;
    this.tvTeamName = tvTeamName;
    this.viewFloatExpire = viewFloatExpire;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true. A non-null parent also lets the inflater give the root matching
    // layout params.
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // Lookups run in the order listed, so when several children are absent only the first in this
    // order is reported. For example, if both app_bar_layout and view_pager are missing, the
    // message names app_bar_layout.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_edit;
      AppCompatImageView ivUserEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivUserEdit == null) {
        break missingId;
      }

      id = R.id.ll_close_container;
      LinearLayout llCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCloseContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.view_float_expire;
      View viewFloatExpire = ViewBindings.findChildViewById(rootView, id);
      if (viewFloatExpire == null) {
        break missingId;
      }
      // This nested bind runs as soon as the included view is found and before view_pager is
      // looked up, so it is tried even on a tree that lacks the pager.
      IncludeSubscribeRenewFloatBinding binding_viewFloatExpire = IncludeSubscribeRenewFloatBinding.bind(viewFloatExpire);

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after every lookup has passed; the cast needs the root to be a
      // ConstraintLayout.
      return new ActivityUserCenterBinding((ConstraintLayout) rootView, appBarLayout, clTop,
          ivClose, ivUserAvatar, ivUserEdit, llCloseContainer, tabLayout, toolbarLayout,
          tvNickName, tvTeamName, binding_viewFloatExpire, viewPager);
    }
    // getResourceName turns the integer id back into its resource name, so the message names the
    // missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
