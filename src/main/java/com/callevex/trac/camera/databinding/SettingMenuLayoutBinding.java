/*
 * Wraps the setting_menu_layout views in typed fields. inflate attaches the layout's content to a
 * required parent container, and bind finds the five children by id under whatever root it is
 * given, throwing on the first one missing. The parent, not an inflated view, becomes the root
 * returned by getRoot.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.noober.background.view.BLView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for {@code setting_menu_layout.xml}.
 */
public final class SettingMenuLayoutBinding implements ViewBinding {
  /**
   * Plain View, since it is the view passed to bind, which after inflate is the caller's
   * container.
   */
  private final View rootView;

  public final ImageView ivArrowRight;

  public final ImageView ivSettingIcon;

  public final TextView tvRightTitle;

  public final TextView tvSettingName;

  public final BLView viewNew;

  /**
   * Only bind calls this, and only after all five lookups succeeded.
   */
  private SettingMenuLayoutBinding(View rootView, ImageView ivArrowRight,
      ImageView ivSettingIcon, TextView tvRightTitle,
      TextView tvSettingName, BLView viewNew) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivSettingIcon = ivSettingIcon;
    this.tvRightTitle = tvRightTitle;
    this.tvSettingName = tvSettingName;
    this.viewNew = viewNew;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is refused because the content is attached to it and then searched; with no
   * container there would be nothing to bind against.
   */
  public static SettingMenuLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.setting_menu_layout, parent);
    return bind(parent);
  }

  /**
   * Lookups go in field order, so a root missing both iv_setting_icon and view_new reports
   * iv_setting_icon.
   */
  public static SettingMenuLayoutBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported below.
    int id;
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_setting_icon;
      ImageView ivSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingIcon == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_name;
      TextView tvSettingName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingName == null) {
        break missingId;
      }

      id = R.id.view_new;
      BLView viewNew = ViewBindings.findChildViewById(rootView, id);
      if (viewNew == null) {
        break missingId;
      }

      return new SettingMenuLayoutBinding(rootView, ivArrowRight, ivSettingIcon, tvRightTitle,
          tvSettingName, viewNew);
    }
    // The failed id becomes its full resource name, so the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
