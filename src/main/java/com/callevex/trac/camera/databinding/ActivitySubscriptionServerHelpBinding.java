/*
 * Binds the activity_subscription_server_help layout to typed references. inflate builds the view
 * tree and passes the root to bind. bind finds the button and two text views beneath the root and
 * stores them, with the root, in one holder whose fields never change. bind throws before
 * construction if any of the three is absent, so every field is non-null once an instance exists.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySubscriptionServerHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final TextView tvFistTitle;

  @NonNull
  public final TextView tvSecondTitle;

  private ActivitySubscriptionServerHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCall, @NonNull TextView tvFistTitle, @NonNull TextView tvSecondTitle) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.tvFistTitle = tvFistTitle;
    this.tvSecondTitle = tvSecondTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionServerHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionServerHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater size the root from the parent's
    // layout params without adding it. Attachment, when requested, happens once just below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_subscription_server_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionServerHelpBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // When the block is left by break, id holds the lookup that failed, so the message names that
    // view. For example, a missing tv_second_title gives a name ending in id/tv_second_title.
    missingId: {
      id = R.id.btn_call;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.tv_fist_title;
      TextView tvFistTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFistTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      return new ActivitySubscriptionServerHelpBinding((ConstraintLayout) rootView, btnCall,
          tvFistTitle, tvSecondTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
