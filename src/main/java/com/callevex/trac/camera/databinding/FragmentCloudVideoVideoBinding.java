/*
 * Binds the fragment_cloud_video_video layout, whose root is a NestedScrollView holding a
 * MatchVideoView child. bind looks up that single child and throws with its resource name if it is
 * absent; otherwise it returns a binding.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.activity.match.detail.video.MatchVideoView;

public final class FragmentCloudVideoVideoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MatchVideoView viewMatchVideo;

  private FragmentCloudVideoVideoBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView scrollView, @NonNull MatchVideoView viewMatchVideo) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.viewMatchVideo = viewMatchVideo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudVideoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudVideoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cloud_video_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudVideoVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // scrollView is the root itself, cast instead of searched for, because findChildViewById
      // looks only below rootView; scrollView and getRoot() therefore return the same object.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // The only lookup that can fail, so it is the only ID the exception below can name.
      id = R.id.view_match_video;
      MatchVideoView viewMatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewMatchVideo == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as scrollView.
      return new FragmentCloudVideoVideoBinding((NestedScrollView) rootView, scrollView,
          viewMatchVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
