/*
 * Binds fragment_data_team, whose root is a custom swipe-refresh layout, to one object holding
 * typed references to its app bar, team header, tab strip, pager, empty view and message marker.
 * inflate builds the tree and passes it to bind, which looks up each child id in a fixed order.
 * bind stops at the first absent child and throws with that id's resource name. One child is an
 * included layout, so bind builds a nested IncludeSubscribeRenewFloatBinding for it and stores
 * that instead of the bare view. Both the root accessor and refreshLayout point at the same
 * object.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.noober.background.view.BLFrameLayout;
import com.callevex.common.view.MyScrollView;
import com.callevex.common.view.RichText;
import com.callevex.common.view.ViewPagerForScrollView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.MySwipeRefreshLayout;
import com.callevex.trac.camera.view.VerticalTextButtonView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentDataTeamBinding implements ViewBinding {
  /**
   * The root is kept private; callers get it through getRoot, which returns the custom
   * refresh-layout type rather than a plain View.
   */
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clTopOrganizeInfo;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final VerticalTextButtonView emptyView;

  @NonNull
  public final BLFrameLayout flEditUse;

  @NonNull
  public final ImageView ivMail;

  @NonNull
  public final CircleImageView ivTeamAvatar;

  @NonNull
  public final LinearLayout llTeamName;

  /**
   * This is the same object as rootView, exposed as a public field under its refresh-layout name.
   */
  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final DslTabLayout teamTabLayout;

  @NonNull
  public final ViewPagerForScrollView teamViewPager;

  @NonNull
  public final AppCompatTextView tvCreate;

  @NonNull
  public final TextView tvSwitchOrganizeTeam;

  @NonNull
  public final TextView tvTeamClubName;

  @NonNull
  public final RichText tvTeamName;

  /**
   * Holds the binding of an included layout rather than a view, so the include's children are
   * reached through it.
   */
  @NonNull
  public final IncludeSubscribeRenewFloatBinding viewFloatExpire;

  /**
   * Typed as plain View, so callers can use only View methods on it without casting.
   */
  @NonNull
  public final View viewNewMessage;

  private FragmentDataTeamBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clTopOrganizeInfo,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull VerticalTextButtonView emptyView,
      @NonNull BLFrameLayout flEditUse, @NonNull ImageView ivMail,
      @NonNull CircleImageView ivTeamAvatar, @NonNull LinearLayout llTeamName,
      @NonNull MySwipeRefreshLayout refreshLayout, @NonNull MyScrollView scrollView,
      @NonNull DslTabLayout teamTabLayout, @NonNull ViewPagerForScrollView teamViewPager,
      @NonNull AppCompatTextView tvCreate, @NonNull TextView tvSwitchOrganizeTeam,
      @NonNull TextView tvTeamClubName, @NonNull RichText tvTeamName,
      @NonNull IncludeSubscribeRenewFloatBinding viewFloatExpire, @NonNull View viewNewMessage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clTopOrganizeInfo = clTopOrganizeInfo;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyView = emptyView;
    this.flEditUse = flEditUse;
    this.ivMail = ivMail;
    this.ivTeamAvatar = ivTeamAvatar;
    this.llTeamName = llTeamName;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.teamTabLayout = teamTabLayout;
    this.teamViewPager = teamViewPager;
    this.tvCreate = tvCreate;
    this.tvSwitchOrganizeTeam = tvSwitchOrganizeTeam;
    this.tvTeamClubName = tvTeamClubName;
    this.tvTeamName = tvTeamName;
    this.viewFloatExpire = viewFloatExpire;
    this.viewNewMessage = viewNewMessage;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the return is always the new root and never the parent.
    // Attaching by hand afterwards means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_data_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataTeamBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below, with id still
    // holding the last id tried. For example, if iv_mail is absent, the first five lookups
    // succeed, id is left as R.id.iv_mail, and the exception message names that id; later ids are
    // never tried.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_top_organize_info;
      ConstraintLayout clTopOrganizeInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTopOrganizeInfo == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      VerticalTextButtonView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_edit_use;
      BLFrameLayout flEditUse = ViewBindings.findChildViewById(rootView, id);
      if (flEditUse == null) {
        break missingId;
      }

      id = R.id.iv_mail;
      ImageView ivMail = ViewBindings.findChildViewById(rootView, id);
      if (ivMail == null) {
        break missingId;
      }

      id = R.id.iv_team_avatar;
      CircleImageView ivTeamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAvatar == null) {
        break missingId;
      }

      id = R.id.ll_team_name;
      LinearLayout llTeamName = ViewBindings.findChildViewById(rootView, id);
      if (llTeamName == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is taken by cast instead of a lookup and no
      // id is set for it. A root of another type throws ClassCastException here, before the
      // remaining lookups run.
      MySwipeRefreshLayout refreshLayout = (MySwipeRefreshLayout) rootView;

      id = R.id.scroll_view;
      MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.team_tab_layout;
      DslTabLayout teamTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamTabLayout == null) {
        break missingId;
      }

      id = R.id.team_view_pager;
      ViewPagerForScrollView teamViewPager = ViewBindings.findChildViewById(rootView, id);
      if (teamViewPager == null) {
        break missingId;
      }

      id = R.id.tv_create;
      AppCompatTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_switch_organize_team;
      TextView tvSwitchOrganizeTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchOrganizeTeam == null) {
        break missingId;
      }

      id = R.id.tv_team_club_name;
      TextView tvTeamClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamClubName == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      RichText tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.view_float_expire;
      View viewFloatExpire = ViewBindings.findChildViewById(rootView, id);
      if (viewFloatExpire == null) {
        break missingId;
      }
      // The include's root view, once found, is handed to its own binding class. The resulting
      // object is stored in place of the bare view.
      IncludeSubscribeRenewFloatBinding binding_viewFloatExpire = IncludeSubscribeRenewFloatBinding.bind(viewFloatExpire);

      id = R.id.view_new_message;
      View viewNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewNewMessage == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so rootView and refreshLayout end up
      // holding one object.
      return new FragmentDataTeamBinding((MySwipeRefreshLayout) rootView, appBarLayout,
          clTopOrganizeInfo, coordinatorLayout, emptyView, flEditUse, ivMail, ivTeamAvatar,
          llTeamName, refreshLayout, scrollView, teamTabLayout, teamViewPager, tvCreate,
          tvSwitchOrganizeTeam, tvTeamClubName, tvTeamName, binding_viewFloatExpire,
          viewNewMessage);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
