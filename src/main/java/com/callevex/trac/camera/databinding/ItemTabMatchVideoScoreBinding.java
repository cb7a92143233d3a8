/*
 * Binds the item_tab_match_video_score layout, exposing its BLConstraintLayout root plus two
 * BLTextViews, tv_badge and tv_text. Inflation goes through bind, which resolves tv_badge then
 * tv_text and returns a binding only when both exist. Otherwise a NullPointerException names the
 * first missing id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTabMatchVideoScoreBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLTextView tvBadge;

  @NonNull
  public final BLTextView tvText;

  private ItemTabMatchVideoScoreBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLTextView tvBadge, @NonNull BLTextView tvText) {
    this.rootView = rootView;
    this.tvBadge = tvBadge;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabMatchVideoScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabMatchVideoScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the single addView below is what attaches the root, once,
    // when attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tab_match_video_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabMatchVideoScoreBinding bind(@NonNull View rootView) {
    // Each id is assigned before its lookup so that a missing view can be reported by name.
    int id;
    // If tv_badge exists but tv_text does not, id ends as R.id.tv_text and the throw reports it.
    missingId: {
      id = R.id.tv_badge;
      BLTextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_text;
      BLTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Requires the root to be a BLConstraintLayout; other types throw ClassCastException at this
      // cast.
      return new ItemTabMatchVideoScoreBinding((BLConstraintLayout) rootView, tvBadge, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
