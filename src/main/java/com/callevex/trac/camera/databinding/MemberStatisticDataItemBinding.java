/*
 * Maps member_statistic_data_item onto a binding: a LinearLayout root holding a FixedWidthTextView
 * and a plain View named viewBottom. Inflation is unattached, the view is added to the parent only
 * if requested, and bind resolves both children in order, throwing on the first one that is
 * absent.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.FixedWidthTextView;

public final class MemberStatisticDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as FixedWidthTextView, so a plain TextView carrying this ID fails the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final FixedWidthTextView tvStatisticData;

  @NonNull
  public final View viewBottom;

  private MemberStatisticDataItemBinding(@NonNull LinearLayout rootView,
      @NonNull FixedWidthTextView tvStatisticData, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.tvStatisticData = tvStatisticData;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberStatisticDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberStatisticDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is this layout; when attachToParent is true a
    // parent must be supplied.
    View root = inflater.inflate(R.layout.member_statistic_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberStatisticDataItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // tv_statistic_data is checked before view_bottom, so if both are absent, only
    // tv_statistic_data is reported.
    missingId: {
      id = R.id.tv_statistic_data;
      FixedWidthTextView tvStatisticData = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticData == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Typed as plain View, so any widget class carrying this ID is accepted.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new MemberStatisticDataItemBinding((LinearLayout) rootView, tvStatisticData,
          viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
