/*
 * Binds the item_tab_match_video_collect_score layout, whose BLConstraintLayout root holds a
 * single required BLTextView. inflate creates the view tree and passes it to bind. bind looks up
 * tv_text and either builds the binding or throws a NullPointerException naming the id.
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

public final class ItemTabMatchVideoCollectScoreBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLTextView tvText;

  private ItemTabMatchVideoCollectScoreBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabMatchVideoCollectScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabMatchVideoCollectScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so attaching is left to this method; when attachToParent
    // is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_tab_match_video_collect_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabMatchVideoCollectScoreBinding bind(@NonNull View rootView) {
    // Each id is assigned before its lookup so that a missing view can be reported by name.
    int id;
    // With one lookup, the only id ever reported is tv_text, and only when the root has no child
    // with that id.
    missingId: {
      id = R.id.tv_text;
      BLTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Casting requires a BLConstraintLayout root; any other type throws ClassCastException.
      return new ItemTabMatchVideoCollectScoreBinding((BLConstraintLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
