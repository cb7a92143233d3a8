/*
 * Turns the R.layout.fragment_parent_collect view tree, rooted at a ConstraintLayout, into a
 * binding with four final, typed child references. The inflate overloads create the tree and pass
 * it to bind, which finds each child by ID in turn and returns a new binding only when all four
 * are present.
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
import androidx.viewpager.widget.ViewPager;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

public final class FragmentParentCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout llTabLayout;

  @NonNull
  public final BLTextView tvCurrentTeam;

  @NonNull
  public final BLTextView tvOtherTeam;

  @NonNull
  public final ViewPager viewPager;

  private FragmentParentCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout llTabLayout, @NonNull BLTextView tvCurrentTeam,
      @NonNull BLTextView tvOtherTeam, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llTabLayout = llTabLayout;
    this.tvCurrentTeam = tvCurrentTeam;
    this.tvOtherTeam = tvOtherTeam;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the optional parent is used for layout params, and a true
   * attachToParent adds the root afterwards, which requires a non-null parent.
   */
  @NonNull
  public static FragmentParentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_parent_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentCollectBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so whatever value it holds when the block is left by break is
    // the ID that failed.
    int id;
    // A break exits this block past the return. For example, if tv_current_team is found but
    // tv_other_team is missing, id is R.id.tv_other_team at the break and the exception names it.
    missingId: {
      id = R.id.ll_tab_layout;
      BLLinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_current_team;
      BLTextView tvCurrentTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTeam == null) {
        break missingId;
      }

      id = R.id.tv_other_team;
      BLTextView tvOtherTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTeam == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens last, so a root of the wrong type is reported as
      // ClassCastException only after every child lookup succeeds.
      return new FragmentParentCollectBinding((ConstraintLayout) rootView, llTabLayout,
          tvCurrentTeam, tvOtherTeam, viewPager);
    }
    // Only a break reaches this point; the resource name of id makes the failing view identifiable
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
