/*
 * Binds the feedback_image_item layout: a ConstraintLayout root holding a FrameLayout, an
 * ImageView, a RoundImageView and a BLFrameLayout. inflate builds the tree from that layout, and
 * bind resolves the four children in order. The first absent child is reported by resource name
 * through a NullPointerException, and after that no field changes.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.callevex.common.view.RoundImageView;
import com.callevex.trac.camera.R;

public final class FeedbackImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivClearImage;

  /**
   * Declared as RoundImageView, so the view under iv_image must be that class or a subclass, or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView ivImage;

  /**
   * Declared as BLFrameLayout, so the same type requirement applies to the view under view_add.
   */
  @NonNull
  public final BLFrameLayout viewAdd;

  /**
   * Private, so every instance comes from bind with all four children already found.
   */
  private FeedbackImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flImage, @NonNull ImageView ivClearImage,
      @NonNull RoundImageView ivImage, @NonNull BLFrameLayout viewAdd) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivClearImage = ivClearImage;
    this.ivImage = ivImage;
    this.viewAdd = viewAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without layout params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root rather than parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.feedback_image_item, parent, false);
    // attachToParent true with a null parent fails here, since addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each lookup that comes back null breaks out of this block, leaving id on that view for the
    // message below.
    missingId: {
      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_clear_image;
      ImageView ivClearImage = ViewBindings.findChildViewById(rootView, id);
      if (ivClearImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.view_add;
      BLFrameLayout viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException.
      return new FeedbackImageItemBinding((ConstraintLayout) rootView, flImage, ivClearImage,
          ivImage, viewAdd);
    }
    // getResourceName gives a name such as package:id/fl_image, so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
