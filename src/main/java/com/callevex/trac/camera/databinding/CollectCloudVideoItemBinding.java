/*
 * Wraps the collect_cloud_video_item layout so a caller gets its cover image, AI state label,
 * description and name views as fields instead of searching the tree. Both inflate overloads build
 * the tree and pass its root to bind. bind resolves every child by id and calls the private
 * constructor, which is the only way an instance is made. Each field is therefore non-null once an
 * instance exists.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CollectCloudVideoItemBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a BLConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final BLTextView tvOpenAiState;

  @NonNull
  public final TextView tvVideoDescription;

  @NonNull
  public final TextView tvVideoName;

  private CollectCloudVideoItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivVideoCover, @NonNull BLTextView tvOpenAiState,
      @NonNull TextView tvVideoDescription, @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.tvOpenAiState = tvOpenAiState;
    this.tvVideoDescription = tvVideoDescription;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectCloudVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectCloudVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so with attachToParent true the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.collect_cloud_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectCloudVideoItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order. If both iv_video_cover and tv_video_name are absent, the
      // message names only iv_video_cover.
      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.tv_open_ai_state;
      BLTextView tvOpenAiState = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAiState == null) {
        break missingId;
      }

      id = R.id.tv_video_description;
      TextView tvVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDescription == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a BLConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CollectCloudVideoItemBinding((BLConstraintLayout) rootView, ivVideoCover,
          tvOpenAiState, tvVideoDescription, tvVideoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
