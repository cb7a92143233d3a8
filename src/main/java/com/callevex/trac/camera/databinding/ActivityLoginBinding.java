/*
 * Wraps layout activity_login, whose root is itself the only bound view. The inflate overloads
 * build the tree and pass its root to bind, which does no id lookup. bind casts that root to
 * FrameLayout and stores it both as rootView and as framelayoutLogin.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.callevex.trac.camera.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout framelayoutLogin;

  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout framelayoutLogin) {
    this.rootView = rootView;
    this.framelayoutLogin = framelayoutLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // With no id lookup there is nothing else to catch a null root, so it is rejected here by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the bound view, so framelayoutLogin and getRoot return one object; a root of
    // another class throws ClassCastException.
    FrameLayout framelayoutLogin = (FrameLayout) rootView;

    return new ActivityLoginBinding((FrameLayout) rootView, framelayoutLogin);
  }
}
