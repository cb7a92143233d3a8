/*
 * Binds the views of the camera_look_back_player_view layout to typed fields, so callers can reach
 * them without repeated lookups. Either inflate overload creates the view tree and hands its root
 * to bind. bind finds fifteen child views by ID, one at a time, and passes them with the
 * ConstraintLayout root to the private constructor. A binding exists only once every child has
 * been found; otherwise bind throws and returns nothing. All fields are final and set once, so a
 * binding keeps pointing at the views of this one tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.CoverDrawBoard;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.codeest.enviews.ENDownloadView;

public final class CameraLookBackPlayerViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView current;

  /**
   * Declared as CoverDrawBoard rather than View, so callers can use that class's own methods
   * without casting. bind relies on the view under R.id.draw_board being of that type.
   */
  @NonNull
  public final CoverDrawBoard drawBoard;

  @NonNull
  public final ImageView ivBackSecond;

  @NonNull
  public final ImageView ivCenterTimeArrow;

  @NonNull
  public final ImageView ivNewStart;

  @NonNull
  public final ImageView ivNextSecond;

  @NonNull
  public final BLLinearLayout layoutBottom;

  @NonNull
  public final LinearLayout llCenterTime;

  @NonNull
  public final LinearLayout llController;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvCenterTime;

  @NonNull
  public final TextView tvTimeSlash;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument for
   * null first.
   */
  private CameraLookBackPlayerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView current, @NonNull CoverDrawBoard drawBoard, @NonNull ImageView ivBackSecond,
      @NonNull ImageView ivCenterTimeArrow, @NonNull ImageView ivNewStart,
      @NonNull ImageView ivNextSecond, @NonNull BLLinearLayout layoutBottom,
      @NonNull LinearLayout llCenterTime, @NonNull LinearLayout llController,
      @NonNull ENDownloadView loading, @NonNull SeekBar progress,
      @NonNull RelativeLayout surfaceContainer, @NonNull TextView total,
      @NonNull TextView tvCenterTime, @NonNull TextView tvTimeSlash) {
    this.rootView = rootView;
    this.current = current;
    this.drawBoard = drawBoard;
    this.ivBackSecond = ivBackSecond;
    this.ivCenterTimeArrow = ivCenterTimeArrow;
    this.ivNewStart = ivNewStart;
    this.ivNextSecond = ivNextSecond;
    this.layoutBottom = layoutBottom;
    this.llCenterTime = llCenterTime;
    this.llController = llController;
    this.loading = loading;
    this.progress = progress;
    this.surfaceContainer = surfaceContainer;
    this.total = total;
    this.tvCenterTime = tvCenterTime;
    this.tvTimeSlash = tvTimeSlash;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, narrowing the View return type of
   * the ViewBinding interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_width and layout_height of the XML root are not turned
   * into layout params here.
   */
  @NonNull
  public static CameraLookBackPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView is
   * called on it.
   */
  @NonNull
  public static CameraLookBackPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params for the root. Attaching by
    // hand below means the returned view is this layout's own root, not the parent, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.camera_look_back_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is absent.
   */
  @NonNull
  public static CameraLookBackPlayerViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was missing.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the exception;
    // completing the block returns a binding.
    missingId: {
      id = R.id.current;
      // findChildViewById searches the root's descendants, so the root itself never matches; a
      // null means no view with this ID exists under it.
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.draw_board;
      CoverDrawBoard drawBoard = ViewBindings.findChildViewById(rootView, id);
      if (drawBoard == null) {
        break missingId;
      }

      id = R.id.iv_back_second;
      ImageView ivBackSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSecond == null) {
        break missingId;
      }

      id = R.id.iv_center_time_arrow;
      ImageView ivCenterTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterTimeArrow == null) {
        break missingId;
      }

      id = R.id.iv_new_start;
      ImageView ivNewStart = ViewBindings.findChildViewById(rootView, id);
      if (ivNewStart == null) {
        break missingId;
      }

      id = R.id.iv_next_second;
      ImageView ivNextSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivNextSecond == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      BLLinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.ll_center_time;
      LinearLayout llCenterTime = ViewBindings.findChildViewById(rootView, id);
      if (llCenterTime == null) {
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

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_center_time;
      TextView tvCenterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTime == null) {
        break missingId;
      }

      id = R.id.tv_time_slash;
      TextView tvTimeSlash = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSlash == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CameraLookBackPlayerViewBinding((ConstraintLayout) rootView, current, drawBoard,
          ivBackSecond, ivCenterTimeArrow, ivNewStart, ivNextSecond, layoutBottom, llCenterTime,
          llController, loading, progress, surfaceContainer, total, tvCenterTime, tvTimeSlash);
    }
    // getResourceName gives a package:type/entry string, so a missing draw_board yields a message
    // ending in id/draw_board. When several views are missing, only the first in lookup order is
    // reported; draw_board, for example, is named before loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
