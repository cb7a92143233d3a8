/*
 * Binds the item_select_knockout_type layout to a LinearLayout root plus an ImageView and a
 * TextView, all kept in final fields. Both inflate overloads route through bind. bind resolves the
 * two children in order before constructing the object, so a returned instance always has all
 * three references set.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectKnockoutTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChooseNew;

  @NonNull
  public final TextView tvTitle;

  private ItemSelectKnockoutTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChooseNew, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivChooseNew = ivChooseNew;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectKnockoutTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form supplies a null parent and false, so the view is neither attached
    // nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectKnockoutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_knockout_type, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectKnockoutTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_choose_new;
      ImageView ivChooseNew = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseNew == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException.
      return new ItemSelectKnockoutTypeBinding((LinearLayout) rootView, ivChooseNew, tvTitle);
    }
    // id is whichever lookup failed. If iv_choose_new is absent, tv_title is never checked, and
    // the message reports iv_choose_new.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
