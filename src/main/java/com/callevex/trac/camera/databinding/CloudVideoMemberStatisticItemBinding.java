/*
 * Binds the cloud_video_member_statistic_item layout under a ConstraintLayout root. inflate builds
 * the layout and hands it to bind, which looks up four children in a fixed order and passes them
 * to the private constructor. If any lookup returns null, bind throws with the resource name of
 * the first absent view, so a returned binding always has every field set.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.WrapContentRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CloudVideoMemberStatisticItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView hscrollView;

  @NonNull
  public final LinearLayout llTeamNameRoot;

  @NonNull
  public final WrapContentRecyclerView rvStatisticData;

  @NonNull
  public final TextView tvStatisticData;

  /**
   * Called only from bind, once all four lookups have succeeded.
   */
  private CloudVideoMemberStatisticItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView hscrollView, @NonNull LinearLayout llTeamNameRoot,
      @NonNull WrapContentRecyclerView rvStatisticData, @NonNull TextView tvStatisticData) {
    this.rootView = rootView;
    this.hscrollView = hscrollView;
    this.llTeamNameRoot = llTeamNameRoot;
    this.rvStatisticData = rvStatisticData;
    this.tvStatisticData = tvStatisticData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudVideoMemberStatisticItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudVideoMemberStatisticItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control, while parent still decides the
    // root's layout params.
    View root = inflater.inflate(R.layout.cloud_video_member_statistic_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to ConstraintLayout only after all lookups pass. A wrong root type with every
   * id present fails with ClassCastException, and one with a missing id fails with the
   * NullPointerException below.
   */
  @NonNull
  public static CloudVideoMemberStatisticItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.hscroll_view;
      HorizontalScrollView hscrollView = ViewBindings.findChildViewById(rootView, id);
      if (hscrollView == null) {
        break missingId;
      }

      id = R.id.ll_team_name_root;
      LinearLayout llTeamNameRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTeamNameRoot == null) {
        break missingId;
      }

      id = R.id.rv_statistic_data;
      WrapContentRecyclerView rvStatisticData = ViewBindings.findChildViewById(rootView, id);
      if (rvStatisticData == null) {
        break missingId;
      }

      id = R.id.tv_statistic_data;
      TextView tvStatisticData = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticData == null) {
        break missingId;
      }

      return new CloudVideoMemberStatisticItemBinding((ConstraintLayout) rootView, hscrollView,
          llTeamNameRoot, rvStatisticData, tvStatisticData);
    }
    // getResourceName resolves the id recorded just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
