/*
 * Binds fragment_main_match to six required children plus its ConstraintLayout root. inflate
 * builds the tree and calls bind, which looks each child up by id in declaration order and stops
 * at the first one absent. One child, cl_main_top_bg, is not stored as a raw view: its view goes
 * to MainTopBgLayoutBinding.bind, and the resulting nested binding is kept, so callers reach its
 * inner views through clMainTopBg.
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

import com.angcyo.tablayout.DslTabLayout;
import com.noober.background.view.BLConstraintLayout;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;

public final class FragmentMainMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentRoot;

  /**
   * Nested binding for the top-background block, built from the view found under cl_main_top_bg
   * rather than holding that view itself.
   */
  @NonNull
  public final MainTopBgLayoutBinding clMainTopBg;

  @NonNull
  public final BLConstraintLayout clRoot;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final RichText tvLeagueStaffDoor;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMainMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentRoot, @NonNull MainTopBgLayoutBinding clMainTopBg,
      @NonNull BLConstraintLayout clRoot, @NonNull DslTabLayout tabLayout,
      @NonNull RichText tvLeagueStaffDoor, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clContentRoot = clContentRoot;
    this.clMainTopBg = clMainTopBg;
    this.clRoot = clRoot;
    this.tabLayout = tabLayout;
    this.tvLeagueStaffDoor = tvLeagueStaffDoor;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false yields layout params for parent's type while still
    // returning the layout root for bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMatchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cl_content_root;
      ConstraintLayout clContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (clContentRoot == null) {
        break missingId;
      }

      id = R.id.cl_main_top_bg;
      // Looked up as a plain View because only its presence is checked here; its typed contents
      // are handled by the nested binding below.
      View clMainTopBg = ViewBindings.findChildViewById(rootView, id);
      if (clMainTopBg == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Any exception it
      // raises surfaces here, before cl_root is searched.
      MainTopBgLayoutBinding binding_clMainTopBg = MainTopBgLayoutBinding.bind(clMainTopBg);

      id = R.id.cl_root;
      BLConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_league_staff_door;
      RichText tvLeagueStaffDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueStaffDoor == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMainMatchBinding((ConstraintLayout) rootView, clContentRoot,
          binding_clMainTopBg, clRoot, tabLayout, tvLeagueStaffDoor, viewPager);
    }
    // id holds the lookup that failed, for example R.id.tab_layout when the first three children
    // were found; its name is read from resources for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
