/*
 * Binds a player layout made of an event player view, a custom seek bar and an optional image
 * view. inflate creates the view detached, may add it to parent, and always ends in bind. bind
 * looks up iv_expand without requiring it, then requires the seek bar and the player view in that
 * order.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.player.VideoAnalysisEventPlayerView;
import com.callevex.trac.camera.view.CloudVideoAnalysisSeekBar;

public final class VideoAnalysisSeekbarEventPlayerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when the root has no child with ID iv_expand, so callers must check it before use.
   */
  @Nullable
  public final ImageView ivExpand;

  @NonNull
  public final CloudVideoAnalysisSeekBar playerSeekbar;

  @NonNull
  public final VideoAnalysisEventPlayerView playerView;

  private VideoAnalysisSeekbarEventPlayerViewBinding(@NonNull View rootView,
      @Nullable ImageView ivExpand, @NonNull CloudVideoAnalysisSeekBar playerSeekbar,
      @NonNull VideoAnalysisEventPlayerView playerView) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.playerSeekbar = playerSeekbar;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAnalysisSeekbarEventPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAnalysisSeekbarEventPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_analysis_seekbar_event_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAnalysisSeekbarEventPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The expand button is optional in this layout
      id = R.id.iv_expand;
      // A null result is stored as is, and id is overwritten on the next line, so a missing
      // iv_expand can never be the ID named in the exception.
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);

      id = R.id.player_seekbar;
      CloudVideoAnalysisSeekBar playerSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekbar == null) {
        break missingId;
      }

      id = R.id.player_view;
      VideoAnalysisEventPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // rootView is passed without a cast, so this binding accepts any View as its root.
      return new VideoAnalysisSeekbarEventPlayerViewBinding(rootView, ivExpand, playerSeekbar,
          playerView);
    }
    // Example: with iv_expand and player_view present but player_seekbar absent, the break happens
    // at the seek bar check and the message names player_seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
