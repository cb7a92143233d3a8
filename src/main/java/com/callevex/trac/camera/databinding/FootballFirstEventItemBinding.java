/*
 * Binds the football_first_event_item layout. It uses the same three ids as
 * FootballEventItemBinding (iv_arrow, ll_event_name and tv_event_name) but types tvEventName as a
 * plain TextView and has no view_line. bind resolves them in that order and reports the first
 * missing one through a NullPointerException.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class FootballFirstEventItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llEventName;

  /**
   * Typed as TextView, so any TextView subclass under tv_event_name is accepted.
   */
  @NonNull
  public final TextView tvEventName;

  /**
   * Private; only bind calls it, once all three children are found.
   */
  private FootballFirstEventItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llEventName,
      @NonNull TextView tvEventName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llEventName = llEventName;
    this.tvEventName = tvEventName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballFirstEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballFirstEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below, so this call returns the layout's own root, with parent used
    // only for layout params.
    View root = inflater.inflate(R.layout.football_first_event_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballFirstEventItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks out of this block, and the code after it reports the id it was looking
    // for.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_event_name;
      LinearLayout llEventName = ViewBindings.findChildViewById(rootView, id);
      if (llEventName == null) {
        break missingId;
      }

      id = R.id.tv_event_name;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FootballFirstEventItemBinding((LinearLayout) rootView, ivArrow, llEventName,
          tvEventName);
    }
    // The name comes back in the form package:id/iv_arrow, so the message names the view instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
