/*
 * Binds the activity_edit_cloud_video_detail layout. inflate creates the view tree without
 * attaching it, optionally adds it to a parent, and then calls bind. bind resolves seven required
 * child views by id into final public fields. If an id is absent, bind stops at the first one in
 * its lookup order and throws a NullPointerException naming that resource; otherwise it casts the
 * root to ConstraintLayout and returns a new holder.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.common.view.NormalTitleView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.InputTeamInfoView;

public final class ActivityEditCloudVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final FrameLayout flBottom;

  /**
   * inputVideoDesc and inputVideoTitle share the type InputTeamInfoView and are told apart only by
   * the ids input_video_desc and input_video_title.
   */
  @NonNull
  public final InputTeamInfoView inputVideoDesc;

  @NonNull
  public final InputTeamInfoView inputVideoTitle;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final TextView tvVideoInfo;

  @NonNull
  public final TextView tvVideoInfoTitle;

  private ActivityEditCloudVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpload, @NonNull FrameLayout flBottom,
      @NonNull InputTeamInfoView inputVideoDesc, @NonNull InputTeamInfoView inputVideoTitle,
      @NonNull NormalTitleView titleView, @NonNull TextView tvVideoInfo,
      @NonNull TextView tvVideoInfoTitle) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.flBottom = flBottom;
    this.inputVideoDesc = inputVideoDesc;
    this.inputVideoTitle = inputVideoTitle;
    this.titleView = titleView;
    this.tvVideoInfo = tvVideoInfo;
    this.tvVideoInfoTitle = tvVideoInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCloudVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCloudVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This false is fixed whatever attachToParent says, so bind always receives the layout's own
    // root. Attaching happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_cloud_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCloudVideoDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step sets id before it searches, so the code after the block can name whichever view
    // was not found. A found view leaves the block only through the return.
    missingId: {
      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.input_video_desc;
      InputTeamInfoView inputVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (inputVideoDesc == null) {
        break missingId;
      }

      id = R.id.input_video_title;
      InputTeamInfoView inputVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputVideoTitle == null) {
        break missingId;
      }

      id = R.id.title_view;
      // A view under title_view that is not a NormalTitleView fails at this assignment with a
      // ClassCastException.
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_video_info;
      TextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_video_info_title;
      TextView tvVideoInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfoTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. For any other root,
      // bind fails here, after all seven lookups have succeeded.
      return new ActivityEditCloudVideoDetailBinding((ConstraintLayout) rootView, btnUpload,
          flBottom, inputVideoDesc, inputVideoTitle, titleView, tvVideoInfo, tvVideoInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
