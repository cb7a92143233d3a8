/*
 * Binds one speech_football_event_name_item row: a LinearLayout root holding two
 * AutoSmallOneTextView children. Unlike the parent-based bindings, inflate creates a separate root
 * and attaches it to a parent only when asked. bind needs that root to be a LinearLayout and both
 * children to be present beneath it.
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
import com.callevex.trac.camera.view.AutoSmallOneTextView;

public final class SpeechFootballEventNameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoSmallOneTextView tvEventChildName;

  @NonNull
  public final AutoSmallOneTextView tvEventName;

  private SpeechFootballEventNameItemBinding(@NonNull LinearLayout rootView,
      @NonNull AutoSmallOneTextView tvEventChildName, @NonNull AutoSmallOneTextView tvEventName) {
    this.rootView = rootView;
    this.tvEventChildName = tvEventChildName;
    this.tvEventName = tvEventName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeechFootballEventNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container from which to build the root's LayoutParams.
    // The caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeechFootballEventNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to LayoutInflater, so parent serves only to build LayoutParams, and
    // attaching happens through addView below. A caller passing a null parent must also pass false
    // for attachToParent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.speech_football_event_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root is bound, not parent, so the lookups see only this row's own children.
    return bind(root);
  }

  @NonNull
  public static SpeechFootballEventNameItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.tv_event_child_name;
      AutoSmallOneTextView tvEventChildName = (AutoSmallOneTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEventChildName == null) {
        break missingId;
      }

      id = R.id.tv_event_name;
      AutoSmallOneTextView tvEventName = (AutoSmallOneTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException, after both children have been found.
      return new SpeechFootballEventNameItemBinding((LinearLayout) rootView, tvEventChildName,
          tvEventName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
