/*
 * Gives typed access to the live_recording_event_item layout: a FrameLayout root with the
 * tv_event_name text and the view_bg BLView. inflate builds the tree and hands its root to bind,
 * which finds both children, throws on the first absent one, and otherwise stores them with the
 * root.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.callevex.trac.camera.R;

public final class LiveRecordingEventItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView tvEventName;

  public final BLView viewBg;

  private LiveRecordingEventItemBinding(FrameLayout rootView,
      TextView tvEventName, BLView viewBg) {
    this.rootView = rootView;
    this.tvEventName = tvEventName;
    this.viewBg = viewBg;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LiveRecordingEventItemBinding inflate(LayoutInflater inflater) {
    // Detached: no parent, so the root's own layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static LiveRecordingEventItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach off so the layout root is returned and bound; addView attaches it on request,
    // requiring parent non-null.
    View root = inflater.inflate(R.layout.live_recording_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiveRecordingEventItemBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_event_name;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // A view under view_bg that is not a BLView throws ClassCastException here rather than being
      // reported as absent.
      BLView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for a root of another type; it runs only
      // after both lookups succeed.
      return new LiveRecordingEventItemBinding((FrameLayout) rootView, tvEventName, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
