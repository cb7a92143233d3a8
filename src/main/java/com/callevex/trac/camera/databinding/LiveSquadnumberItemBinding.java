/*
 * Maps the live_squadnumber_item layout onto a binding: a LinearLayout root with a TextView for
 * the squad number and a plain View called viewLine. Inflation runs unattached, the view is
 * optionally added to the parent, and then bind resolves the two children in order, throwing on
 * the first one that is absent.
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

public final class LiveSquadnumberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSquadNumber;

  @NonNull
  public final View viewLine;

  private LiveSquadnumberItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSquadNumber, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvSquadNumber = tvSquadNumber;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSquadnumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSquadnumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching happens
    // separately.
    View root = inflater.inflate(R.layout.live_squadnumber_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSquadnumberItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so the failure path names the view that broke out. With
    // tv_squad_number present and view_line absent, the message names view_line.
    missingId: {
      id = R.id.tv_squad_number;
      TextView tvSquadNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadNumber == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so any widget class carrying this ID satisfies the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LiveSquadnumberItemBinding((LinearLayout) rootView, tvSquadNumber, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
