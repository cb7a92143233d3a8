/*
 * Ties the activity_site_identification layout to typed references for 11 of its views and its
 * ConstraintLayout root. Callers inflate through either overload or pass an existing root to bind.
 * bind looks the views up one by one in a fixed order and returns a binding only when all 11 are
 * present; otherwise it throws, naming the first absent id. The binding holds references only and
 * adds no behavior of its own.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.player.playmanager.CameraPreviewPlayerView;
import com.callevex.trac.camera.view.SiteIdentificationView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is final and set once by the private constructor, so the instance fixes which
 * view objects sat under the root at bind time.
 */
public final class ActivitySiteIdentificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clVideoTouch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout ivSiteDescription;

  @NonNull
  public final CircleImageView ivVideoTouch;

  @NonNull
  public final SiteIdentificationView siteIdentificationView;

  @NonNull
  public final BLTextView tvCircleFirstDisplay;

  @NonNull
  public final BLTextView tvCircleSecondDisplay;

  @NonNull
  public final TextView tvSiteFirstDisplay;

  @NonNull
  public final TextView tvSiteSecondDisplay;

  @NonNull
  public final BLTextView tvStart;

  @NonNull
  public final CameraPreviewPlayerView videoPlayer;

  private ActivitySiteIdentificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clVideoTouch, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout ivSiteDescription, @NonNull CircleImageView ivVideoTouch,
      @NonNull SiteIdentificationView siteIdentificationView,
      @NonNull BLTextView tvCircleFirstDisplay, @NonNull BLTextView tvCircleSecondDisplay,
      @NonNull TextView tvSiteFirstDisplay, @NonNull TextView tvSiteSecondDisplay,
      @NonNull BLTextView tvStart, @NonNull CameraPreviewPlayerView videoPlayer) {
    this.rootView = rootView;
    this.clVideoTouch = clVideoTouch;
    this.ivBack = ivBack;
    this.ivSiteDescription = ivSiteDescription;
    this.ivVideoTouch = ivVideoTouch;
    this.siteIdentificationView = siteIdentificationView;
    this.tvCircleFirstDisplay = tvCircleFirstDisplay;
    this.tvCircleSecondDisplay = tvCircleSecondDisplay;
    this.tvSiteFirstDisplay = tvSiteFirstDisplay;
    this.tvSiteSecondDisplay = tvSiteSecondDisplay;
    this.tvStart = tvStart;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes are not turned into LayoutParams. Pass a
   * parent through the other overload when they matter.
   */
  @NonNull
  public static ActivitySiteIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root itself, which
    // bind needs. Attaching is done by hand on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_site_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiteIdentificationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in field order. If both iv_back and video_player are missing, the exit happens
    // at iv_back and only that id reaches the error message.
    missingId: {
      id = R.id.cl_video_touch;
      BLConstraintLayout clVideoTouch = ViewBindings.findChildViewById(rootView, id);
      if (clVideoTouch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_site_description;
      ConstraintLayout ivSiteDescription = ViewBindings.findChildViewById(rootView, id);
      if (ivSiteDescription == null) {
        break missingId;
      }

      id = R.id.iv_video_touch;
      CircleImageView ivVideoTouch = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTouch == null) {
        break missingId;
      }

      id = R.id.site_identification_view;
      SiteIdentificationView siteIdentificationView = ViewBindings.findChildViewById(rootView, id);
      if (siteIdentificationView == null) {
        break missingId;
      }

      id = R.id.tv_circle_first_display;
      BLTextView tvCircleFirstDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleFirstDisplay == null) {
        break missingId;
      }

      id = R.id.tv_circle_second_display;
      BLTextView tvCircleSecondDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleSecondDisplay == null) {
        break missingId;
      }

      id = R.id.tv_site_first_display;
      TextView tvSiteFirstDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteFirstDisplay == null) {
        break missingId;
      }

      id = R.id.tv_site_second_display;
      TextView tvSiteSecondDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteSecondDisplay == null) {
        break missingId;
      }

      id = R.id.tv_start;
      BLTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.video_player;
      // This is the last view checked, so a failure here means all ten earlier ids were present.
      CameraPreviewPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, after every child lookup, so a root of
      // another type surfaces as ClassCastException instead of the missing-view error.
      return new ActivitySiteIdentificationBinding((ConstraintLayout) rootView, clVideoTouch, ivBack,
          ivSiteDescription, ivVideoTouch, siteIdentificationView, tvCircleFirstDisplay,
          tvCircleSecondDisplay, tvSiteFirstDisplay, tvSiteSecondDisplay, tvStart, videoPlayer);
    }
    // Runs only when a lookup broke out of the block. id then holds the failed lookup's int id,
    // which getResourceName converts to a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
