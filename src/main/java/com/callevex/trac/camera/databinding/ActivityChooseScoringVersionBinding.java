/*
 * Wraps the activity_choose_scoring_version layout, whose top element is itself a RecyclerView, so
 * no child views are looked up. inflate inflates the layout and passes the root to bind, which
 * checks it for null and casts it.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityChooseScoringVersionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ActivityChooseScoringVersionBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseScoringVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseScoringVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_scoring_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseScoringVersionBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null root throws a NullPointerException with the message
    // rootView, since there is no child id to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a RecyclerView; any other type throws ClassCastException here.
    return new ActivityChooseScoringVersionBinding((RecyclerView) rootView);
  }
}
