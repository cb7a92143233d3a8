/*
 * Gives typed access to the views of the team screen layout, whose root is a MySwipeRefreshLayout.
 * The root is exposed twice: as the private root returned by getRoot and as the public
 * refreshLayout field. The view under view_float_expire is exposed as a nested
 * IncludeSubscribeRenewFloatBinding instead of a raw view. Both inflate overloads end in bind,
 * which walks the required ids in a fixed order, builds the nested binding on the way and
 * constructs the object only when every step succeeds. The first missing id stops binding with a
 * NullPointerException naming it.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.callevex.common.view.NoSlidingViewPagerForScrollView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.MySwipeRefreshLayout;
import com.callevex.trac.camera.view.VerticalTextButtonView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Only bind can construct an instance, through the private constructor, so every instance has all
 * twenty-one child references set.
 */
@SuppressWarnings("NullableProblems")
public final class FragmentTeamBinding implements ViewBinding {
  /**
   * The same object as refreshLayout; getRoot returns it typed as MySwipeRefreshLayout.
   */
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final VerticalTextButtonView allEmptyView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clContentData;

  @NonNull
  public final ConstraintLayout clTopOrganizeInfo;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final VerticalTextButtonView emptyView;

  @NonNull
  public final BLFrameLayout flEditUse;

  @NonNull
  public final FrameLayout floatHead;

  @NonNull
  public final ImageView ivMail;

  @NonNull
  public final CircleImageView ivTeamAvatar;

  @NonNull
  public final LinearLayout llTeamName;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot always
   * return one object.
   */
  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final DslTabLayout teamTabLayout;

  @NonNull
  public final NoSlidingViewPagerForScrollView teamViewPager;

  @NonNull
  public final AppCompatTextView tvCreate;

  @NonNull
  public final TextView tvSwitchOrganizeTeam;

  @NonNull
  public final TextView tvTeamClubName;

  @NonNull
  public final RichText tvTeamName;

  /**
   * Holds a nested binding built from the view under view_float_expire; the raw view found by bind
   * is not kept in a field of its own.
   */
  @NonNull
  public final IncludeSubscribeRenewFloatBinding viewFloatExpire;

  @NonNull
  public final View viewNewMessage;

  /**
   * Receives refreshLayout separately from rootView, even though bind passes the same object for
   * both.
   */
  private FragmentTeamBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull VerticalTextButtonView allEmptyView, @NonNull AppBarLayout appBarLayout,
      @NonNull ConstraintLayout clContentData, @NonNull ConstraintLayout clTopOrganizeInfo,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull VerticalTextButtonView emptyView,
      @NonNull BLFrameLayout flEditUse, @NonNull FrameLayout floatHead, @NonNull ImageView ivMail,
      @NonNull CircleImageView ivTeamAvatar, @NonNull LinearLayout llTeamName,
      @NonNull MySwipeRefreshLayout refreshLayout, @NonNull MyScrollView scrollView,
      @NonNull DslTabLayout teamTabLayout,
      @NonNull NoSlidingViewPagerForScrollView teamViewPager,
      @NonNull AppCompatTextView tvCreate, @NonNull TextView tvSwitchOrganizeTeam,
      @NonNull TextView tvTeamClubName, @NonNull RichText tvTeamName,
      @NonNull IncludeSubscribeRenewFloatBinding viewFloatExpire, @NonNull View viewNewMessage) {
    this.rootView = rootView;
    this.allEmptyView = allEmptyView;
    this.appBarLayout = appBarLayout;
    this.clContentData = clContentData;
    this.clTopOrganizeInfo = clTopOrganizeInfo;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyView = emptyView;
    this.flEditUse = flEditUse;
    this.floatHead = floatHead;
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

  /**
   * Shorthand for a detached inflate with no parent, so root layout_ attributes are not applied.
   */
  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, since attaching would make it return the parent instead of the
    // MySwipeRefreshLayout root that bind casts; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_team, parent, false);
    // Attaching with a null parent fails at addView, so a true flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order fixes which failure is seen first. For example, if the root is not a
   * MySwipeRefreshLayout and scroll_view is also missing, the cast before the scroll_view lookup
   * throws ClassCastException first, and no NullPointerException is reached.
   */
  @NonNull
  public static FragmentTeamBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A break skips the return and reaches the throw with id still holding the id of the failed
    // lookup.
    missingId: {
      // id is assigned before each lookup, so a break leaves the failing view's id behind for the
      // message.
      id = R.id.all_empty_view;
      VerticalTextButtonView allEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (allEmptyView == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_content_data;
      ConstraintLayout clContentData = ViewBindings.findChildViewById(rootView, id);
      if (clContentData == null) {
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

      id = R.id.float_head;
      FrameLayout floatHead = ViewBindings.findChildViewById(rootView, id);
      if (floatHead == null) {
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

      // The root is taken by cast instead of a lookup because findChildViewById searches only the
      // descendants of rootView. This step sets no id, so it can never cause the missing-view
      // exception.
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
      NoSlidingViewPagerForScrollView teamViewPager = ViewBindings.findChildViewById(rootView, id);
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

      // Only existence is checked here; the found view is not stored but handed to the nested bind
      // on the next line.
      id = R.id.view_float_expire;
      View viewFloatExpire = ViewBindings.findChildViewById(rootView, id);
      if (viewFloatExpire == null) {
        break missingId;
      }
      // Binds the nested layout from the found view before view_new_message is checked, so
      // whatever this call does on failure happens before this method's remaining lookup.
      IncludeSubscribeRenewFloatBinding binding_viewFloatExpire = IncludeSubscribeRenewFloatBinding.bind(viewFloatExpire);

      id = R.id.view_new_message;
      View viewNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewNewMessage == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as refreshLayout, and passes the nested
      // binding in place of the raw view_float_expire view.
      return new FragmentTeamBinding((MySwipeRefreshLayout) rootView, allEmptyView, appBarLayout,
          clContentData, clTopOrganizeInfo, coordinatorLayout, emptyView, flEditUse, floatHead,
          ivMail, ivTeamAvatar, llTeamName, refreshLayout, scrollView, teamTabLayout, teamViewPager,
          tvCreate, tvSwitchOrganizeTeam, tvTeamClubName, tvTeamName, binding_viewFloatExpire, viewNewMessage);
    }
    // getResourceName gives the package:type/entry form; for example, a missing tv_create yields a
    // message ending in id/tv_create.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
