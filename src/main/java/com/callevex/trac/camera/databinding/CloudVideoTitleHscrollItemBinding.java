/*
 * Binds the cloud_video_title_hscroll_item layout: a ConstraintLayout root with a LinearLayout, a
 * WrapContentRecyclerView and a TextView. inflate builds the view tree and passes its root to
 * bind. bind finds the three children by id in order and builds the binding, or throws naming the
 * first id it could not find.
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

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.WrapContentRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CloudVideoTitleHscrollItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llStatisticData;

  @NonNull
  public final WrapContentRecyclerView rvStatisticData;

  @NonNull
  public final TextView tvStatisticData;

  /**
   * Only bind calls this, so all three views are known to be present.
   */
  private CloudVideoTitleHscrollItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llStatisticData, @NonNull WrapContentRecyclerView rvStatisticData,
      @NonNull TextView tvStatisticData) {
    this.rootView = rootView;
    this.llStatisticData = llStatisticData;
    this.rvStatisticData = rvStatisticData;
    this.tvStatisticData = tvStatisticData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudVideoTitleHscrollItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudVideoTitleHscrollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off, so that attaching, when asked for, happens through addView
    // below.
    View root = inflater.inflate(R.layout.cloud_video_title_hscroll_item, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudVideoTitleHscrollItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ll_statistic_data;
      LinearLayout llStatisticData = ViewBindings.findChildViewById(rootView, id);
      if (llStatisticData == null) {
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

      // The root cast comes last, so a root of another type throws ClassCastException only after
      // all three ids were found.
      return new CloudVideoTitleHscrollItemBinding((ConstraintLayout) rootView, llStatisticData,
          rvStatisticData, tvStatisticData);
    }
    // Resolves the id saved before the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
