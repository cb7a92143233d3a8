/*
 * Binds sample_video_land: a RelativeLayout root with eighteen required child views. These are six
 * ImageViews, four TextViews, a SeekBar, a FrameLayout, two RelativeLayouts, a LinearLayout, a
 * BLLinearLayout, the app's CoverDrawBoard and an ENDownloadView. The constructor is private, so
 * inflate and bind are the only ways to get an instance. bind looks each id up in field order, and
 * any absent view aborts the whole binding. A layout variant that drops even one of these views
 * therefore cannot be bound by this class.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.CoverDrawBoard;

import moe.codeest.enviews.ENDownloadView;

public final class SampleVideoLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final TextView current;

  /**
   * CoverDrawBoard is the app's own view class. The view under draw_board must be of that type, or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CoverDrawBoard drawBoard;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivNewStart;

  @NonNull
  public final BLLinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * ENDownloadView comes from the moe.codeest.enviews library, so the layout must declare that
   * exact class under the loading id.
   */
  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvPlaySpeed;

  /**
   * Private: instances come only from bind, which has already checked that all eighteen views
   * exist.
   */
  private SampleVideoLandBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull TextView current, @NonNull CoverDrawBoard drawBoard,
      @NonNull ImageView fullscreen, @NonNull ImageView ivNewStart,
      @NonNull BLLinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull ENDownloadView loading, @NonNull ImageView lockScreen,
      @NonNull RelativeLayout previewLayout, @NonNull SeekBar progress,
      @NonNull ImageView smallClose, @NonNull FrameLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull TextView title, @NonNull TextView total,
      @NonNull TextView tvPlaySpeed) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.current = current;
    this.drawBoard = drawBoard;
    this.fullscreen = fullscreen;
    this.ivNewStart = ivNewStart;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.previewLayout = previewLayout;
    this.progress = progress;
    this.smallClose = smallClose;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
    this.tvPlaySpeed = tvPlaySpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleVideoLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleVideoLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the result is the RelativeLayout root rather than the
    // parent, which the cast in bind relies on. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.sample_video_land, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleVideoLandBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that the failure path can report exactly which view
      // was not found.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.draw_board;
      CoverDrawBoard drawBoard = ViewBindings.findChildViewById(rootView, id);
      if (drawBoard == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_new_start;
      ImageView ivNewStart = ViewBindings.findChildViewById(rootView, id);
      if (ivNewStart == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // The lookup result is assigned to the declared type of each local variable. For example, a
      // plain LinearLayout under layout_bottom would throw ClassCastException here rather than
      // reach the missing-view path.
      BLLinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      RelativeLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      // Must be a SeekBar. A plain ProgressBar under the progress id would fail the typed
      // assignment.
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.small_close;
      ImageView smallClose = ViewBindings.findChildViewById(rootView, id);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_play_speed;
      TextView tvPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySpeed == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned views. The root cast assumes the layout's
      // root element is a RelativeLayout.
      return new SampleVideoLandBinding((RelativeLayout) rootView, back, backTiny, current,
          drawBoard, fullscreen, ivNewStart, layoutBottom, layoutTop, loading, lockScreen,
          previewLayout, progress, smallClose, surfaceContainer, thumb, title, total, tvPlaySpeed);
    }
    // For example, if tv_play_speed is absent, every earlier lookup has already succeeded, id
    // still holds R.id.tv_play_speed, and the message ends with that resource's name in
    // package:id/tv_play_speed form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
