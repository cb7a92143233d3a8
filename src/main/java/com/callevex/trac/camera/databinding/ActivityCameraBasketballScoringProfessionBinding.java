/*
 * Binds the views of the basketball scoring layout to typed final fields so an activity can reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root straight to bind. bind
 * resolves each of the nineteen required children by resource ID in a fixed order and builds the
 * holder only when every lookup succeeds; otherwise it throws, naming the first ID it could not
 * find. The fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.callevex.trac.camera.view.SpeechRecognitionBbScoringEventView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCameraBasketballScoringProfessionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * whatever root it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveScoringDeviceInfoView cameraDeviceView;

  @NonNull
  public final ChooseNewTeamNumView chooseTeamNumLeft;

  @NonNull
  public final ChooseNewTeamNumView chooseTeamNumRight;

  @NonNull
  public final BLRelativeLayout flSwitchScoreModel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivGuideTriangle;

  @NonNull
  public final ConstraintLayout ivSectionNoStartDisplay;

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

  @NonNull
  public final CameraLiveScoringPlayerView playerView;

  @NonNull
  public final MyToucheRecyclerView rvShootEvent;

  @NonNull
  public final SpeechRecognitionBbScoringEventView speechScoreEventView;

  @NonNull
  public final BLTextView tvGuideContent;

  @NonNull
  public final RichText tvScoreModel;

  @NonNull
  public final BLTextView tvStartAudioExplain;

  @NonNull
  public final View viewTopLine;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores them.
   */
  private ActivityCameraBasketballScoringProfessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveScoringDeviceInfoView cameraDeviceView,
      @NonNull ChooseNewTeamNumView chooseTeamNumLeft,
      @NonNull ChooseNewTeamNumView chooseTeamNumRight,
      @NonNull BLRelativeLayout flSwitchScoreModel, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivGuideTriangle,
      @NonNull ConstraintLayout ivSectionNoStartDisplay, @NonNull LinearLayout llBottom,
      @NonNull BLLinearLayout llEnd, @NonNull BLLinearLayout llRepeatConnectCamera,
      @NonNull BLLinearLayout llShootEvent, @NonNull LiveScoringNormalEventView normalEventView,
      @NonNull CameraLiveScoringPlayerView playerView, @NonNull MyToucheRecyclerView rvShootEvent,
      @NonNull SpeechRecognitionBbScoringEventView speechScoreEventView,
      @NonNull BLTextView tvGuideContent, @NonNull RichText tvScoreModel,
      @NonNull BLTextView tvStartAudioExplain, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.cameraDeviceView = cameraDeviceView;
    this.chooseTeamNumLeft = chooseTeamNumLeft;
    this.chooseTeamNumRight = chooseTeamNumRight;
    this.flSwitchScoreModel = flSwitchScoreModel;
    this.ivBack = ivBack;
    this.ivGuideTriangle = ivGuideTriangle;
    this.ivSectionNoStartDisplay = ivSectionNoStartDisplay;
    this.llBottom = llBottom;
    this.llEnd = llEnd;
    this.llRepeatConnectCamera = llRepeatConnectCamera;
    this.llShootEvent = llShootEvent;
    this.normalEventView = normalEventView;
    this.playerView = playerView;
    this.rvShootEvent = rvShootEvent;
    this.speechScoreEventView = speechScoreEventView;
    this.tvGuideContent = tvGuideContent;
    this.tvScoreModel = tvScoreModel;
    this.tvStartAudioExplain = tvStartAudioExplain;
    this.viewTopLine = viewTopLine;
  }

  /**
   * Returns the same root view that bind received; all the public child fields sit somewhere
   * beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBasketballScoringProfessionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes from the XML are not applied; use the three-argument form when a parent's
    // params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBasketballScoringProfessionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the parent only supplies layout params; attaching is done
    // separately below because inflating with attach set to true returns the parent instead of the
    // layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_camera_basketball_scoring_profession, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException, so
    // callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBasketballScoringProfessionBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so that, after a break, the code below the block
    // knows which view was missing.
    int id;
    // Each lookup breaks out of this labeled block on the first null, skipping the remaining
    // lookups and the constructor; for example, if ll_end is absent the block exits with id equal
    // to R.id.ll_end, and the ten lookups after it never run.
    missingId: {
      id = R.id.camera_device_view;
      // findChildViewById searches the root's descendants rather than the root itself; the cast
      // throws ClassCastException if a view with this ID exists but is of a different class.
      LiveScoringDeviceInfoView cameraDeviceView = (LiveScoringDeviceInfoView) ViewBindings.findChildViewById(rootView, id);
      if (cameraDeviceView == null) {
        break missingId;
      }

      id = R.id.choose_team_num_left;
      ChooseNewTeamNumView chooseTeamNumLeft = (ChooseNewTeamNumView) ViewBindings.findChildViewById(rootView, id);
      if (chooseTeamNumLeft == null) {
        break missingId;
      }

      id = R.id.choose_team_num_right;
      ChooseNewTeamNumView chooseTeamNumRight = (ChooseNewTeamNumView) ViewBindings.findChildViewById(rootView, id);
      if (chooseTeamNumRight == null) {
        break missingId;
      }

      id = R.id.fl_switch_score_model;
      BLRelativeLayout flSwitchScoreModel = (BLRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSwitchScoreModel == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_guide_triangle;
      AppCompatImageView ivGuideTriangle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGuideTriangle == null) {
        break missingId;
      }

      id = R.id.iv_section_no_start_display;
      ConstraintLayout ivSectionNoStartDisplay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivSectionNoStartDisplay == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_end;
      BLLinearLayout llEnd = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.ll_repeat_connect_camera;
      BLLinearLayout llRepeatConnectCamera = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRepeatConnectCamera == null) {
        break missingId;
      }

      id = R.id.ll_shoot_event;
      BLLinearLayout llShootEvent = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShootEvent == null) {
        break missingId;
      }

      id = R.id.normal_event_view;
      LiveScoringNormalEventView normalEventView = (LiveScoringNormalEventView) ViewBindings.findChildViewById(rootView, id);
      if (normalEventView == null) {
        break missingId;
      }

      id = R.id.player_view;
      CameraLiveScoringPlayerView playerView = (CameraLiveScoringPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rv_shoot_event;
      MyToucheRecyclerView rvShootEvent = (MyToucheRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvShootEvent == null) {
        break missingId;
      }

      id = R.id.speech_score_event_view;
      SpeechRecognitionBbScoringEventView speechScoreEventView = (SpeechRecognitionBbScoringEventView) ViewBindings.findChildViewById(rootView, id);
      if (speechScoreEventView == null) {
        break missingId;
      }

      id = R.id.tv_guide_content;
      BLTextView tvGuideContent = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuideContent == null) {
        break missingId;
      }

      id = R.id.tv_score_model;
      RichText tvScoreModel = (RichText) ViewBindings.findChildViewById(rootView, id);
      if (tvScoreModel == null) {
        break missingId;
      }

      id = R.id.tv_start_audio_explain;
      BLTextView tvStartAudioExplain = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartAudioExplain == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      // No cast is needed because the field is declared as plain View, so a view of any class
      // carrying this ID is accepted.
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the cast of the root still
      // throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivityCameraBasketballScoringProfessionBinding((ConstraintLayout) rootView,
          cameraDeviceView, chooseTeamNumLeft, chooseTeamNumRight, flSwitchScoreModel, ivBack,
          ivGuideTriangle, ivSectionNoStartDisplay, llBottom, llEnd, llRepeatConnectCamera,
          llShootEvent, normalEventView, playerView, rvShootEvent, speechScoreEventView,
          tvGuideContent, tvScoreModel, tvStartAudioExplain, viewTopLine);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into the package:type/entry form, e.g. ending in id/ll_end, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required view fail at bind time, rather than later
    // when a null field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
