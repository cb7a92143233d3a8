/*
 * Turns the fragment_input_code layout into an object holding its ConstraintLayout root and five
 * children: an ImageView, a PasswordInputView and three TextViews. An instance comes from inflate,
 * which inflates detached, attaches on request and then calls bind, or from bind called directly
 * on an existing root. bind checks the five ids in a fixed order and either returns a fully
 * populated binding or throws, so no field of an instance is null.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.PasswordInputView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInputCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PasswordInputView phoneCode;

  @NonNull
  public final TextView tvCodeDisplay;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvMobileInfo;

  /**
   * Only bind calls this, and only after all five lookups have returned views.
   */
  private FragmentInputCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull PasswordInputView phoneCode, @NonNull TextView tvCodeDisplay,
      @NonNull TextView tvCountTime, @NonNull TextView tvMobileInfo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.phoneCode = phoneCode;
    this.tvCodeDisplay = tvCodeDisplay;
    this.tvCountTime = tvCountTime;
    this.tvMobileInfo = tvMobileInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root view instead of the parent, and bind
    // needs that root as its argument.
    View root = inflater.inflate(R.layout.fragment_input_code, parent, false);
    // parent is @Nullable, but this branch calls addView on it, so attachToParent true requires a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputCodeBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through break skips the constructor and falls through to the exception,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.phone_code;
      PasswordInputView phoneCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneCode == null) {
        break missingId;
      }

      id = R.id.tv_code_display;
      TextView tvCodeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeDisplay == null) {
        break missingId;
      }

      id = R.id.tv_count_time;
      TextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tv_mobile_info;
      TextView tvMobileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileInfo == null) {
        break missingId;
      }

      return new FragmentInputCodeBinding((ConstraintLayout) rootView, ivBack, phoneCode,
          tvCodeDisplay, tvCountTime, tvMobileInfo);
    }
    // Example: if tv_count_time is missing, iv_back, phone_code and tv_code_display are found
    // first, the break leaves id as R.id.tv_count_time, and that id's resource name is appended to
    // the message; tv_mobile_info is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
