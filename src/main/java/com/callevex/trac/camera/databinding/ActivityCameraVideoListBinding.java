/*
 * Gives typed access to the views of the activity_camera_video_list layout: a ConstraintLayout
 * root with six required children. Both inflate overloads inflate that layout and delegate to
 * bind. bind looks up the children in declaration order and builds the instance only when all of
 * them are found; otherwise it throws, naming the first missing id. The resulting fields are final
 * and set once by the private constructor.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLButton;
import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCameraVideoListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object passed to bind, after a cast to ConstraintLayout
   * that throws if the layout's top element has another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLButton btnDelete;

  @NonNull
  public final BLConstraintLayout clTop;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final RecyclerView rvCameraVideo;

  @NonNull
  public final TextView tvOrganizeTeamName;

  @NonNull
  public final TextView tvOrganizeTeamTitle;

  private ActivityCameraVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLButton btnDelete, @NonNull BLConstraintLayout clTop,
      @NonNull FrameLayout flDelete, @NonNull RecyclerView rvCameraVideo,
      @NonNull TextView tvOrganizeTeamName, @NonNull TextView tvOrganizeTeamTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.clTop = clTop;
    this.flDelete = flDelete;
    this.rvCameraVideo = rvCameraVideo;
    this.tvOrganizeTeamName = tvOrganizeTeamName;
    this.tvOrganizeTeamTitle = tvOrganizeTeamTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it only uses parent for layout params. The root is
    // then added by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraVideoListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookup order decides which id the error reports. If both btn_delete and cl_top were
      // absent, only btn_delete would be named, because the first failed lookup breaks out.
      id = R.id.btn_delete;
      BLButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cl_top;
      BLConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.rv_camera_video;
      RecyclerView rvCameraVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvCameraVideo == null) {
        break missingId;
      }

      id = R.id.tv_organize_team_name;
      TextView tvOrganizeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizeTeamName == null) {
        break missingId;
      }

      id = R.id.tv_organize_team_title;
      TextView tvOrganizeTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizeTeamTitle == null) {
        break missingId;
      }

      // All six views are resolved here. The root cast throws ClassCastException if the layout's
      // top element is not a ConstraintLayout.
      return new ActivityCameraVideoListBinding((ConstraintLayout) rootView, btnDelete, clTop,
          flDelete, rvCameraVideo, tvOrganizeTeamName, tvOrganizeTeamTitle);
    }
    // id still holds the last id tried, which is the one whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
