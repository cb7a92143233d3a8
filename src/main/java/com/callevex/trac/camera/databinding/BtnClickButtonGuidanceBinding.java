/*
 * Inflates the btn_click_button_guidance layout and binds its one required child, a
 * GuideBubbleLayoutView, under a ConstraintLayout root. bind looks the child up by id and throws a
 * NullPointerException naming it if it is absent. Otherwise bind returns both views in an
 * immutable holder.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.GuideBubbleLayoutView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BtnClickButtonGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once construction finishes, because bind builds the object only after the lookup
   * succeeds.
   */
  @NonNull
  public final GuideBubbleLayoutView guideView;

  private BtnClickButtonGuidanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuideBubbleLayoutView guideView) {
    this.rootView = rootView;
    this.guideView = guideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnClickButtonGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnClickButtonGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself; the parent, if given, only supplies layout params, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.btn_click_button_guidance, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnClickButtonGuidanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // With only one lookup, reaching the code after this block means guideView was null. So id is
    // always R.id.guide_view in the message.
    missingId: {
      id = R.id.guide_view;
      GuideBubbleLayoutView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new BtnClickButtonGuidanceBinding((ConstraintLayout) rootView, guideView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
