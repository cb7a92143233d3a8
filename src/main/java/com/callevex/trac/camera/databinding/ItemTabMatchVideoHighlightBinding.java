/*
 * Binds the item_tab_match_video_highlight layout: a ConstraintLayout root with two BLTextViews,
 * tv_badge and tv_text. The inflate overloads build the tree and defer to bind, which checks
 * tv_badge and then tv_text. It constructs the binding only when both resolve; otherwise it throws
 * a NullPointerException with the missing id's resource name.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTabMatchVideoHighlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView tvBadge;

  @NonNull
  public final BLTextView tvText;

  private ItemTabMatchVideoHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView tvBadge, @NonNull BLTextView tvText) {
    this.rootView = rootView;
    this.tvBadge = tvBadge;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabMatchVideoHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabMatchVideoHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is non-null, while attaching waits for the addView
    // below. That call needs a parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab_match_video_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabMatchVideoHighlightBinding bind(@NonNull View rootView) {
    // Each id is assigned before its lookup so that a missing view can be reported by name.
    int id;
    // tv_badge is checked first, so a layout lacking both views reports tv_badge, not tv_text.
    missingId: {
      id = R.id.tv_badge;
      BLTextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_text;
      BLTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ItemTabMatchVideoHighlightBinding((ConstraintLayout) rootView, tvBadge, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
