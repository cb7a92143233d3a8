/*
 * Gives typed, non-null references to the views of the activity_match_detail layout: a
 * CoordinatorLayout root holding team names, scores, avatars, tabs, a pager and an included
 * renewal banner. The inflate overloads turn the layout resource into views and hand the root to
 * bind. bind looks up each required id under that root in a fixed order, then either builds the
 * holder or throws an error naming the first id it could not find. All fields are final and set
 * once in the private constructor, so a holder never points at a partial set of views.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.noober.background.view.BLButton;
import com.noober.background.view.BLTextView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMatchDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; the same object is also
   * published as coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final BLButton btnEnd;

  @NonNull
  public final Button btnRight;

  /**
   * Not looked up by id: bind takes it from the root itself, so it is the same view object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivAiQuestion;

  @NonNull
  public final CircleImageView ivGuestTeamAvatar;

  @NonNull
  public final CircleImageView ivHomeTeamAvatar;

  @NonNull
  public final LinearLayout llAiRoot;

  @NonNull
  public final ConstraintLayout llButtonRoot;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final RichText tvAiOpenState;

  @NonNull
  public final BLTextView tvChooseStarting;

  @NonNull
  public final AppCompatTextView tvGuestOrgName;

  @NonNull
  public final AppCompatTextView tvGuestScore;

  @NonNull
  public final AppCompatTextView tvGuestTeamName;

  @NonNull
  public final BLTextView tvGuestTeamTag;

  @NonNull
  public final AppCompatTextView tvHomeOrgName;

  @NonNull
  public final AppCompatTextView tvHomeScore;

  @NonNull
  public final AppCompatTextView tvHomeTeamName;

  @NonNull
  public final BLTextView tvHomeTeamTag;

  @NonNull
  public final BLTextView tvOpenAi;

  @NonNull
  public final AppCompatTextView tvScoreDivider;

  @NonNull
  public final BLTextView tvTime;

  /**
   * Holds a nested binding for the included layout rather than a bare view, so the include's own
   * children are reached through this field.
   */
  @NonNull
  public final IncludeSubscribeRenewFloatBinding viewFloatExpire;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private and only assigns fields; every instance comes from bind, which has already checked
   * each argument against null.
   */
  private ActivityMatchDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Barrier barrier, @NonNull BLButton btnEnd,
      @NonNull Button btnRight, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView ivAiQuestion, @NonNull CircleImageView ivGuestTeamAvatar,
      @NonNull CircleImageView ivHomeTeamAvatar, @NonNull LinearLayout llAiRoot,
      @NonNull ConstraintLayout llButtonRoot, @NonNull NestedScrollView scrollView,
      @NonNull DslTabLayout tabLayout, @NonNull RichText tvAiOpenState,
      @NonNull BLTextView tvChooseStarting, @NonNull AppCompatTextView tvGuestOrgName,
      @NonNull AppCompatTextView tvGuestScore, @NonNull AppCompatTextView tvGuestTeamName,
      @NonNull BLTextView tvGuestTeamTag, @NonNull AppCompatTextView tvHomeOrgName,
      @NonNull AppCompatTextView tvHomeScore, @NonNull AppCompatTextView tvHomeTeamName,
      @NonNull BLTextView tvHomeTeamTag, @NonNull BLTextView tvOpenAi,
      @NonNull AppCompatTextView tvScoreDivider, @NonNull BLTextView tvTime,
      @NonNull IncludeSubscribeRenewFloatBinding viewFloatExpire, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.btnEnd = btnEnd;
    this.btnRight = btnRight;
    this.coordinatorLayout = coordinatorLayout;
    this.ivAiQuestion = ivAiQuestion;
    this.ivGuestTeamAvatar = ivGuestTeamAvatar;
    this.ivHomeTeamAvatar = ivHomeTeamAvatar;
    this.llAiRoot = llAiRoot;
    this.llButtonRoot = llButtonRoot;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.tvAiOpenState = tvAiOpenState;
    this.tvChooseStarting = tvChooseStarting;
    this.tvGuestOrgName = tvGuestOrgName;
    this.tvGuestScore = tvGuestScore;
    this.tvGuestTeamName = tvGuestTeamName;
    this.tvGuestTeamTag = tvGuestTeamTag;
    this.tvHomeOrgName = tvHomeOrgName;
    this.tvHomeScore = tvHomeScore;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvHomeTeamTag = tvHomeTeamTag;
    this.tvOpenAi = tvOpenAi;
    this.tvScoreDivider = tvScoreDivider;
    this.tvTime = tvTime;
    this.viewFloatExpire = viewFloatExpire;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityMatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, this ends in a NullPointerException at
   * parent.addView, so a parent must be given whenever attaching is asked for.
   */
  @NonNull
  public static ActivityMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the return value is the layout's own root rather
    // than the parent. A given parent still supplies LayoutParams for that root. Attaching is done
    // by hand afterwards so bind can start from the layout root.
    View root = inflater.inflate(R.layout.activity_match_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMatchDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; reaching the return
    // at its end means each required view was found.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the root's descendants. For example, if app_bar_layout is
      // absent, id is R.id.app_bar_layout at the break and the message names that resource.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_end;
      BLButton btnEnd = (BLButton) ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // No lookup and no id assignment here: the root is cast directly, so a root of another type
      // fails with ClassCastException rather than the missing-view message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.iv_ai_question;
      ImageView ivAiQuestion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAiQuestion == null) {
        break missingId;
      }

      id = R.id.iv_guest_team_avatar;
      CircleImageView ivGuestTeamAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGuestTeamAvatar == null) {
        break missingId;
      }

      id = R.id.iv_home_team_avatar;
      CircleImageView ivHomeTeamAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamAvatar == null) {
        break missingId;
      }

      id = R.id.ll_ai_root;
      LinearLayout llAiRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAiRoot == null) {
        break missingId;
      }

      id = R.id.ll_button_root;
      ConstraintLayout llButtonRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llButtonRoot == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = (DslTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_ai_open_state;
      RichText tvAiOpenState = (RichText) ViewBindings.findChildViewById(rootView, id);
      if (tvAiOpenState == null) {
        break missingId;
      }

      id = R.id.tv_choose_starting;
      BLTextView tvChooseStarting = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChooseStarting == null) {
        break missingId;
      }

      id = R.id.tv_guest_org_name;
      AppCompatTextView tvGuestOrgName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuestOrgName == null) {
        break missingId;
      }

      id = R.id.tv_guest_score;
      AppCompatTextView tvGuestScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuestScore == null) {
        break missingId;
      }

      id = R.id.tv_guest_team_name;
      AppCompatTextView tvGuestTeamName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuestTeamName == null) {
        break missingId;
      }

      id = R.id.tv_guest_team_tag;
      BLTextView tvGuestTeamTag = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuestTeamTag == null) {
        break missingId;
      }

      id = R.id.tv_home_org_name;
      AppCompatTextView tvHomeOrgName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHomeOrgName == null) {
        break missingId;
      }

      id = R.id.tv_home_score;
      AppCompatTextView tvHomeScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tv_home_team_name;
      AppCompatTextView tvHomeTeamName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tv_home_team_tag;
      BLTextView tvHomeTeamTag = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamTag == null) {
        break missingId;
      }

      id = R.id.tv_open_ai;
      BLTextView tvOpenAi = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAi == null) {
        break missingId;
      }

      id = R.id.tv_score_divider;
      AppCompatTextView tvScoreDivider = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDivider == null) {
        break missingId;
      }

      id = R.id.tv_time;
      BLTextView tvTime = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_float_expire;
      // Looked up as a plain View because the included layout's root type is not needed here; only
      // its presence is checked before wrapping.
      View viewFloatExpire = ViewBindings.findChildViewById(rootView, id);
      if (viewFloatExpire == null) {
        break missingId;
      }
      // Wraps the include's root in its own binding before view_pager is checked, so a failure
      // inside that nested bind would surface before a missing view_pager could be reported.
      IncludeSubscribeRenewFloatBinding binding_viewFloatExpire = IncludeSubscribeRenewFloatBinding.bind(viewFloatExpire);

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field, so rootView and coordinatorLayout are the same object.
      return new ActivityMatchDetailBinding((CoordinatorLayout) rootView, appBarLayout, barrier,
          btnEnd, btnRight, coordinatorLayout, ivAiQuestion, ivGuestTeamAvatar, ivHomeTeamAvatar,
          llAiRoot, llButtonRoot, scrollView, tabLayout, tvAiOpenState, tvChooseStarting,
          tvGuestOrgName, tvGuestScore, tvGuestTeamName, tvGuestTeamTag, tvHomeOrgName, tvHomeScore,
          tvHomeTeamName, tvHomeTeamTag, tvOpenAi, tvScoreDivider, tvTime, binding_viewFloatExpire,
          viewPager);
    }
    // Turns the numeric id left by the last lookup into its full resource name, giving a readable
    // message, for example one naming tv_time when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
