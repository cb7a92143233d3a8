/*
 * Wraps the fragment_match_detail_video layout, exposing a video RecyclerView and an empty-state
 * text view under a LinearLayout root. inflate builds the tree and passes it to bind. bind finds
 * both children, throws on the first one missing, and otherwise builds the binding. Only
 * references are kept, so switching between the list and the empty text is left to callers.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMatchDetailVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final AppCompatTextView tvNoData;

  private FragmentMatchDetailVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVideo, @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.rvVideo = rvVideo;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while a given parent still sets layout params;
    // attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_match_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchDetailVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id names the lookup in progress, so a break reports that view: if rv_video is missing,
    // tv_no_data is never searched and the message names rv_video.
    missingId: {
      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a non-LinearLayout root throws
      // ClassCastException.
      return new FragmentMatchDetailVideoBinding((LinearLayout) rootView, rvVideo, tvNoData);
    }
    // Converts the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
