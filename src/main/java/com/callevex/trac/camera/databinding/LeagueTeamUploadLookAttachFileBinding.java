/*
 * Gives typed access to the league_team_upload_look_attach_file layout: a ConstraintLayout root
 * with the fl_bottom FrameLayout, the rv_attach_files RecyclerView and two texts. inflate builds
 * the tree and passes its root to bind, which looks up the four children in order, throws on the
 * first absent one naming its ID, and otherwise stores them with the root.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.common.view.MediumBoldTextView;
import com.callevex.trac.camera.R;

public final class LeagueTeamUploadLookAttachFileBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Found by lookup like the other children, so fl_bottom must exist inside the layout; it is the
   * first ID checked.
   */
  public final FrameLayout flBottom;

  public final RecyclerView rvAttachFiles;

  public final MediumBoldTextView tvLookUploadTitle;

  public final TextView tvUpload;

  private LeagueTeamUploadLookAttachFileBinding(ConstraintLayout rootView,
      FrameLayout flBottom, RecyclerView rvAttachFiles,
      MediumBoldTextView tvLookUploadTitle, TextView tvUpload) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.rvAttachFiles = rvAttachFiles;
    this.tvLookUploadTitle = tvLookUploadTitle;
    this.tvUpload = tvUpload;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LeagueTeamUploadLookAttachFileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LeagueTeamUploadLookAttachFileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach off keeps the returned view the layout root; passing parent still gives that root
    // parent-based layout params, and addView attaches it afterwards if asked.
    View root = inflater.inflate(R.layout.league_team_upload_look_attach_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LeagueTeamUploadLookAttachFileBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.rv_attach_files;
      // A view with this ID that is not a RecyclerView throws ClassCastException at this
      // assignment, before the null check.
      RecyclerView rvAttachFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachFiles == null) {
        break missingId;
      }

      id = R.id.tv_look_upload_title;
      MediumBoldTextView tvLookUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLookUploadTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      return new LeagueTeamUploadLookAttachFileBinding((ConstraintLayout) rootView, flBottom,
          rvAttachFiles, tvLookUploadTitle, tvUpload);
    }
    // id holds whichever of the four lookups failed; e.g. with only tv_upload absent, the message
    // ends in id/tv_upload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
