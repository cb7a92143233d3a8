/*
 * Binds the football_event_item layout, whose LinearLayout root holds an ImageView, a
 * LinearLayout, a MediumBoldTextView and a plain View. bind finds the four children in order and
 * throws a NullPointerException naming the first id it cannot find. inflate only creates the tree
 * and calls bind.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.common.view.MediumBoldTextView;
import com.callevex.trac.camera.R;

public final class FootballEventItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llEventName;

  /**
   * Declared as MediumBoldTextView, so the view under tv_event_name must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final MediumBoldTextView tvEventName;

  /**
   * Declared as a plain View, so a view of any class carrying the id view_line satisfies the
   * lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; bind supplies every argument after checking each one for null.
   */
  private FootballEventItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llEventName, @NonNull MediumBoldTextView tvEventName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llEventName = llEventName;
    this.tvEventName = tvEventName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from the root's XML attributes yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so the layout's own root is returned; parent, when given, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.football_event_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballEventItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The order is iv_arrow, ll_event_name, tv_event_name, view_line; the first null breaks out
    // with id still set to that view.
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
      MediumBoldTextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has passed.
      return new FootballEventItemBinding((LinearLayout) rootView, ivArrow, llEventName,
          tvEventName, viewLine);
    }
    // The resource name, of the form package:id/view_line, tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
