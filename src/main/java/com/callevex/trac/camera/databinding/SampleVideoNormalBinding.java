/*
 * Holds typed references to the views of the sample_video_normal layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands its top view to bind. bind finds all eighteen required children by id and passes them to
 * the private constructor, together with the root cast to RelativeLayout. If any child is absent,
 * bind throws instead of returning a partly filled binding, so every public field of a returned
 * instance is non-null.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.CoverDrawBoard;

import androidx.viewbinding.ViewBinding;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public final class SampleVideoNormalBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind requires it to be a RelativeLayout.
   */
  private final RelativeLayout rootView;

  /**
   * Each public field from here on is filled in bind from the descendant with the matching id, and
   * is final, so it keeps pointing at the view found at bind time.
   */
  public final ImageView back;

  public final ImageView backTiny;

  public final TextView current;

  /**
   * Typed as the app's CoverDrawBoard, so the layout's view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  public final CoverDrawBoard drawNormalBoard;

  public final ImageView fullscreen;

  public final BLLinearLayout layoutBottom;

  public final LinearLayout layoutTop;

  public final ENDownloadView loading;

  public final ImageView lockScreen;

  public final RelativeLayout previewLayout;

  public final SeekBar progress;

  public final ImageView smallClose;

  public final ENPlayView start;

  public final FrameLayout surfaceContainer;

  public final RelativeLayout thumb;

  public final TextView title;

  public final TextView total;

  public final TextView tvPlaySpeed;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private SampleVideoNormalBinding(RelativeLayout rootView, ImageView back,
      ImageView backTiny, TextView current, CoverDrawBoard drawNormalBoard,
      ImageView fullscreen, BLLinearLayout layoutBottom,
      LinearLayout layoutTop, ENDownloadView loading, ImageView lockScreen,
      RelativeLayout previewLayout, SeekBar progress,
      ImageView smallClose, ENPlayView start, FrameLayout surfaceContainer,
      RelativeLayout thumb, TextView title, TextView total,
      TextView tvPlaySpeed) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.current = current;
    this.drawNormalBoard = drawNormalBoard;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.previewLayout = previewLayout;
    this.progress = progress;
    this.smallClose = smallClose;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
    this.tvPlaySpeed = tvPlaySpeed;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container until someone adds it.
   */
  public static SampleVideoNormalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate while asking for no attach lets the parent supply layout parameters
   * for the root. The view is then added by hand only when attachToParent is true, so parent must
   * be non-null in that case.
   */
  public static SampleVideoNormalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sample_video_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the required ids, including one inflated elsewhere.
   * Lookups run in field order and stop at the first failure, so only one missing id is reported
   * even if several are absent.
   */
  public static SampleVideoNormalBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported below.
    int id;
    missingId: {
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

      id = R.id.draw_normal_board;
      CoverDrawBoard drawNormalBoard = ViewBindings.findChildViewById(rootView, id);
      if (drawNormalBoard == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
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

      // The root cast throws ClassCastException if the view passed in is not a RelativeLayout,
      // even after every child was found.
      return new SampleVideoNormalBinding((RelativeLayout) rootView, back, backTiny, current,
          drawNormalBoard, fullscreen, layoutBottom, layoutTop, loading, lockScreen, previewLayout,
          progress, smallClose, start, surfaceContainer, thumb, title, total, tvPlaySpeed);
    }
    // id still holds the id whose lookup failed, because each step assigns it before searching.
    // getResourceName turns it into the full package:type/name form used in the message, for
    // example ending in id/back when the back view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
