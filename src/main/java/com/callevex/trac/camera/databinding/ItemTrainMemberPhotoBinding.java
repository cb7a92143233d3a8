/*
 * Binds the item_train_member_photo layout, whose root is a BLConstraintLayout, to a checkbox and
 * an image view. inflate inflates the layout detached, adds it to parent only when asked, and then
 * calls bind, which finds both children or throws naming the first missing one.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTrainMemberPhotoBinding implements ViewBinding {
  /**
   * Typed as BLConstraintLayout rather than a platform layout, so getRoot returns that exact
   * class.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbxChoose;

  @NonNull
  public final AppCompatImageView ivImage;

  private ItemTrainMemberPhotoBinding(@NonNull BLConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbxChoose, @NonNull AppCompatImageView ivImage) {
    this.rootView = rootView;
    this.cbxChoose = cbxChoose;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainMemberPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainMemberPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_train_member_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainMemberPhotoBinding bind(@NonNull View rootView) {
    int id;
    // cbx_choose is looked up before iv_image, so if both are missing the exception names
    // cbx_choose.
    missingId: {
      id = R.id.cbx_choose;
      AppCompatCheckBox cbxChoose = ViewBindings.findChildViewById(rootView, id);
      if (cbxChoose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a BLConstraintLayout and throws
      // ClassCastException otherwise.
      return new ItemTrainMemberPhotoBinding((BLConstraintLayout) rootView, cbxChoose, ivImage);
    }
    // Reached only after a break, with id still holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
