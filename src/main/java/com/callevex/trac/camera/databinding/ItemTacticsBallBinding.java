/*
 * Binds the item_tactics_ball layout, whose root is itself the only bound view: an
 * AppCompatImageView with no children to look up, so bind just validates and casts the given view.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;

public final class ItemTacticsBallBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private ItemTacticsBallBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTacticsBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTacticsBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_tactics_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTacticsBallBinding bind(@NonNull View rootView) {
    // Without child lookups, this null check is the only validation, throwing a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException unless the view is an AppCompatImageView.
    return new ItemTacticsBallBinding((AppCompatImageView) rootView);
  }
}
