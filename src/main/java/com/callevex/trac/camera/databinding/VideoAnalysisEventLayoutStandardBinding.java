/*
 * Collects the twenty-two children of a player control layout rooted in a RelativeLayout: image
 * views, text views, a SeekBar, an ENDownloadView, an ENPlayView, a CoverDrawBoard and nested
 * linear and relative layouts. Callers reach it through inflate, which creates the layout
 * detached, optionally adds it to a parent and then hands it to bind. They can also call bind on a
 * view that is already inflated. bind searches each required ID in a fixed order and either
 * returns a binding with every field set or throws naming the first missing child, so it never
 * returns a partly filled binding.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import moe.codeest.enviews.ENPlayView;

public final class VideoAnalysisEventLayoutStandardBinding implements ViewBinding {
  /**
   * The root is kept apart from the child fields, is the only view getRoot returns and is not
   * looked up by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final TextView current;

  /**
   * Typed as the app's CoverDrawBoard, so the element with ID draw_board must be that class or a
   * subclass, or the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final CoverDrawBoard drawBoard;

  @NonNull
  public final ImageView ivBackFiveSecond;

  @NonNull
  public final ImageView ivBackSection;

  @NonNull
  public final ImageView ivNextFiveSecond;

  @NonNull
  public final ImageView ivNextSection;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final BLLinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout llController;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final ENPlayView start;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvTimeSlash;

  /**
   * The parameter order must match the argument order in bind. Nine parameters are ImageViews and
   * several others share a type, so a swap still compiles and silently wires the wrong view to a
   * field.
   */
  private VideoAnalysisEventLayoutStandardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull ImageView backTiny, @NonNull TextView current,
      @NonNull CoverDrawBoard drawBoard, @NonNull ImageView ivBackFiveSecond,
      @NonNull ImageView ivBackSection, @NonNull ImageView ivNextFiveSecond,
      @NonNull ImageView ivNextSection, @NonNull ImageView ivPlay,
      @NonNull BLLinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayout llController, @NonNull ENDownloadView loading,
      @NonNull ImageView lockScreen, @NonNull SeekBar progress, @NonNull ImageView smallClose,
      @NonNull ENPlayView start, @NonNull RelativeLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull TextView title, @NonNull TextView total,
      @NonNull TextView tvTimeSlash) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.current = current;
    this.drawBoard = drawBoard;
    this.ivBackFiveSecond = ivBackFiveSecond;
    this.ivBackSection = ivBackSection;
    this.ivNextFiveSecond = ivNextFiveSecond;
    this.ivNextSection = ivNextSection;
    this.ivPlay = ivPlay;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.llController = llController;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.progress = progress;
    this.smallClose = smallClose;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
    this.tvTimeSlash = tvTimeSlash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAnalysisEventLayoutStandardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAnalysisEventLayoutStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params; attaching happens
    // below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.video_analysis_event_layout_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static VideoAnalysisEventLayoutStandardBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup so that, at any break, it names the child whose lookup
    // just failed.
    int id;
    missingId: {
      // The order of checks decides which ID is reported: with both back and progress absent, the
      // first check breaks, the message names back, and progress is never searched.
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

      id = R.id.iv_back_five_second;
      ImageView ivBackFiveSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivBackFiveSecond == null) {
        break missingId;
      }

      id = R.id.iv_back_section;
      ImageView ivBackSection = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSection == null) {
        break missingId;
      }

      id = R.id.iv_next_five_second;
      ImageView ivNextFiveSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivNextFiveSecond == null) {
        break missingId;
      }

      id = R.id.iv_next_section;
      ImageView ivNextSection = ViewBindings.findChildViewById(rootView, id);
      if (ivNextSection == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      BLLinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_controller;
      LinearLayout llController = ViewBindings.findChildViewById(rootView, id);
      if (llController == null) {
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

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.small_close;
      ImageView smallClose = ViewBindings.findChildViewById(rootView, id);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.start;
      ENPlayView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_time_slash;
      TextView tvTimeSlash = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSlash == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null, so every @NonNull field of the
      // new binding holds a view; the cast of rootView to RelativeLayout happens here, after the
      // searches.
      return new VideoAnalysisEventLayoutStandardBinding((RelativeLayout) rootView, back, backTiny,
          current, drawBoard, ivBackFiveSecond, ivBackSection, ivNextFiveSecond, ivNextSection,
          ivPlay, layoutBottom, layoutTop, llController, loading, lockScreen, progress, smallClose,
          start, surfaceContainer, thumb, title, total, tvTimeSlash);
    }
    // Example: if every child up to lock_screen is present but progress is not, id equals
    // R.id.progress here and the exception text ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
