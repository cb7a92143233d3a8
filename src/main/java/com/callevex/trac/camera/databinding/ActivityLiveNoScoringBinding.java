/*
 * Wraps the activity_live_no_scoring layout, whose root is a MySwipeRefreshLayout, and exposes
 * thirteen descendant views as final typed fields. inflate produces the tree and passes it to
 * bind, which resolves each id below the root, and the private constructor stores the results.
 * Twelve of the thirteen views are required: the first one that is absent aborts binding with a
 * NullPointerException naming its id. cl_player alone is looked up without a check, so its field
 * may be null and callers must test it before use.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.player.playmanager.CameraPreviewPlayerView;
import com.callevex.trac.camera.view.CameraDeviceInfoView;
import com.callevex.trac.camera.view.MySwipeRefreshLayout;
import com.callevex.trac.camera.view.StartAudioRecordImageView;

public final class ActivityLiveNoScoringBinding implements ViewBinding {
  /**
   * The root's declared type matches the cast in bind, so the layout's top element must be a
   * MySwipeRefreshLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final BLTextView btnEndGame;

  @NonNull
  public final BLTextView btnEndLive;

  @NonNull
  public final CameraDeviceInfoView cameraDeviceInfoView;

  /**
   * bind stores whatever the cl_player lookup returns, including null, so every use of this field
   * needs a null check.
   */
  @Nullable
  public final ConstraintLayout clPlayer;

  @NonNull
  public final StartAudioRecordImageView ivAudioExplain;

  @NonNull
  public final BLLinearLayout llEditMember;

  @NonNull
  public final BLLinearLayout llLiveCtrl;

  @NonNull
  public final BLTextView tvAudioExplainState;

  @NonNull
  public final BLTextView tvDisconnectCamera;

  @NonNull
  public final TextView tvDisconnectCameraDisplay;

  @NonNull
  public final TextView tvEndRecordFriendlyDisplay;

  @NonNull
  public final BLTextView tvLookBack;

  @NonNull
  public final CameraPreviewPlayerView videoPlayer;

  /**
   * Only clPlayer may arrive as null; all other arguments have already passed bind's null checks.
   */
  private ActivityLiveNoScoringBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull BLTextView btnEndGame, @NonNull BLTextView btnEndLive,
      @NonNull CameraDeviceInfoView cameraDeviceInfoView, @Nullable ConstraintLayout clPlayer,
      @NonNull StartAudioRecordImageView ivAudioExplain, @NonNull BLLinearLayout llEditMember,
      @NonNull BLLinearLayout llLiveCtrl, @NonNull BLTextView tvAudioExplainState,
      @NonNull BLTextView tvDisconnectCamera, @NonNull TextView tvDisconnectCameraDisplay,
      @NonNull TextView tvEndRecordFriendlyDisplay, @NonNull BLTextView tvLookBack,
      @NonNull CameraPreviewPlayerView videoPlayer) {
    this.rootView = rootView;
    this.btnEndGame = btnEndGame;
    this.btnEndLive = btnEndLive;
    this.cameraDeviceInfoView = cameraDeviceInfoView;
    this.clPlayer = clPlayer;
    this.ivAudioExplain = ivAudioExplain;
    this.llEditMember = llEditMember;
    this.llLiveCtrl = llLiveCtrl;
    this.tvAudioExplainState = tvAudioExplainState;
    this.tvDisconnectCamera = tvDisconnectCamera;
    this.tvDisconnectCameraDisplay = tvDisconnectCameraDisplay;
    this.tvEndRecordFriendlyDisplay = tvEndRecordFriendlyDisplay;
    this.tvLookBack = tvLookBack;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveNoScoringBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no generated layout params for the root, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveNoScoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the layout root itself rather than the
    // parent. Any attaching is done manually afterwards.
    View root = inflater.inflate(R.layout.activity_live_no_scoring, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveNoScoringBinding bind(@NonNull View rootView) {
    // The optional cl_player lookup does not update id, so id always holds the most recent
    // required id, which is the one that failed when a break occurs.
    int id;
    missingId: {
      id = R.id.btn_end_game;
      BLTextView btnEndGame = ViewBindings.findChildViewById(rootView, id);
      if (btnEndGame == null) {
        break missingId;
      }

      id = R.id.btn_end_live;
      BLTextView btnEndLive = ViewBindings.findChildViewById(rootView, id);
      if (btnEndLive == null) {
        break missingId;
      }

      id = R.id.camera_device_info_view;
      CameraDeviceInfoView cameraDeviceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (cameraDeviceInfoView == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant, so no null check.
      ConstraintLayout clPlayer = ViewBindings.findChildViewById(rootView, R.id.cl_player);

      id = R.id.iv_audio_explain;
      StartAudioRecordImageView ivAudioExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioExplain == null) {
        break missingId;
      }

      id = R.id.ll_edit_member;
      BLLinearLayout llEditMember = ViewBindings.findChildViewById(rootView, id);
      if (llEditMember == null) {
        break missingId;
      }

      id = R.id.ll_live_ctrl;
      BLLinearLayout llLiveCtrl = ViewBindings.findChildViewById(rootView, id);
      if (llLiveCtrl == null) {
        break missingId;
      }

      id = R.id.tv_audio_explain_state;
      BLTextView tvAudioExplainState = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioExplainState == null) {
        break missingId;
      }

      id = R.id.tv_disconnect_camera;
      BLTextView tvDisconnectCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnectCamera == null) {
        break missingId;
      }

      id = R.id.tv_disconnect_camera_display;
      TextView tvDisconnectCameraDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnectCameraDisplay == null) {
        break missingId;
      }

      id = R.id.tv_end_record_friendly_display;
      TextView tvEndRecordFriendlyDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvEndRecordFriendlyDisplay == null) {
        break missingId;
      }

      id = R.id.tv_look_back;
      BLTextView tvLookBack = ViewBindings.findChildViewById(rootView, id);
      if (tvLookBack == null) {
        break missingId;
      }

      id = R.id.video_player;
      CameraPreviewPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Runs only when all twelve required views were found. clPlayer is passed through even if
      // null, and the cast throws ClassCastException if the root is not a MySwipeRefreshLayout.
      return new ActivityLiveNoScoringBinding((MySwipeRefreshLayout) rootView, btnEndGame,
          btnEndLive, cameraDeviceInfoView, clPlayer, ivAudioExplain, llEditMember, llLiveCtrl,
          tvAudioExplainState, tvDisconnectCamera, tvDisconnectCameraDisplay,
          tvEndRecordFriendlyDisplay, tvLookBack, videoPlayer);
    }
    // Turns the failing id into its package:type/entry resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
