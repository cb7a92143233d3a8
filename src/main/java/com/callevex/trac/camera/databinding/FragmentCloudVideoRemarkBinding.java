/*
 * Inflates or wraps the fragment_cloud_video_remark layout and exposes its ConstraintLayout root
 * plus four child views as typed final fields. Both inflate overloads end in bind. bind looks up
 * every required child by ID. It either builds the binding or throws naming the first ID it could
 * not find, so a returned binding has no null field.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.WrapContentRecyclerView;

public final class FragmentCloudVideoRemarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapContentRecyclerView expandListView;

  @NonNull
  public final BLLinearLayout llBottom;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BLTextView tvNoRemark;

  /**
   * Private so that instances only come from bind, after every lookup has succeeded.
   */
  private FragmentCloudVideoRemarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapContentRecyclerView expandListView, @NonNull BLLinearLayout llBottom,
      @NonNull NestedScrollView scrollView, @NonNull BLTextView tvNoRemark) {
    this.rootView = rootView;
    this.expandListView = expandListView;
    this.llBottom = llBottom;
    this.scrollView = scrollView;
    this.tvNoRemark = tvNoRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudVideoRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentCloudVideoRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent only for the root's
    // layout params; attaching happens manually below, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_cloud_video_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudVideoRemarkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block id still holds the
    // ID of the view that was missing.
    missingId: {
      id = R.id.expand_list_view;
      WrapContentRecyclerView expandListView = ViewBindings.findChildViewById(rootView, id);
      if (expandListView == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      BLLinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_no_remark;
      BLTextView tvNoRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRemark == null) {
        break missingId;
      }

      return new FragmentCloudVideoRemarkBinding((ConstraintLayout) rootView, expandListView,
          llBottom, scrollView, tvNoRemark);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
