/*
 * Binds the single_type_item layout, whose top view is a LinearLayout holding one image and two
 * texts. Either inflate overload builds the layout and passes its top view to bind. bind finds the
 * three children by id and then casts the root, throwing on the first missing child, so no field
 * is ever null.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;

public final class SingleTypeItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivChooseNew;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  /**
   * Private; reached only from bind once all three children are found.
   */
  private SingleTypeItemBinding(LinearLayout rootView, ImageView ivChooseNew,
      TextView tvSubTitle, TextView tvTitle) {
    this.rootView = rootView;
    this.ivChooseNew = ivChooseNew;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SingleTypeItemBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  public static SingleTypeItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root the parent's layout parameters; parent must
    // be non-null if attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.single_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is iv_choose_new, tv_sub_title, tv_title, so a root missing the last two reports
   * tv_sub_title.
   */
  public static SingleTypeItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported below.
    int id;
    missingId: {
      id = R.id.iv_choose_new;
      ImageView ivChooseNew = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseNew == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a root that is not a LinearLayout but has all
      // three children still throws ClassCastException here.
      return new SingleTypeItemBinding((LinearLayout) rootView, ivChooseNew, tvSubTitle, tvTitle);
    }
    // The message names the single id that failed, in full resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
