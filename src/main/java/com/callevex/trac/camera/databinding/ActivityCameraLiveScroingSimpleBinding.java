/*
 * Binds the activity_camera_live_scroing_simple layout to fifteen typed view fields plus its
 * ConstraintLayout root. The inflate overloads inflate the layout and then call bind, and bind can
 * also be called on a tree inflated elsewhere. bind finds each required view by id, fails fast
 * with a NullPointerException naming the first one missing, and only then builds the binding
 * through the private constructor. The fields are final, so a binding keeps referring to one view
 * tree for its whole life.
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
import com.noober.background.view.BLView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.player.CameraLiveScoringPlayerView;
import com.callevex.trac.camera.view.LiveRecordSimpleScoreView;
import com.callevex.trac.camera.view.LiveScoringDeviceInfoView;

@SuppressWarnings("unused")
public final class ActivityCameraLiveScroingSimpleBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout; every field below is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The home and away score views share the LiveRecordSimpleScoreView type, and only their ids
   * (away_score_view, home_score_view) tell them apart.
   */
  @NonNull
  public final LiveRecordSimpleScoreView awayScoreView;

  @NonNull
  public final LiveScoringDeviceInfoView cameraDeviceView;

  @NonNull
  public final BLRelativeLayout flSwitchScoreModel;

  @NonNull
  public final LiveRecordSimpleScoreView homeScoreView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAwayLine;

  @NonNull
  public final BLLinearLayout llEnd;

  @NonNull
  public final LinearLayout llHomeLine;

  @NonNull
  public final BLLinearLayout llRepeatConnectCamera;

  @NonNull
  public final CameraLiveScoringPlayerView playerView;

  @NonNull
  public final RichText tvScoreModel;

  @NonNull
  public final BLTextView tvStartAudioExplain;

  @NonNull
  public final BLView viewLeftHomeColor;

  @NonNull
  public final BLView viewRightAwayColor;

  @NonNull
  public final View viewTopLine;

  private ActivityCameraLiveScroingSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveRecordSimpleScoreView awayScoreView,
      @NonNull LiveScoringDeviceInfoView cameraDeviceView,
      @NonNull BLRelativeLayout flSwitchScoreModel,
      @NonNull LiveRecordSimpleScoreView homeScoreView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAwayLine, @NonNull BLLinearLayout llEnd,
      @NonNull LinearLayout llHomeLine, @NonNull BLLinearLayout llRepeatConnectCamera,
      @NonNull CameraLiveScoringPlayerView playerView, @NonNull RichText tvScoreModel,
      @NonNull BLTextView tvStartAudioExplain, @NonNull BLView viewLeftHomeColor,
      @NonNull BLView viewRightAwayColor, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.awayScoreView = awayScoreView;
    this.cameraDeviceView = cameraDeviceView;
    this.flSwitchScoreModel = flSwitchScoreModel;
    this.homeScoreView = homeScoreView;
    this.ivBack = ivBack;
    this.llAwayLine = llAwayLine;
    this.llEnd = llEnd;
    this.llHomeLine = llHomeLine;
    this.llRepeatConnectCamera = llRepeatConnectCamera;
    this.playerView = playerView;
    this.tvScoreModel = tvScoreModel;
    this.tvStartAudioExplain = tvStartAudioExplain;
    this.viewLeftHomeColor = viewLeftHomeColor;
    this.viewRightAwayColor = viewRightAwayColor;
    this.viewTopLine = viewTopLine;
  }

  /**
   * Hands back the root given to bind. Putting it on screen shows the whole bound layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent layout params and is not attached. The caller
   * places getRoot() itself.
   */
  @NonNull
  public static ActivityCameraLiveScroingSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is kept false even when a parent is given, because a true value would make the
   * inflater return the parent instead of the layout root that bind expects. The parent still
   * supplies layout params. When attachToParent is true, the parent must be non-null for addView
   * to succeed.
   */
  @NonNull
  public static ActivityCameraLiveScroingSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera_live_scroing_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout that contains every id checked below. Lookups
   * stop at the first one that fails.
   */
  @NonNull
  public static ActivityCameraLiveScroingSimpleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names exactly the lookup that
      // returned null.
      id = R.id.away_score_view;
      LiveRecordSimpleScoreView awayScoreView = ViewBindings.findChildViewById(rootView, id);
      if (awayScoreView == null) {
        break missingId;
      }

      id = R.id.camera_device_view;
      LiveScoringDeviceInfoView cameraDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (cameraDeviceView == null) {
        break missingId;
      }

      id = R.id.fl_switch_score_model;
      BLRelativeLayout flSwitchScoreModel = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchScoreModel == null) {
        break missingId;
      }

      id = R.id.home_score_view;
      LiveRecordSimpleScoreView homeScoreView = ViewBindings.findChildViewById(rootView, id);
      if (homeScoreView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_away_line;
      LinearLayout llAwayLine = ViewBindings.findChildViewById(rootView, id);
      if (llAwayLine == null) {
        break missingId;
      }

      id = R.id.ll_end;
      BLLinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.ll_home_line;
      LinearLayout llHomeLine = ViewBindings.findChildViewById(rootView, id);
      if (llHomeLine == null) {
        break missingId;
      }

      id = R.id.ll_repeat_connect_camera;
      BLLinearLayout llRepeatConnectCamera = ViewBindings.findChildViewById(rootView, id);
      if (llRepeatConnectCamera == null) {
        break missingId;
      }

      id = R.id.player_view;
      CameraLiveScoringPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv_score_model;
      // Example: if the ten views before tv_score_model were found but this one is missing, the
      // block exits with id equal to R.id.tv_score_model, and the later views are never looked up.
      RichText tvScoreModel = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreModel == null) {
        break missingId;
      }

      id = R.id.tv_start_audio_explain;
      BLTextView tvStartAudioExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAudioExplain == null) {
        break missingId;
      }

      id = R.id.view_left_home_color;
      BLView viewLeftHomeColor = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftHomeColor == null) {
        break missingId;
      }

      id = R.id.view_right_away_color;
      BLView viewRightAwayColor = ViewBindings.findChildViewById(rootView, id);
      if (viewRightAwayColor == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Only reached once all fifteen views were found. The cast to ConstraintLayout assumes the
      // layout's root element has that type.
      return new ActivityCameraLiveScroingSimpleBinding((ConstraintLayout) rootView, awayScoreView,
          cameraDeviceView, flSwitchScoreModel, homeScoreView, ivBack, llAwayLine, llEnd,
          llHomeLine, llRepeatConnectCamera, playerView, tvScoreModel, tvStartAudioExplain,
          viewLeftHomeColor, viewRightAwayColor, viewTopLine);
    }
    // Only reached after a break. The numeric id is turned into its resource name so the message
    // says which view is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
