/*
 * Binds fragment_main_match_tab: a root ConstraintLayout, also exposed as clRoot, plus six
 * required children, including two radio buttons, a radio group and a pager. inflate creates the
 * tree and hands the root to bind. bind resolves the children by id in a fixed order and either
 * returns a fully populated holder or throws, naming the first missing id.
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

import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;
import com.callevex.trac.camera.R;

public final class FragmentMainMatchTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Same object as the private root, published under the layout's own id because the root cannot
   * be found among its own children.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final BLRadioButton rbtMy;

  @NonNull
  public final BLRadioButton rbtShare;

  @NonNull
  public final BLRadioGroup rgpTab;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPagerMatch;

  private FragmentMainMatchTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRoot,
      @NonNull BLRadioButton rbtMy, @NonNull BLRadioButton rbtShare, @NonNull BLRadioGroup rgpTab,
      @NonNull View viewLine, @NonNull ViewPager viewPagerMatch) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.rbtMy = rbtMy;
    this.rbtShare = rbtShare;
    this.rgpTab = rgpTab;
    this.viewLine = viewLine;
    this.viewPagerMatch = viewPagerMatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMatchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMatchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the inflater returns the layout root, not parent. parent only
    // shapes the layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_match_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMatchTabBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup, because ViewBindings.findChildViewById
      // searches only below the given view and would never return it. No id is assigned since this
      // step cannot fail.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.rbt_my;
      BLRadioButton rbtMy = ViewBindings.findChildViewById(rootView, id);
      if (rbtMy == null) {
        break missingId;
      }

      id = R.id.rbt_share;
      BLRadioButton rbtShare = ViewBindings.findChildViewById(rootView, id);
      if (rbtShare == null) {
        break missingId;
      }

      id = R.id.rgp_tab;
      BLRadioGroup rgpTab = ViewBindings.findChildViewById(rootView, id);
      if (rgpTab == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pager_match;
      ViewPager viewPagerMatch = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMatch == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as clRoot, so getRoot() and clRoot
      // return the same view.
      return new FragmentMainMatchTabBinding((ConstraintLayout) rootView, clContent, clRoot, rbtMy,
          rbtShare, rgpTab, viewLine, viewPagerMatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
