/*
 * Binds the activity_login_email layout, whose root is a NestedScrollView, to typed final fields
 * for the agreement checkbox, its label and rows, the content frame, the app icon and the back
 * button. inflate builds the tree and hands its root to bind. bind resolves each child by ID and
 * either constructs a complete instance or throws, naming the first missing ID. Fields are set
 * once in the private constructor and never reassigned.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoginEmailBinding implements ViewBinding {
  /**
   * Scrolling root of the layout; getRoot returns it typed as NestedScrollView.
   */
  private final NestedScrollView rootView;

  public final AppCompatCheckBox chbUserAgree;

  public final FrameLayout flContent;

  public final ImageView ivAppIcon;

  public final ImageView ivBack;

  public final LinearLayout llAgreeRoot;

  public final LinearLayout llAppIcon;

  public final LinearLayout llUserAgree;

  public final TextView tvUserAgree;

  private ActivityLoginEmailBinding(NestedScrollView rootView, AppCompatCheckBox chbUserAgree,
      FrameLayout flContent, ImageView ivAppIcon, ImageView ivBack, LinearLayout llAgreeRoot,
      LinearLayout llAppIcon, LinearLayout llUserAgree, TextView tvUserAgree) {
    this.rootView = rootView;
    this.chbUserAgree = chbUserAgree;
    this.flContent = flContent;
    this.ivAppIcon = ivAppIcon;
    this.ivBack = ivBack;
    this.llAgreeRoot = llAgreeRoot;
    this.llAppIcon = llAppIcon;
    this.llUserAgree = llUserAgree;
    this.tvUserAgree = tvUserAgree;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ActivityLoginEmailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginEmailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the layout's root, not parent, which is what bind needs.
    // parent, when given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_login_email, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginEmailBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, starting with chb_user_agree. If both fl_content and iv_back
    // were missing, only fl_content would be reported, because the first break leaves the block.
    missingId: {
      id = R.id.chb_user_agree;
      AppCompatCheckBox chbUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (chbUserAgree == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_agree_root;
      LinearLayout llAgreeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeRoot == null) {
        break missingId;
      }

      id = R.id.ll_app_icon;
      LinearLayout llAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (llAppIcon == null) {
        break missingId;
      }

      id = R.id.ll_user_agree;
      LinearLayout llUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgree == null) {
        break missingId;
      }

      id = R.id.tv_user_agree;
      TextView tvUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgree == null) {
        break missingId;
      }

      // Reached only when every child was found. A root that is not a NestedScrollView throws
      // ClassCastException here.
      return new ActivityLoginEmailBinding((NestedScrollView) rootView, chbUserAgree, flContent,
          ivAppIcon, ivBack, llAgreeRoot, llAppIcon, llUserAgree, tvUserAgree);
    }
    // Converts the id left by the failing lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
