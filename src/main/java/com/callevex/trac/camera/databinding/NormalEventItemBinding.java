/*
 * Wraps the normal_event_item layout in a binding that holds its LinearLayout root, the TextView
 * tvEventName and the plain View viewLine. Both inflate overloads build the view tree and then
 * call bind. bind also works on a tree inflated elsewhere. It resolves each child once, so the
 * public fields never change after construction and none of them is null.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class NormalEventItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final View viewLine;

  private NormalEventItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEventName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvEventName = tvEventName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, inflate returns the layout's own root rather than the
    // parent, and the parent still supplies layout params. Attaching is then done by hand, which
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.normal_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalEventItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_event_name;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new NormalEventItemBinding((LinearLayout) rootView, tvEventName, viewLine);
    }
    // id still holds the lookup that failed. If tv_event_name is present but view_line is not, the
    // message ends with the name of view_line in package:id/view_line form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
