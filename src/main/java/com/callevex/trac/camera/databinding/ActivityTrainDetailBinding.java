/*
 * Holds typed references to the views of a larger layout whose root is a CoordinatorLayout,
 * including a nested binding for an included sub-layout. Both inflate overloads inflate the layout
 * and pass its root to bind. bind checks each required child by id in a fixed sequence and aborts
 * on the first one it cannot find. It treats the root itself as one of the exposed views, and it
 * wraps the include in its own binding object. Because the private constructor is reached only
 * after every check passes, callers can use every field without null checks.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.noober.background.view.BLButton;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTrainDetailBinding implements ViewBinding {
  /**
   * The inflated root; bind casts the received view to CoordinatorLayout, and the
   * coordinatorLayout field ends up holding this same object.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  /**
   * A constraint helper, but still a child view with an id, so bind looks it up and null-checks it
   * exactly like a visible widget.
   */
  public final Barrier barrier;

  public final BLButton btnEnd;

  public final Button btnRight;

  public final BLConstraintLayout clOtherTrainRoot;

  public final ConstraintLayout clPracticeRoot;

  /**
   * Never looked up by id: bind assigns the root itself here, so this reference cannot be missing
   * and is the same object getRoot returns.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final ImageView ivAiQuestion;

  public final CircleImageView ivGuestTeamAvatar;

  public final CircleImageView ivHomeTeamAvatar;

  public final CircleImageView ivTeamAvatar;

  public final LinearLayout llAiRoot;

  /**
   * bind casts the view found under this id to ConstraintLayout, so the layout must use that type
   * (or a subclass) here or binding fails with ClassCastException.
   */
  public final ConstraintLayout llButtonRoot;

  public final NestedScrollView scrollView;

  public final DslTabLayout tabLayout;

  public final RichText tvAiOpenState;

  public final AppCompatTextView tvGuestScore;

  public final AppCompatTextView tvGuestTeamName;

  public final BLTextView tvGuestTeamTag;

  public final AppCompatTextView tvHomeScore;

  public final AppCompatTextView tvHomeTeamName;

  public final BLTextView tvHomeTeamTag;

  public final BLTextView tvOpenAi;

  public final BLTextView tvPracticeTitle;

  public final TextView tvRemark;

  public final AppCompatTextView tvScoreDivider;

  public final TextView tvTeamName;

  public final BLTextView tvTime;

  public final TextView tvTrainTime;

  public final RichText tvTrainType;

  /**
   * A nested binding rather than a raw view: bind finds the included layout's root by id and wraps
   * it, so that layout's children are reached through this object.
   */
  public final IncludeSubscribeRenewFloatBinding viewFloatExpire;

  /**
   * Stored as plain View because bind applies no cast to it, so any widget type under this id is
   * accepted.
   */
  public final View viewLine;

  public final ViewPager viewPager;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes references it has
   * already null-checked (or the root itself).
   */
  private ActivityTrainDetailBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, Barrier barrier, BLButton btnEnd,
      Button btnRight, BLConstraintLayout clOtherTrainRoot,
      ConstraintLayout clPracticeRoot, CoordinatorLayout coordinatorLayout,
      ImageView ivAiQuestion, CircleImageView ivGuestTeamAvatar,
      CircleImageView ivHomeTeamAvatar, CircleImageView ivTeamAvatar,
      LinearLayout llAiRoot, ConstraintLayout llButtonRoot,
      NestedScrollView scrollView, DslTabLayout tabLayout,
      RichText tvAiOpenState, AppCompatTextView tvGuestScore,
      AppCompatTextView tvGuestTeamName, BLTextView tvGuestTeamTag,
      AppCompatTextView tvHomeScore, AppCompatTextView tvHomeTeamName,
      BLTextView tvHomeTeamTag, BLTextView tvOpenAi,
      BLTextView tvPracticeTitle, TextView tvRemark,
      AppCompatTextView tvScoreDivider, TextView tvTeamName,
      BLTextView tvTime, TextView tvTrainTime, RichText tvTrainType,
      IncludeSubscribeRenewFloatBinding viewFloatExpire, View viewLine,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.btnEnd = btnEnd;
    this.btnRight = btnRight;
    this.clOtherTrainRoot = clOtherTrainRoot;
    this.clPracticeRoot = clPracticeRoot;
    this.coordinatorLayout = coordinatorLayout;
    this.ivAiQuestion = ivAiQuestion;
    this.ivGuestTeamAvatar = ivGuestTeamAvatar;
    this.ivHomeTeamAvatar = ivHomeTeamAvatar;
    this.ivTeamAvatar = ivTeamAvatar;
    this.llAiRoot = llAiRoot;
    this.llButtonRoot = llButtonRoot;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.tvAiOpenState = tvAiOpenState;
    this.tvGuestScore = tvGuestScore;
    this.tvGuestTeamName = tvGuestTeamName;
    this.tvGuestTeamTag = tvGuestTeamTag;
    this.tvHomeScore = tvHomeScore;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvHomeTeamTag = tvHomeTeamTag;
    this.tvOpenAi = tvOpenAi;
    this.tvPracticeTitle = tvPracticeTitle;
    this.tvRemark = tvRemark;
    this.tvScoreDivider = tvScoreDivider;
    this.tvTeamName = tvTeamName;
    this.tvTime = tvTime;
    this.tvTrainTime = tvTrainTime;
    this.tvTrainType = tvTrainType;
    this.viewFloatExpire = viewFloatExpire;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; use the three-argument form when the root needs
   * layout params from a container.
   */
  public static ActivityTrainDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTrainDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_train_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTrainDetailBinding bind(View rootView) {
    int id;
    // Every lookup writes its id first, so breaking out of this block leaves id pointing at the
    // first missing view; if app_bar_layout and barrier exist but btn_end does not, the message
    // names btn_end and none of the later views are searched.
    missingId: {
      id = R.id.app_bar_layout;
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

      id = R.id.cl_other_train_root;
      BLConstraintLayout clOtherTrainRoot = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOtherTrainRoot == null) {
        break missingId;
      }

      id = R.id.cl_practice_root;
      ConstraintLayout clPracticeRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPracticeRoot == null) {
        break missingId;
      }

      // No id is assigned for this step because the root is used directly; it cannot fail, and id
      // still holds cl_practice_root until the next lookup overwrites it.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Lookups are scoped to rootView's subtree, so a view with this id elsewhere in the window
      // is not found and still counts as missing.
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

      id = R.id.iv_team_avatar;
      CircleImageView ivTeamAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAvatar == null) {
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
      // Cast to the RichText type from the common view package; the layout must declare that class
      // under tv_ai_open_state or the cast throws.
      RichText tvAiOpenState = (RichText) ViewBindings.findChildViewById(rootView, id);
      if (tvAiOpenState == null) {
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

      id = R.id.tv_practice_title;
      BLTextView tvPracticeTitle = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_score_divider;
      AppCompatTextView tvScoreDivider = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDivider == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      BLTextView tvTime = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_train_time;
      TextView tvTrainTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTime == null) {
        break missingId;
      }

      id = R.id.tv_train_type;
      RichText tvTrainType = (RichText) ViewBindings.findChildViewById(rootView, id);
      if (tvTrainType == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of an included layout; the null check
      // must come first so the nested bind below is only handed an existing view.
      id = R.id.view_float_expire;
      View viewFloatExpire = ViewBindings.findChildViewById(rootView, id);
      if (viewFloatExpire == null) {
        break missingId;
      }
      // The nested bind runs at this point in the sequence, before view_line and view_pager are
      // searched, and its result, not the raw view, is what the constructor receives.
      IncludeSubscribeRenewFloatBinding binding_viewFloatExpire = IncludeSubscribeRenewFloatBinding.bind(viewFloatExpire);

      id = R.id.view_line;
      // No cast is applied, matching the plain View type of the viewLine field.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; several neighbours
      // share the same type (for example, the AppCompatTextView score and name fields), so a swap
      // would still compile but would wire the wrong views.
      return new ActivityTrainDetailBinding((CoordinatorLayout) rootView, appBarLayout, barrier,
          btnEnd, btnRight, clOtherTrainRoot, clPracticeRoot, coordinatorLayout, ivAiQuestion,
          ivGuestTeamAvatar, ivHomeTeamAvatar, ivTeamAvatar, llAiRoot, llButtonRoot, scrollView,
          tabLayout, tvAiOpenState, tvGuestScore, tvGuestTeamName, tvGuestTeamTag, tvHomeScore,
          tvHomeTeamName, tvHomeTeamTag, tvOpenAi, tvPracticeTitle, tvRemark, tvScoreDivider,
          tvTeamName, tvTime, tvTrainTime, tvTrainType, binding_viewFloatExpire, viewLine, viewPager);
    }
    // Builds the message from the full resource name of the id left by the failed lookup, so the
    // exception names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
