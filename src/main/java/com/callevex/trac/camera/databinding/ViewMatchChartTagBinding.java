/*
 * Wraps the match chart tag layout, whose root is a single BLTextView with no child views to look
 * up. Both inflate overloads end in bind, which only checks for null and casts.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;

public final class ViewMatchChartTagBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  private ViewMatchChartTagBinding(@NonNull BLTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchChartTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchChartTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_match_chart_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchChartTagBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast below and be stored as the root, because
    // casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view passed in must itself be a BLTextView; any other type throws ClassCastException
    // here.
    return new ViewMatchChartTagBinding((BLTextView) rootView);
  }
}
