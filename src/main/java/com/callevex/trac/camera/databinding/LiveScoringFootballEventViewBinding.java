/*
 * Binds the live_scoring_football_event_view layout to its ConstraintLayout root and ten required
 * children: container layouts, two MyToucheRecyclerView lists and four text views. inflate builds
 * the tree and hands it to bind. bind looks each id up beneath the root in a fixed order and
 * constructs the binding only when all ten are present. Otherwise it throws an exception that
 * names the first missing id. The fields are final, so the view references do not change after
 * construction.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.callevex.common.view.MediumBoldTextView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.MyToucheRecyclerView;

public final class LiveScoringFootballEventViewBinding implements ViewBinding {
  /**
   * The root is private and exposed by getRoot. The root itself is typed as ConstraintLayout,
   * while several children are bound with their own layout classes.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAttachRoot;

  @NonNull
  public final ConstraintLayout clMisplayRoot;

  @NonNull
  public final BLConstraintLayout clPauseController;

  @NonNull
  public final BLConstraintLayout clVoice;

  @NonNull
  public final MyToucheRecyclerView rvAttackEvent;

  @NonNull
  public final MyToucheRecyclerView rvMisplayEvent;

  @NonNull
  public final BLTextView tvLeftEventDisplay;

  @NonNull
  public final BLTextView tvPauseEnglishState;

  @NonNull
  public final MediumBoldTextView tvPauseState;

  @NonNull
  public final BLTextView tvRightEventDisplay;

  /**
   * The constructor is private, so every instance comes from bind after all ten views have been
   * confirmed non-null.
   */
  private LiveScoringFootballEventViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAttachRoot, @NonNull ConstraintLayout clMisplayRoot,
      @NonNull BLConstraintLayout clPauseController, @NonNull BLConstraintLayout clVoice,
      @NonNull MyToucheRecyclerView rvAttackEvent, @NonNull MyToucheRecyclerView rvMisplayEvent,
      @NonNull BLTextView tvLeftEventDisplay, @NonNull BLTextView tvPauseEnglishState,
      @NonNull MediumBoldTextView tvPauseState, @NonNull BLTextView tvRightEventDisplay) {
    this.rootView = rootView;
    this.clAttachRoot = clAttachRoot;
    this.clMisplayRoot = clMisplayRoot;
    this.clPauseController = clPauseController;
    this.clVoice = clVoice;
    this.rvAttackEvent = rvAttackEvent;
    this.rvMisplayEvent = rvMisplayEvent;
    this.tvLeftEventDisplay = tvLeftEventDisplay;
    this.tvPauseEnglishState = tvPauseEnglishState;
    this.tvPauseState = tvPauseState;
    this.tvRightEventDisplay = tvRightEventDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root receives no layout params from its layout_ attributes and
   * remains detached for the caller to add.
   */
  @NonNull
  public static LiveScoringFootballEventViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveScoringFootballEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's own top view. When
    // attachToParent is true, the single addView call below does the attaching.
    View root = inflater.inflate(R.layout.live_scoring_football_event_view, parent, false);
    // This path calls addView on parent, so it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveScoringFootballEventViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block acts as a shared exit: each null lookup breaks to the throw with id naming
    // that view. Lookups stop at the first gap, so with cl_voice and tv_pause_state both absent,
    // only cl_voice is reported.
    missingId: {
      id = R.id.cl_attach_root;
      ConstraintLayout clAttachRoot = ViewBindings.findChildViewById(rootView, id);
      if (clAttachRoot == null) {
        break missingId;
      }

      id = R.id.cl_misplay_root;
      ConstraintLayout clMisplayRoot = ViewBindings.findChildViewById(rootView, id);
      if (clMisplayRoot == null) {
        break missingId;
      }

      id = R.id.cl_pause_controller;
      BLConstraintLayout clPauseController = ViewBindings.findChildViewById(rootView, id);
      if (clPauseController == null) {
        break missingId;
      }

      id = R.id.cl_voice;
      BLConstraintLayout clVoice = ViewBindings.findChildViewById(rootView, id);
      if (clVoice == null) {
        break missingId;
      }

      // The declared MyToucheRecyclerView type drives the generic lookup. A view of another class
      // under rv_attack_event makes this assignment throw ClassCastException instead of returning
      // null.
      id = R.id.rv_attack_event;
      MyToucheRecyclerView rvAttackEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvAttackEvent == null) {
        break missingId;
      }

      id = R.id.rv_misplay_event;
      MyToucheRecyclerView rvMisplayEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvMisplayEvent == null) {
        break missingId;
      }

      id = R.id.tv_left_event_display;
      BLTextView tvLeftEventDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftEventDisplay == null) {
        break missingId;
      }

      id = R.id.tv_pause_english_state;
      BLTextView tvPauseEnglishState = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseEnglishState == null) {
        break missingId;
      }

      id = R.id.tv_pause_state;
      MediumBoldTextView tvPauseState = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseState == null) {
        break missingId;
      }

      id = R.id.tv_right_event_display;
      BLTextView tvRightEventDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvRightEventDisplay == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout. If it is not,
      // ClassCastException is thrown here even though every child lookup succeeded.
      return new LiveScoringFootballEventViewBinding((ConstraintLayout) rootView, clAttachRoot,
          clMisplayRoot, clPauseController, clVoice, rvAttackEvent, rvMisplayEvent,
          tvLeftEventDisplay, tvPauseEnglishState, tvPauseState, tvRightEventDisplay);
    }
    // This line is reached only by break. For example, a missing tv_right_event_display, which is
    // the last lookup, still reports a name of the form package:id/tv_right_event_display.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
