/*
 * Connects the activity_agree_server layout, whose root is a LinearLayout, to two
 * SettingMenuItemView children, so callers reach them as fields instead of by id lookup. inflate
 * creates the tree and passes it to bind. bind resolves setting_agree and then setting_server, and
 * builds the holder only if both exist; otherwise it throws naming the first absent one.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.SettingMenuItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAgreeServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingMenuItemView settingAgree;

  @NonNull
  public final SettingMenuItemView settingServer;

  private ActivityAgreeServerBinding(@NonNull LinearLayout rootView,
      @NonNull SettingMenuItemView settingAgree, @NonNull SettingMenuItemView settingServer) {
    this.rootView = rootView;
    this.settingAgree = settingAgree;
    this.settingServer = settingServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreeServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreeServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the returned view is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_agree_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreeServerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.setting_agree;
      // The result is typed through the generic return of findChildViewById, so a view with this
      // id but another type fails with ClassCastException at this assignment, not with the
      // missing-view exception.
      SettingMenuItemView settingAgree = ViewBindings.findChildViewById(rootView, id);
      if (settingAgree == null) {
        break missingId;
      }

      id = R.id.setting_server;
      SettingMenuItemView settingServer = ViewBindings.findChildViewById(rootView, id);
      if (settingServer == null) {
        break missingId;
      }

      return new ActivityAgreeServerBinding((LinearLayout) rootView, settingAgree, settingServer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
