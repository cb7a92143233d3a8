/*
 * Binds the views of the football scoring layout to typed final fields, mirroring the basketball
 * binding but with football-specific team selectors and event views and without the shoot-event
 * container and list. Both inflate methods inflate the layout detached and then delegate to bind,
 * which can also be called on a root that was inflated elsewhere. bind looks up the seventeen
 * required children in a fixed order and constructs the holder only if all are present; the first
 * missing ID stops the search and is reported in the thrown exception. Field values never change
 * after construction.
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
import com.callevex.trac.camera.view.ChooseFootBallTeamNumView;
import com.callevex.trac.camera.view.LiveScoringDeviceInfoView;
import com.callevex.trac.camera.view.LiveScoringFootballEventView;
import com.callevex.trac.camera.view.SpeechRecognitionFbScoringEventView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCameraFootballScroingProfessionBinding implements ViewBinding {
  /**
   * Private, with getRoot as its only accessor; declared as ConstraintLayout because bind casts
   * the incoming root to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveScoringDeviceInfoView cameraDeviceView;

  @NonNull
  public final ChooseFootBallTeamNumView chooseTeamNumLeft;

  @NonNull
  public final ChooseFootBallTeamNumView chooseTeamNumRight;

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
  public final LiveScoringFootballEventView normalEventView;

  @NonNull
  public final CameraLiveScoringPlayerView playerView;

  @NonNull
  public final SpeechRecognitionFbScoringEventView speechScoreEventView;

  @NonNull
  public final BLTextView tvGuideContent;

  @NonNull
  public final RichText tvScoreModel;

  @NonNull
  public final BLTextView tvStartAudioExplain;

  @NonNull
  public final View viewTopLine;

  private ActivityCameraFootballScroingProfessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveScoringDeviceInfoView cameraDeviceView,
      @NonNull ChooseFootBallTeamNumView chooseTeamNumLeft,
      @NonNull ChooseFootBallTeamNumView chooseTeamNumRight,
      @NonNull BLRelativeLayout flSwitchScoreModel, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivGuideTriangle,
      @NonNull ConstraintLayout ivSectionNoStartDisplay, @NonNull LinearLayout llBottom,
      @NonNull BLLinearLayout llEnd, @NonNull BLLinearLayout llRepeatConnectCamera,
      @NonNull LiveScoringFootballEventView normalEventView,
      @NonNull CameraLiveScoringPlayerView playerView,
      @NonNull SpeechRecognitionFbScoringEventView speechScoreEventView,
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
    this.normalEventView = normalEventView;
    this.playerView = playerView;
    this.speechScoreEventView = speechScoreEventView;
    this.tvGuideContent = tvGuideContent;
    this.tvScoreModel = tvScoreModel;
    this.tvStartAudioExplain = tvStartAudioExplain;
    this.viewTopLine = viewTopLine;
  }

  /**
   * Gives back the root handed to bind; every public field refers to a descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraFootballScroingProfessionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the layout root receives no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraFootballScroingProfessionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach fixed at false lets the parent provide layout params while the
    // method still gets back the layout root, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_camera_football_scroing_profession, parent, false);
    // Attaching happens only after a successful inflate; a true flag combined with a null parent
    // makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only once the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCameraFootballScroingProfessionBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; after a break it identifies the missing view for the
    // exception message.
    int id;
    // Any null lookup breaks out of this block and skips everything after it; for example, if
    // player_view is missing, id is left as R.id.player_view and the five lookups that follow it
    // are not performed.
    missingId: {
      id = R.id.camera_device_view;
      // Matches descendants of the root only; a view that has this ID but a different class makes
      // the cast throw ClassCastException instead of reaching the null check.
      LiveScoringDeviceInfoView cameraDeviceView = (LiveScoringDeviceInfoView) ViewBindings.findChildViewById(rootView, id);
      if (cameraDeviceView == null) {
        break missingId;
      }

      id = R.id.choose_team_num_left;
      ChooseFootBallTeamNumView chooseTeamNumLeft = (ChooseFootBallTeamNumView) ViewBindings.findChildViewById(rootView, id);
      if (chooseTeamNumLeft == null) {
        break missingId;
      }

      id = R.id.choose_team_num_right;
      ChooseFootBallTeamNumView chooseTeamNumRight = (ChooseFootBallTeamNumView) ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.normal_event_view;
      LiveScoringFootballEventView normalEventView = (LiveScoringFootballEventView) ViewBindings.findChildViewById(rootView, id);
      if (normalEventView == null) {
        break missingId;
      }

      id = R.id.player_view;
      CameraLiveScoringPlayerView playerView = (CameraLiveScoringPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.speech_score_event_view;
      SpeechRecognitionFbScoringEventView speechScoreEventView = (SpeechRecognitionFbScoringEventView) ViewBindings.findChildViewById(rootView, id);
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
      // The field is plain View, so no cast is done and any view class with this ID passes.
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeeded; if the root passed to bind is not a
      // ConstraintLayout, the cast throws ClassCastException here.
      return new ActivityCameraFootballScroingProfessionBinding((ConstraintLayout) rootView,
          cameraDeviceView, chooseTeamNumLeft, chooseTeamNumRight, flSwitchScoreModel, ivBack,
          ivGuideTriangle, ivSectionNoStartDisplay, llBottom, llEnd, llRepeatConnectCamera,
          normalEventView, playerView, speechScoreEventView, tvGuideContent, tvScoreModel,
          tvStartAudioExplain, viewTopLine);
    }
    // Only reachable through a break, so id names the first view not found; getResourceName
    // renders it as package:type/entry, for instance ending in id/player_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
