/*
 * Binds the league_image_item layout to final fields: a ConstraintLayout root with a FrameLayout,
 * an ImageView, a RoundImageView and a BLFrameLayout. inflate and bind follow one path. The layout
 * is inflated, attached separately if asked, and its four children are looked up in order to build
 * the holder. If a child is missing, bind throws with the resource name of the first one absent.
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

import com.noober.background.view.BLFrameLayout;
import com.callevex.common.view.RoundImageView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LeagueImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivClearImage;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final BLFrameLayout viewAdd;

  private LeagueImageItemBinding(@NonNull ConstraintLayout rootView,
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
  public static LeagueImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeagueImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.league_image_item, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a parent; addView on a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeagueImageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is not found.
    int id;
    // The block either returns the finished binding or breaks with id set; everything after it
    // runs only on failure.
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
      // BLFrameLayout is found like any other view. Its class in the layout must match, or the
      // assignment throws ClassCastException.
      BLFrameLayout viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      return new LeagueImageItemBinding((ConstraintLayout) rootView, flImage, ivClearImage,
          ivImage, viewAdd);
    }
    // For example, a layout without view_add leaves id at R.id.view_add, and the exception message
    // ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
