/*
 * Builds and holds typed references to the views of the activiy_my_setting layout. inflate creates
 * the view tree and passes its root to bind. bind looks up nine required children by id in a fixed
 * order. If one is missing, it stops and throws a NullPointerException naming that id. Otherwise
 * it wraps the LinearLayout root and the children in an object whose fields never change
 * afterwards.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLButton;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.SettingMenuItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActiviyMySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLButton btnLogout;

  @NonNull
  public final SettingMenuItemView settingAppLang;

  @NonNull
  public final SettingMenuItemView settingAppVersion;

  @NonNull
  public final SettingMenuItemView settingClearCache;

  @NonNull
  public final SettingMenuItemView settingHelpFeedback;

  @NonNull
  public final SettingMenuItemView settingLive;

  @NonNull
  public final SettingMenuItemView settingPrivacyAgreement;

  @NonNull
  public final SettingMenuItemView settingSwitchEnvironment;

  @NonNull
  public final SettingMenuItemView settingThirdLogin;

  /**
   * Private, so bind is the only way in; bind checks every child before calling this, so no field
   * can hold null.
   */
  private ActiviyMySettingBinding(@NonNull LinearLayout rootView, @NonNull BLButton btnLogout,
      @NonNull SettingMenuItemView settingAppLang, @NonNull SettingMenuItemView settingAppVersion,
      @NonNull SettingMenuItemView settingClearCache,
      @NonNull SettingMenuItemView settingHelpFeedback, @NonNull SettingMenuItemView settingLive,
      @NonNull SettingMenuItemView settingPrivacyAgreement,
      @NonNull SettingMenuItemView settingSwitchEnvironment,
      @NonNull SettingMenuItemView settingThirdLogin) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.settingAppLang = settingAppLang;
    this.settingAppVersion = settingAppVersion;
    this.settingClearCache = settingClearCache;
    this.settingHelpFeedback = settingHelpFeedback;
    this.settingLive = settingLive;
    this.settingPrivacyAgreement = settingPrivacyAgreement;
    this.settingSwitchEnvironment = settingSwitchEnvironment;
    this.settingThirdLogin = settingThirdLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, which is the top of the whole inflated tree and the one
    // to hand to setContentView or a container.
    return rootView;
  }

  @NonNull
  public static ActiviyMySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiviyMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the returned view is the layout root; with true, LayoutInflater would
    // return the parent instead and bind would search the wrong tree. The parent is still passed
    // so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activiy_my_setting, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiviyMySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A break jumps to the code after this labeled block. The success path returns from inside it,
    // so that code runs only when a lookup failed and id still holds the failing id.
    missingId: {
      // Lookups run in this order, so if several views are missing, the message names only the
      // first one, here btn_logout.
      id = R.id.btn_logout;
      // findChildViewById returns null when no view under rootView has this id. The generic return
      // type casts the result, so a view of the wrong class fails with ClassCastException instead.
      BLButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.setting_app_lang;
      SettingMenuItemView settingAppLang = ViewBindings.findChildViewById(rootView, id);
      if (settingAppLang == null) {
        break missingId;
      }

      id = R.id.setting_app_version;
      SettingMenuItemView settingAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingAppVersion == null) {
        break missingId;
      }

      id = R.id.setting_clear_cache;
      SettingMenuItemView settingClearCache = ViewBindings.findChildViewById(rootView, id);
      if (settingClearCache == null) {
        break missingId;
      }

      id = R.id.setting_help_feedback;
      SettingMenuItemView settingHelpFeedback = ViewBindings.findChildViewById(rootView, id);
      if (settingHelpFeedback == null) {
        break missingId;
      }

      id = R.id.setting_live;
      SettingMenuItemView settingLive = ViewBindings.findChildViewById(rootView, id);
      if (settingLive == null) {
        break missingId;
      }

      id = R.id.setting_privacy_agreement;
      SettingMenuItemView settingPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.setting_switch_environment;
      SettingMenuItemView settingSwitchEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitchEnvironment == null) {
        break missingId;
      }

      id = R.id.setting_third_login;
      SettingMenuItemView settingThirdLogin = ViewBindings.findChildViewById(rootView, id);
      if (settingThirdLogin == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new ActiviyMySettingBinding((LinearLayout) rootView, btnLogout, settingAppLang,
          settingAppVersion, settingClearCache, settingHelpFeedback, settingLive,
          settingPrivacyAgreement, settingSwitchEnvironment, settingThirdLogin);
    }
    // getResourceName gives the full package:id/entry form, for example ending in id/setting_live
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
