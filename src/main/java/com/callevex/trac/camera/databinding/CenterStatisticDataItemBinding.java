/*
 * Binds the center_statistic_data_item layout, a BLLinearLayout root holding a title view of type
 * AutoSmallOneTextView and a value TextView. inflate creates the tree and passes it to bind, which
 * finds the two children by ID and throws if either is missing, so a returned binding always has
 * both.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.AutoSmallOneTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CenterStatisticDataItemBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final AutoSmallOneTextView tvStatisticTitle;

  @NonNull
  public final TextView tvStatisticValue;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private CenterStatisticDataItemBinding(@NonNull BLLinearLayout rootView,
      @NonNull AutoSmallOneTextView tvStatisticTitle, @NonNull TextView tvStatisticValue) {
    this.rootView = rootView;
    this.tvStatisticTitle = tvStatisticTitle;
    this.tvStatisticValue = tvStatisticValue;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterStatisticDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterStatisticDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.center_statistic_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterStatisticDataItemBinding bind(@NonNull View rootView) {
    int id;
    // The title is looked up first, so if both IDs are missing the message names
    // tv_statistic_title.
    missingId: {
      id = R.id.tv_statistic_title;
      AutoSmallOneTextView tvStatisticTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticTitle == null) {
        break missingId;
      }

      id = R.id.tv_statistic_value;
      TextView tvStatisticValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticValue == null) {
        break missingId;
      }

      return new CenterStatisticDataItemBinding((BLLinearLayout) rootView, tvStatisticTitle,
          tvStatisticValue);
    }
    // Reached only by a break, when id still holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
