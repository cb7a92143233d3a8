/*
 * Wraps the activity_league_knockout_chart layout: a FrameLayout root with a FrameLayout child and
 * two BLTextViews, all required. Both inflate overloads end in bind. bind resolves each child by
 * id, throws if one is absent, and only then calls the private constructor, so every field of a
 * returned binding is non-null.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

public final class ActivityLeagueKnockoutChartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final BLTextView tvGenerate;

  @NonNull
  public final BLTextView tvSave;

  private ActivityLeagueKnockoutChartBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull BLTextView tvGenerate,
      @NonNull BLTextView tvSave) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.tvGenerate = tvGenerate;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so layout_
   * attributes on the root are not applied at inflation.
   */
  @NonNull
  public static ActivityLeagueKnockoutChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeagueKnockoutChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies layout params, and the addView
    // below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_league_knockout_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeagueKnockoutChartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.tv_generate;
      BLTextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed; a root that is not a FrameLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityLeagueKnockoutChartBinding((FrameLayout) rootView, flContainer,
          tvGenerate, tvSave);
    }
    // Example: if fl_container is found but tv_generate is not, id still holds R.id.tv_generate
    // and the message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
