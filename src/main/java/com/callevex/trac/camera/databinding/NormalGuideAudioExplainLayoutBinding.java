/*
 * Binds normal_guide_audio_explain_layout, a ConstraintLayout root with two ImageViews and a
 * BLTextView. inflate creates the tree and passes it to bind. bind resolves the three children in
 * a fixed order and either builds the binding or throws a NullPointerException naming the first id
 * not found.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

public final class NormalGuideAudioExplainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudioCircle;

  @NonNull
  public final ImageView ivAudioGuide;

  @NonNull
  public final BLTextView tvKnow;

  private NormalGuideAudioExplainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAudioCircle, @NonNull ImageView ivAudioGuide,
      @NonNull BLTextView tvKnow) {
    this.rootView = rootView;
    this.ivAudioCircle = ivAudioCircle;
    this.ivAudioGuide = ivAudioGuide;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalGuideAudioExplainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalGuideAudioExplainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the result is this layout's root, not the
    // parent. A later manual addView attaches it, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.normal_guide_audio_explain_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalGuideAudioExplainLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its id.
    int id;
    // If iv_audio_guide is absent, iv_audio_circle is found first, id is left at
    // R.id.iv_audio_guide, the break skips the return, and tv_know is never looked up.
    missingId: {
      id = R.id.iv_audio_circle;
      ImageView ivAudioCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioCircle == null) {
        break missingId;
      }

      id = R.id.iv_audio_guide;
      ImageView ivAudioGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioGuide == null) {
        break missingId;
      }

      // The lookup result is cast to the declared type; a tv_know view that is not a BLTextView
      // throws ClassCastException at this assignment rather than being reported as missing.
      id = R.id.tv_know;
      BLTextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new NormalGuideAudioExplainLayoutBinding((ConstraintLayout) rootView, ivAudioCircle,
          ivAudioGuide, tvKnow);
    }
    // Only a break reaches this line; the numeric id is mapped back to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
