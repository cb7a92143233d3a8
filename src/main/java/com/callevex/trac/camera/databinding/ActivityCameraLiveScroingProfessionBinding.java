/*
 * Binds the views of layout activity_camera_live_scroing_profession to typed final fields. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up sixteen views
 * by id, each under its declared type, and hands them with the root to the private constructor. It
 * stops at the first id it cannot find and throws, so a binding object exists only when every view
 * is present. getRoot then gives the root back so the screen can install it as its content.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.player.CameraLiveScoringPlayerView;
import com.callevex.trac.camera.view.ChooseNewTeamNumView;
import com.callevex.trac.camera.view.LiveScoringDeviceInfoView;
import com.callevex.trac.camera.view.LiveScoringNormalEventView;
import com.callevex.trac.camera.view.MyToucheRecyclerView;

public final class ActivityCameraLiveScroingProfessionBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveScoringDeviceInfoView cameraDeviceView;

  /**
   * The left and right pickers share one type and differ only by id (choose_team_num_left versus
   * choose_team_num_right), so swapping the ids in the layout swaps them with no error.
   */
  @NonNull
  public final ChooseNewTeamNumView chooseTeamNumLeft;

  @NonNull
  public final ChooseNewTeamNumView chooseTeamNumRight;

  @NonNull
  public final BLRelativeLayout flSwitchScoreModel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSectionNoStartDisplay;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final BLLinearLayout llEnd;

  @NonNull
  public final BLLinearLayout llRepeatConnectCamera;

  @NonNull
  public final BLLinearLayout llShootEvent;

  @NonNull
  public final LiveScoringNormalEventView normalEventView;

  /**
   * Comes from player_view; like every public field it is non-null once bind returns, so callers
   * need no null checks.
   */
  @NonNull
  public final CameraLiveScoringPlayerView playerView;

  @NonNull
  public final MyToucheRecyclerView rvShootEvent;

  @NonNull
  public final RichText tvScoreModel;

  @NonNull
  public final BLTextView tvStartAudioExplain;

  /**
   * Declared as a plain View, so any view class carrying view_top_line satisfies the lookup.
   */
  @NonNull
  public final View viewTopLine;

  /**
   * Private so that bind is the only path to an instance, which keeps every field checked before
   * use.
   */
  private ActivityCameraLiveScroingProfessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveScoringDeviceInfoView cameraDeviceView,
      @NonNull ChooseNewTeamNumView chooseTeamNumLeft,
      @NonNull ChooseNewTeamNumView chooseTeamNumRight,
      @NonNull BLRelativeLayout flSwitchScoreModel, @NonNull ImageView ivBack,
      @NonNull ImageView ivSectionNoStartDisplay, @NonNull LinearLayout llBottom,
      @NonNull BLLinearLayout llEnd, @NonNull BLLinearLayout llRepeatConnectCamera,
      @NonNull BLLinearLayout llShootEvent, @NonNull LiveScoringNormalEventView normalEventView,
      @NonNull CameraLiveScoringPlayerView playerView, @NonNull MyToucheRecyclerView rvShootEvent,
      @NonNull RichText tvScoreModel, @NonNull BLTextView tvStartAudioExplain,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.cameraDeviceView = cameraDeviceView;
    this.chooseTeamNumLeft = chooseTeamNumLeft;
    this.chooseTeamNumRight = chooseTeamNumRight;
    this.flSwitchScoreModel = flSwitchScoreModel;
    this.ivBack = ivBack;
    this.ivSectionNoStartDisplay = ivSectionNoStartDisplay;
    this.llBottom = llBottom;
    this.llEnd = llEnd;
    this.llRepeatConnectCamera = llRepeatConnectCamera;
    this.llShootEvent = llShootEvent;
    this.normalEventView = normalEventView;
    this.playerView = playerView;
    this.rvShootEvent = rvShootEvent;
    this.tvScoreModel = tvScoreModel;
    this.tvStartAudioExplain = tvStartAudioExplain;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root-level layout attributes have nothing to resolve against, and
   * the view stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityCameraLiveScroingProfessionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraLiveScroingProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself; a given parent only supplies
    // layout params, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_camera_live_scroing_profession, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraLiveScroingProfessionBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it is exactly the id that failed.
    int id;
    // A break leaves this labeled block past the return and lands on the throw below.
    missingId: {
      // Checks run in field order and only the first miss is reported: if both iv_back and ll_end
      // are absent, iv_back is named because it is checked earlier.
      id = R.id.camera_device_view;
      LiveScoringDeviceInfoView cameraDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (cameraDeviceView == null) {
        break missingId;
      }

      id = R.id.choose_team_num_left;
      ChooseNewTeamNumView chooseTeamNumLeft = ViewBindings.findChildViewById(rootView, id);
      if (chooseTeamNumLeft == null) {
        break missingId;
      }

      id = R.id.choose_team_num_right;
      ChooseNewTeamNumView chooseTeamNumRight = ViewBindings.findChildViewById(rootView, id);
      if (chooseTeamNumRight == null) {
        break missingId;
      }

      id = R.id.fl_switch_score_model;
      BLRelativeLayout flSwitchScoreModel = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchScoreModel == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_section_no_start_display;
      ImageView ivSectionNoStartDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivSectionNoStartDisplay == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_end;
      BLLinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.ll_repeat_connect_camera;
      BLLinearLayout llRepeatConnectCamera = ViewBindings.findChildViewById(rootView, id);
      if (llRepeatConnectCamera == null) {
        break missingId;
      }

      id = R.id.ll_shoot_event;
      BLLinearLayout llShootEvent = ViewBindings.findChildViewById(rootView, id);
      if (llShootEvent == null) {
        break missingId;
      }

      id = R.id.normal_event_view;
      LiveScoringNormalEventView normalEventView = ViewBindings.findChildViewById(rootView, id);
      if (normalEventView == null) {
        break missingId;
      }

      id = R.id.player_view;
      // A view with this id but of another class fails the implied cast with ClassCastException
      // rather than the missing-view error.
      CameraLiveScoringPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rv_shoot_event;
      MyToucheRecyclerView rvShootEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvShootEvent == null) {
        break missingId;
      }

      id = R.id.tv_score_model;
      RichText tvScoreModel = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreModel == null) {
        break missingId;
      }

      id = R.id.tv_start_audio_explain;
      BLTextView tvStartAudioExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAudioExplain == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen lookups pass; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityCameraLiveScroingProfessionBinding((ConstraintLayout) rootView,
          cameraDeviceView, chooseTeamNumLeft, chooseTeamNumRight, flSwitchScoreModel, ivBack,
          ivSectionNoStartDisplay, llBottom, llEnd, llRepeatConnectCamera, llShootEvent,
          normalEventView, playerView, rvShootEvent, tvScoreModel, tvStartAudioExplain,
          viewTopLine);
    }
    // Gives the full resource name, for example "com.callevex.trac.camera:id/iv_back" when iv_back is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
