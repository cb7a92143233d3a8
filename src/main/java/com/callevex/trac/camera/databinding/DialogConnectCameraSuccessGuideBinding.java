/*
 * Wraps the dialog_connect_camera_success_guide layout in an immutable object that holds its
 * ScrollView root and three required child views as typed fields. Both inflate overloads end in
 * bind, which looks up each child by id and builds the instance only when all three are found. If
 * any is missing, bind throws and names the first missing id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

public final class DialogConnectCameraSuccessGuideBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox chbCheck;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final BLTextView tvKnow;

  private DialogConnectCameraSuccessGuideBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox chbCheck, @NonNull ImageView ivGuide, @NonNull BLTextView tvKnow) {
    this.rootView = rootView;
    this.chbCheck = chbCheck;
    this.ivGuide = ivGuide;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectCameraSuccessGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so code that
    // later adds getRoot() to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectCameraSuccessGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attaching is done
    // by hand below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_connect_camera_success_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectCameraSuccessGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chb_check;
      // findChildViewById searches below rootView, not rootView itself. Its result takes the
      // declared type, so a view with this id but another class fails with ClassCastException.
      CheckBox chbCheck = ViewBindings.findChildViewById(rootView, id);
      if (chbCheck == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tv_know;
      BLTextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      return new DialogConnectCameraSuccessGuideBinding((ScrollView) rootView, chbCheck, ivGuide,
          tvKnow);
    }
    // id still holds the last id tried, so the message names the first missing view in check
    // order. For example, if chb_check is found and iv_guide is absent, the message names iv_guide
    // and tv_know is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
