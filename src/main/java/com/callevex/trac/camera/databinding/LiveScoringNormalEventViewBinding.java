/*
 * Gives typed access to eight child views of the live_scoring_normal_event_view layout. inflate
 * adds the layout's content to a caller-supplied parent and then binds against that parent. bind
 * can also be called alone on any view whose subtree already holds these views. A binding is only
 * built once every lookup succeeds; otherwise bind throws before any instance exists, so every
 * public field of a constructed binding is non-null.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.MyToucheRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveScoringNormalEventViewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. When reached through inflate this is the caller's parent, so it
   * may contain views beyond those from this layout.
   */
  @NonNull
  private final View rootView;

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
  public final BLTextView tvPauseEnglishState;

  @NonNull
  public final TextView tvPauseState;

  private LiveScoringNormalEventViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clAttachRoot, @NonNull ConstraintLayout clMisplayRoot,
      @NonNull BLConstraintLayout clPauseController, @NonNull BLConstraintLayout clVoice,
      @NonNull MyToucheRecyclerView rvAttackEvent, @NonNull MyToucheRecyclerView rvMisplayEvent,
      @NonNull BLTextView tvPauseEnglishState, @NonNull TextView tvPauseState) {
    this.rootView = rootView;
    this.clAttachRoot = clAttachRoot;
    this.clMisplayRoot = clMisplayRoot;
    this.clPauseController = clPauseController;
    this.clVoice = clVoice;
    this.rvAttackEvent = rvAttackEvent;
    this.rvMisplayEvent = rvMisplayEvent;
    this.tvPauseEnglishState = tvPauseEnglishState;
    this.tvPauseState = tvPauseState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveScoringNormalEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before anything is inflated, because the
    // parent is both the inflation target and the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. Its return value is
    // ignored because bind searches from parent itself.
    inflater.inflate(R.layout.live_scoring_normal_event_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LiveScoringNormalEventViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // id always holds the id being tried, so after a break it names the first missing child in
    // this order. Example: if cl_attach_root is found but cl_misplay_root is not, the message
    // names cl_misplay_root and the remaining six ids are never looked up.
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

      id = R.id.tv_pause_english_state;
      BLTextView tvPauseEnglishState = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseEnglishState == null) {
        break missingId;
      }

      id = R.id.tv_pause_state;
      TextView tvPauseState = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseState == null) {
        break missingId;
      }

      return new LiveScoringNormalEventViewBinding((View) rootView, clAttachRoot, clMisplayRoot,
          clPauseController, clVoice, rvAttackEvent, rvMisplayEvent, tvPauseEnglishState,
          tvPauseState);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
