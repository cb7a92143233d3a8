/*
 * Binds the five SettingMenuItemView entries of the my_setting_menu_layout layout. inflate places
 * the layout's views directly under the caller's parent and binds from that parent, so the parent
 * becomes the binding's root and is stored as a plain View. bind looks up each entry by id in a
 * fixed order and throws NullPointerException naming the first id not found.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.SettingMenuItemView;

public final class MySettingMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SettingMenuItemView settingAboutUs;

  @NonNull
  public final SettingMenuItemView settingDownloadManager;

  @NonNull
  public final SettingMenuItemView settingSet;

  @NonNull
  public final SettingMenuItemView settingUseDescripiton;

  @NonNull
  public final SettingMenuItemView settingUseTactics;

  private MySettingMenuLayoutBinding(@NonNull View rootView,
      @NonNull SettingMenuItemView settingAboutUs,
      @NonNull SettingMenuItemView settingDownloadManager,
      @NonNull SettingMenuItemView settingSet,
      @NonNull SettingMenuItemView settingUseDescripiton,
      @NonNull SettingMenuItemView settingUseTactics) {
    this.rootView = rootView;
    this.settingAboutUs = settingAboutUs;
    this.settingDownloadManager = settingDownloadManager;
    this.settingSet = settingSet;
    this.settingUseDescripiton = settingUseDescripiton;
    this.settingUseTactics = settingUseTactics;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MySettingMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so this check rejects it before inflating,
    // with a NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the views to it; the return value
    // is the parent and is dropped.
    inflater.inflate(R.layout.my_setting_menu_layout, parent);
    // The lookups then run over every child of parent, so a view already there with a matching id
    // can be found before the newly added one.
    return bind(parent);
  }

  @NonNull
  public static MySettingMenuLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.setting_about_us;
      SettingMenuItemView settingAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (settingAboutUs == null) {
        break missingId;
      }

      id = R.id.setting_download_manager;
      SettingMenuItemView settingDownloadManager = ViewBindings.findChildViewById(rootView, id);
      if (settingDownloadManager == null) {
        break missingId;
      }

      id = R.id.setting_set;
      SettingMenuItemView settingSet = ViewBindings.findChildViewById(rootView, id);
      if (settingSet == null) {
        break missingId;
      }

      id = R.id.setting_use_descripiton;
      SettingMenuItemView settingUseDescripiton = ViewBindings.findChildViewById(rootView, id);
      if (settingUseDescripiton == null) {
        break missingId;
      }

      id = R.id.setting_use_tactics;
      SettingMenuItemView settingUseTactics = ViewBindings.findChildViewById(rootView, id);
      if (settingUseTactics == null) {
        break missingId;
      }

      // rootView is not cast, so bind accepts a root of any View class.
      return new MySettingMenuLayoutBinding(rootView, settingAboutUs, settingDownloadManager,
          settingSet, settingUseDescripiton, settingUseTactics);
    }
    // Example: if setting_set is the first id not found, the message names setting_set by its full
    // resource name even when later entries are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
