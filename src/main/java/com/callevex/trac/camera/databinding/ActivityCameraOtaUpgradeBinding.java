/*
 * Gives typed access to the eleven views of the activity_camera_ota_upgrade layout, rooted in a
 * ConstraintLayout, so callers reach them without repeated id lookups. Callers either inflate the
 * layout through one of the inflate overloads, both of which end in bind, or pass an already
 * inflated root straight to bind. bind resolves each view by id in a fixed order. Only when all
 * eleven are found does it call the private constructor, so every public field of a returned
 * instance is non-null.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

public final class ActivityCameraOtaUpgradeBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and handed out through getRoot; its ConstraintLayout type
   * matches the cast done in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final ImageView ivWhiteLoading;

  /**
   * BLLinearLayout comes from a background-drawing library; bind accepts only a view of this exact
   * class hierarchy under ll_ota_first and ll_ota_third.
   */
  @NonNull
  public final BLLinearLayout llOtaFirst;

  @NonNull
  public final LinearLayout llOtaSecond;

  @NonNull
  public final BLLinearLayout llOtaThird;

  @NonNull
  public final ProgressBar progressDownloadBar;

  @NonNull
  public final ProgressBar progressUpgradeBar;

  @NonNull
  public final TextView tvCurrentUpgradeInfo;

  @NonNull
  public final TextView tvFirstDownloadPowerDisplay;

  @NonNull
  public final TextView tvProgressDownloadVersionInfo;

  @NonNull
  public final TextView tvSecondDownloadPowerDisplay;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored as given, without further checks.
   */
  private ActivityCameraOtaUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDownload, @NonNull ImageView ivWhiteLoading,
      @NonNull BLLinearLayout llOtaFirst, @NonNull LinearLayout llOtaSecond,
      @NonNull BLLinearLayout llOtaThird, @NonNull ProgressBar progressDownloadBar,
      @NonNull ProgressBar progressUpgradeBar, @NonNull TextView tvCurrentUpgradeInfo,
      @NonNull TextView tvFirstDownloadPowerDisplay,
      @NonNull TextView tvProgressDownloadVersionInfo,
      @NonNull TextView tvSecondDownloadPowerDisplay) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.ivWhiteLoading = ivWhiteLoading;
    this.llOtaFirst = llOtaFirst;
    this.llOtaSecond = llOtaSecond;
    this.llOtaThird = llOtaThird;
    this.progressDownloadBar = progressDownloadBar;
    this.progressUpgradeBar = progressUpgradeBar;
    this.tvCurrentUpgradeInfo = tvCurrentUpgradeInfo;
    this.tvFirstDownloadPowerDisplay = tvFirstDownloadPowerDisplay;
    this.tvProgressDownloadVersionInfo = tvProgressDownloadVersionInfo;
    this.tvSecondDownloadPowerDisplay = tvSecondDownloadPowerDisplay;
  }

  /**
   * Returns the same root instance on every call, narrowed from ViewBinding's View return type to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraOtaUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraOtaUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; false stops the
    // inflater attaching, because with true it would return the parent, and bind must receive the
    // layout root itself.
    View root = inflater.inflate(R.layout.activity_camera_ota_upgrade, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraOtaUpgradeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Labeled block: any break leaves it with id still set to the lookup that failed, skips the
    // return and falls through to the exception below.
    missingId: {
      id = R.id.btn_download;
      // findChildViewById searches the views below rootView. Its generic result is cast to Button
      // at this assignment, so a view with this id but another class throws ClassCastException
      // rather than taking the break.
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.iv_white_loading;
      ImageView ivWhiteLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteLoading == null) {
        break missingId;
      }

      id = R.id.ll_ota_first;
      BLLinearLayout llOtaFirst = ViewBindings.findChildViewById(rootView, id);
      if (llOtaFirst == null) {
        break missingId;
      }

      id = R.id.ll_ota_second;
      LinearLayout llOtaSecond = ViewBindings.findChildViewById(rootView, id);
      if (llOtaSecond == null) {
        break missingId;
      }

      id = R.id.ll_ota_third;
      BLLinearLayout llOtaThird = ViewBindings.findChildViewById(rootView, id);
      if (llOtaThird == null) {
        break missingId;
      }

      id = R.id.progress_download_bar;
      ProgressBar progressDownloadBar = ViewBindings.findChildViewById(rootView, id);
      if (progressDownloadBar == null) {
        break missingId;
      }

      id = R.id.progress_upgrade_bar;
      ProgressBar progressUpgradeBar = ViewBindings.findChildViewById(rootView, id);
      if (progressUpgradeBar == null) {
        break missingId;
      }

      id = R.id.tv_current_upgrade_info;
      TextView tvCurrentUpgradeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentUpgradeInfo == null) {
        break missingId;
      }

      id = R.id.tv_first_download_power_display;
      TextView tvFirstDownloadPowerDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDownloadPowerDisplay == null) {
        break missingId;
      }

      id = R.id.tv_progress_download_version_info;
      TextView tvProgressDownloadVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDownloadVersionInfo == null) {
        break missingId;
      }

      id = R.id.tv_second_download_power_display;
      TextView tvSecondDownloadPowerDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDownloadPowerDisplay == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast assumes the layout's root element
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityCameraOtaUpgradeBinding((ConstraintLayout) rootView, btnDownload,
          ivWhiteLoading, llOtaFirst, llOtaSecond, llOtaThird, progressDownloadBar,
          progressUpgradeBar, tvCurrentUpgradeInfo, tvFirstDownloadPowerDisplay,
          tvProgressDownloadVersionInfo, tvSecondDownloadPowerDisplay);
    }
    // getResourceName gives the full name, so a missing third block reads "Missing required view
    // with ID: com.callevex.trac.camera:id/ll_ota_third".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
