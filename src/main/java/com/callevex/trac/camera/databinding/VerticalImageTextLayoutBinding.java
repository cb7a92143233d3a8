/*
 * Wraps a layout holding a menu icon, a text label and a plain view, giving typed access to each
 * child after one lookup. The layout's children are inflated straight into a caller-supplied
 * parent, which then serves as the root passed to bind. bind checks the three children in order
 * and fails on the first one it cannot find.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.AutoBreakTextView;

public final class VerticalImageTextLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final AutoBreakTextView tvMenuName;

  @NonNull
  public final View viewRed;

  private VerticalImageTextLayoutBinding(@NonNull View rootView,
      @NonNull ImageView ivMenuIcon, @NonNull AutoBreakTextView tvMenuName,
      @NonNull View viewRed) {
    this.rootView = rootView;
    this.ivMenuIcon = ivMenuIcon;
    this.tvMenuName = tvMenuName;
    this.viewRed = viewRed;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalImageTextLayoutBinding bind(@NonNull View rootView) {
    // id holds the most recently searched ID, so after a break it names the child that was not
    // found and the error can report it.
    int id;
    missingId: {
      id = R.id.iv_menu_icon;
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      AutoBreakTextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.view_red;
      View viewRed = ViewBindings.findChildViewById(rootView, id);
      if (viewRed == null) {
        break missingId;
      }

      return new VerticalImageTextLayoutBinding((View) rootView, ivMenuIcon, tvMenuName, viewRed);
    }
    // Example: if iv_menu_icon is found but tv_menu_name is not, the block exits at the second
    // check with id still equal to R.id.tv_menu_name, and the message ends in that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VerticalImageTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout's children are added directly to parent, so there is no standalone root to
    // return, and a null parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.vertical_image_text_layout, parent);
    return bind(parent);
  }
}
