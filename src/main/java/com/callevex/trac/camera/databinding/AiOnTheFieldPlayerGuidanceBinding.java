/*
 * Inflates the ai_on_the_field_player_guidance layout and exposes only its ConstraintLayout root;
 * no child views are looked up. inflate creates the tree, and bind checks it for null and casts
 * it.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;

public final class AiOnTheFieldPlayerGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AiOnTheFieldPlayerGuidanceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiOnTheFieldPlayerGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiOnTheFieldPlayerGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; it is attached below only on request,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.ai_on_the_field_player_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiOnTheFieldPlayerGuidanceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // The annotation is not enforced at runtime, so this explicit throw is what rejects a null
      // root early, with the parameter name as message.
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
    return new AiOnTheFieldPlayerGuidanceBinding((ConstraintLayout) rootView);
  }
}
