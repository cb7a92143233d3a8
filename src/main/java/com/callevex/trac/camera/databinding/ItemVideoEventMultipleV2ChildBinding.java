/*
 * Wraps the item_video_event_multiple_v2_child layout, whose whole tree is a single BLTextView
 * with no looked-up children, so the binding holds only that root. inflate inflates it detached,
 * optionally adds it to parent, and passes it to bind, which checks it for null and casts it.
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

public final class ItemVideoEventMultipleV2ChildBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  private ItemVideoEventMultipleV2ChildBinding(@NonNull BLTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoEventMultipleV2ChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoEventMultipleV2ChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; with attachToParent true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.item_video_event_multiple_v2_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoEventMultipleV2ChildBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check bind makes; a null root throws
    // NullPointerException with the message rootView before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be a BLTextView and throws ClassCastException
    // otherwise.
    return new ItemVideoEventMultipleV2ChildBinding((BLTextView) rootView);
  }
}
