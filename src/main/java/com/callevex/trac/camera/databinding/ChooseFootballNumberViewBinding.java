/*
 * Binds the choose_football_number_view layout to typed fields: a ConstraintLayout root, a
 * FlexboxLayout and a plain View. inflate builds the tree, and bind looks up flex_box and then
 * view_center_bg, throwing if either is missing.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChooseFootballNumberViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexBox;

  /**
   * Kept as the base View type, so bind accepts any view class under R.id.view_center_bg.
   */
  @NonNull
  public final View viewCenterBg;

  private ChooseFootballNumberViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexBox, @NonNull View viewCenterBg) {
    this.rootView = rootView;
    this.flexBox = flexBox;
    this.viewCenterBg = viewCenterBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseFootballNumberViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseFootballNumberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root; attachment, if
    // requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_football_number_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseFootballNumberViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flex_box;
      FlexboxLayout flexBox = ViewBindings.findChildViewById(rootView, id);
      if (flexBox == null) {
        break missingId;
      }

      id = R.id.view_center_bg;
      View viewCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterBg == null) {
        break missingId;
      }

      return new ChooseFootballNumberViewBinding((ConstraintLayout) rootView, flexBox,
          viewCenterBg);
    }
    // For a missing view_center_bg, the message ends in id/view_center_bg, because id was set just
    // before that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
