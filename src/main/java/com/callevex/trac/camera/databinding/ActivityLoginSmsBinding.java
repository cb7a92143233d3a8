/*
 * Wraps the activity_login_sms layout, whose root FrameLayout is the only bound view, so
 * framelayoutLogin and getRoot refer to the same object. bind needs no ID lookups; it only checks
 * for null and casts.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityLoginSmsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout framelayoutLogin;

  private ActivityLoginSmsBinding(FrameLayout rootView, FrameLayout framelayoutLogin) {
    this.rootView = rootView;
    this.framelayoutLogin = framelayoutLogin;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginSmsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginSmsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginSmsBinding bind(View rootView) {
    // An explicit null check takes the place of the missing-ID path, since there is no child to
    // look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the login frame. A root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout framelayoutLogin = (FrameLayout) rootView;

    return new ActivityLoginSmsBinding((FrameLayout) rootView, framelayoutLogin);
  }
}
