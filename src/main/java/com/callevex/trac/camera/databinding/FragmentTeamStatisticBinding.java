/*
 * Inflates or wraps the fragment_team_statistic layout and keeps final, typed references to its
 * root ConstraintLayout and seven child views found by ID. Both inflate overloads end in bind.
 * bind looks up each child in a fixed order and calls the private constructor only after all are
 * found, so every instance has every field set. A missing child stops binding with a
 * NullPointerException that names the absent resource ID, rather than leaving a null field for
 * later code to hit.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.angcyo.tablayout.DslTabLayout;
import com.callevex.common.view.NoSlidingViewPagerForScrollView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTeamStatisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final DslTabLayout teamStatisticTabLayout;

  @NonNull
  public final NoSlidingViewPagerForScrollView teamStatisticViewPager;

  @NonNull
  public final RichText tvDataType;

  @NonNull
  public final TextView tvEmptyData;

  @NonNull
  public final RichText tvGameType;

  private FragmentTeamStatisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTop,
      @NonNull DslTabLayout teamStatisticTabLayout,
      @NonNull NoSlidingViewPagerForScrollView teamStatisticViewPager,
      @NonNull RichText tvDataType, @NonNull TextView tvEmptyData, @NonNull RichText tvGameType) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llTop = llTop;
    this.teamStatisticTabLayout = teamStatisticTabLayout;
    this.teamStatisticViewPager = teamStatisticViewPager;
    this.tvDataType = tvDataType;
    this.tvEmptyData = tvEmptyData;
    this.tvGameType = tvGameType;
  }

  /**
   * Returns the same view object that bind received, typed as ConstraintLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the returned root is detached and gets no layout parameters
    // from a parent; the caller has to add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout parameters.
    // Inflating with true would return the parent instead of the layout root, and bind would then
    // search and cast the wrong view; addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_team_statistic, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamStatisticBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.team_statistic_tab_layout;
      DslTabLayout teamStatisticTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamStatisticTabLayout == null) {
        break missingId;
      }

      id = R.id.team_statistic_view_pager;
      NoSlidingViewPagerForScrollView teamStatisticViewPager = ViewBindings.findChildViewById(rootView, id);
      if (teamStatisticViewPager == null) {
        break missingId;
      }

      id = R.id.tv_data_type;
      RichText tvDataType = ViewBindings.findChildViewById(rootView, id);
      if (tvDataType == null) {
        break missingId;
      }

      id = R.id.tv_empty_data;
      TextView tvEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyData == null) {
        break missingId;
      }

      id = R.id.tv_game_type;
      RichText tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, and only after all seven lookups have succeeded.
      return new FragmentTeamStatisticBinding((ConstraintLayout) rootView, llContent, llTop,
          teamStatisticTabLayout, teamStatisticViewPager, tvDataType, tvEmptyData, tvGameType);
    }
    // Converts the ID left by the last assignment into its full resource name in
    // package:type/entry form. For example, if ll_content and ll_top are found but
    // team_statistic_tab_layout is not, the message ends with that entry, and the later four views
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
