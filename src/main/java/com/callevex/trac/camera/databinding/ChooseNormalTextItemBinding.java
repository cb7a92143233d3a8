/*
 * Wraps the choose_normal_text_item layout, whose root is itself a BLTextView, in a binding that
 * exposes only that root and looks up no children.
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

public final class ChooseNormalTextItemBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  private ChooseNormalTextItemBinding(@NonNull BLTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseNormalTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseNormalTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_normal_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No ID search is needed because the root is the only view, so bind only checks for null and
   * casts.
   */
  @NonNull
  public static ChooseNormalTextItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a BLTextView.
    return new ChooseNormalTextItemBinding((BLTextView) rootView);
  }
}
