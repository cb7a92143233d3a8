/*
 * Binds the football_second_event_item layout: a FrameLayout root holding a GradientTextView, a
 * FrameLayout, a TextView and three BLView children. bind resolves six children in declaration
 * order and throws a NullPointerException naming the first missing id. The root itself is taken by
 * cast rather than looked up, and it is then stored twice, privately for getRoot and publicly as
 * the root field.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.GradientTextView;

public final class FootballSecondEventItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as GradientTextView, so the view under iv_goal_state must be that class or a
   * subclass, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final GradientTextView ivGoalState;

  /**
   * Typed as FrameLayout, so the view under ll_event_name must be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout llEventName;

  /**
   * Same object as the private rootView returned by getRoot, exposed here as a public field.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final BLView viewBgCenter;

  @NonNull
  public final BLView viewBgEnd;

  @NonNull
  public final BLView viewBgStart;

  /**
   * Private; bind passes the same FrameLayout for both rootView and root.
   */
  private FootballSecondEventItemBinding(@NonNull FrameLayout rootView,
      @NonNull GradientTextView ivGoalState, @NonNull FrameLayout llEventName,
      @NonNull FrameLayout root, @NonNull TextView tvEventName, @NonNull BLView viewBgCenter,
      @NonNull BLView viewBgEnd, @NonNull BLView viewBgStart) {
    this.rootView = rootView;
    this.ivGoalState = ivGoalState;
    this.llEventName = llEventName;
    this.root = root;
    this.tvEventName = tvEventName;
    this.viewBgCenter = viewBgCenter;
    this.viewBgEnd = viewBgEnd;
    this.viewBgStart = viewBgStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballSecondEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout params from its XML attributes yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballSecondEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so the returned view is the layout's root; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.football_second_event_item, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballSecondEventItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Checks run iv_goal_state, ll_event_name, tv_event_name, view_bg_center, view_bg_end,
    // view_bg_start; the first null breaks out with id on that view.
    missingId: {
      id = R.id.iv_goal_state;
      GradientTextView ivGoalState = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalState == null) {
        break missingId;
      }

      id = R.id.ll_event_name;
      FrameLayout llEventName = ViewBindings.findChildViewById(rootView, id);
      if (llEventName == null) {
        break missingId;
      }

      // The root is the bound view itself, so it is cast rather than searched for among its
      // children and needs no null check; a root that is not a FrameLayout throws
      // ClassCastException here, before tv_event_name is checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tv_event_name;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.view_bg_center;
      BLView viewBgCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewBgCenter == null) {
        break missingId;
      }

      id = R.id.view_bg_end;
      BLView viewBgEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewBgEnd == null) {
        break missingId;
      }

      id = R.id.view_bg_start;
      BLView viewBgStart = ViewBindings.findChildViewById(rootView, id);
      if (viewBgStart == null) {
        break missingId;
      }

      // Both root parameters receive the same FrameLayout, one cast here and one cast earlier.
      return new FootballSecondEventItemBinding((FrameLayout) rootView, ivGoalState, llEventName,
          root, tvEventName, viewBgCenter, viewBgEnd, viewBgStart);
    }
    // getResourceName returns a name such as package:id/view_bg_end, so the exception identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
