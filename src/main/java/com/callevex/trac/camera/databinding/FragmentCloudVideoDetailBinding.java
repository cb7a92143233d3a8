/*
 * Inflates or wraps the fragment_cloud_video_detail layout, whose root is a NestedScrollView
 * exposed both by getRoot and as scrollView. It binds four TextViews and two plain Views found by
 * id. bind casts the root first, then checks the six children in order, and throws with the first
 * missing id's name. Both inflate overloads end in bind.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class FragmentCloudVideoDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvMatchDate;

  @NonNull
  public final TextView tvMatchDesc;

  @NonNull
  public final TextView tvMatchLeftInfo;

  @NonNull
  public final TextView tvTeamInfo;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  private FragmentCloudVideoDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvMatchDate,
      @NonNull TextView tvMatchDesc, @NonNull TextView tvMatchLeftInfo,
      @NonNull TextView tvTeamInfo, @NonNull View viewOne, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvMatchDate = tvMatchDate;
    this.tvMatchDesc = tvMatchDesc;
    this.tvMatchLeftInfo = tvMatchLeftInfo;
    this.tvTeamInfo = tvTeamInfo;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below is the only attach path and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cloud_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudVideoDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a NestedScrollView throws
      // ClassCastException before any id is checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tv_match_date;
      TextView tvMatchDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDate == null) {
        break missingId;
      }

      id = R.id.tv_match_desc;
      TextView tvMatchDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDesc == null) {
        break missingId;
      }

      id = R.id.tv_match_left_info;
      TextView tvMatchLeftInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchLeftInfo == null) {
        break missingId;
      }

      id = R.id.tv_team_info;
      TextView tvTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamInfo == null) {
        break missingId;
      }

      id = R.id.view_one;
      // Typed as plain View, so any view class carrying view_one or view_two passes; only their
      // absence fails.
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // Casts the root a second time to the same type; both constructor arguments end up as the
      // same NestedScrollView.
      return new FragmentCloudVideoDetailBinding((NestedScrollView) rootView, scrollView, tvMatchDate,
          tvMatchDesc, tvMatchLeftInfo, tvTeamInfo, viewOne, viewTwo);
    }
    // If tv_match_desc is missing, id was set to R.id.tv_match_desc just before the break, so that
    // name is reported and the four later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
