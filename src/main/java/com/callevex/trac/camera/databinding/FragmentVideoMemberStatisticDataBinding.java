/*
 * Holds typed references to the views of the fragment_video_member_statistic_data layout, whose
 * root is a SmartRefreshLayout. Both inflate overloads end in bind, which resolves each of the
 * five required children by id and builds the instance only when all are present. Otherwise it
 * throws a NullPointerException naming the first absent id. The refreshLayout field is the root
 * itself, not a separate child.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.JustHorizontalScrollRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.center.blurview.ShapeBlurView;

public final class FragmentVideoMemberStatisticDataBinding implements ViewBinding {
  /**
   * Returned by getRoot; refreshLayout refers to the same object.
   */
  private final SmartRefreshLayout rootView;

  public final ShapeBlurView blurView;

  public final ConstraintLayout clContent;

  public final ImageView ivExpire;

  public final SmartRefreshLayout refreshLayout;

  public final JustHorizontalScrollRecyclerView rvMemberStatisticData;

  public final TextView tvEmpty;

  private FragmentVideoMemberStatisticDataBinding(SmartRefreshLayout rootView,
      ShapeBlurView blurView, ConstraintLayout clContent,
      ImageView ivExpire, SmartRefreshLayout refreshLayout,
      JustHorizontalScrollRecyclerView rvMemberStatisticData, TextView tvEmpty) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.clContent = clContent;
    this.ivExpire = ivExpire;
    this.refreshLayout = refreshLayout;
    this.rvMemberStatisticData = rvMemberStatisticData;
    this.tvEmpty = tvEmpty;
  }

  @Override
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  public static FragmentVideoMemberStatisticDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attaching happens by addView afterwards.
   * A null parent with attachToParent true fails there with a NullPointerException.
   */
  public static FragmentVideoMemberStatisticDataBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_member_statistic_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVideoMemberStatisticDataBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id always holds the id last sought, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.blur_view;
      ShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_expire;
      ImageView ivExpire = ViewBindings.findChildViewById(rootView, id);
      if (ivExpire == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails here with
      // ClassCastException after the first three lookups have succeeded.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_member_statistic_data;
      JustHorizontalScrollRecyclerView rvMemberStatisticData =
          ViewBindings.findChildViewById(rootView, id);
      if (rvMemberStatisticData == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // rootView and refreshLayout receive the same object.
      return new FragmentVideoMemberStatisticDataBinding((SmartRefreshLayout) rootView, blurView,
          clContent, ivExpire, refreshLayout, rvMemberStatisticData, tvEmpty);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
