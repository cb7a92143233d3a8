/*
 * Inflates or wraps the football_second_event_popupwindow layout and keeps typed references to its
 * two RecyclerViews and its BLTextView. Both inflate overloads end in bind, which finds every
 * required view or throws. An instance therefore exists only when all views were found. getRoot
 * returns the top FrameLayout, so callers can use it as content or attach it elsewhere.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

public final class FootballSecondEventPopupwindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView rvFirstEventList;

  @NonNull
  public final RecyclerView rvSecondEventList;

  @NonNull
  public final BLTextView tvEventSortName;

  private FootballSecondEventPopupwindowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout root, @NonNull RecyclerView rvFirstEventList,
      @NonNull RecyclerView rvSecondEventList, @NonNull BLTextView tvEventSortName) {
    this.rootView = rootView;
    this.root = root;
    this.rvFirstEventList = rvFirstEventList;
    this.rvSecondEventList = rvSecondEventList;
    this.tvEventSortName = tvEventSortName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballSecondEventPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballSecondEventPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params; attaching happens by
    // hand below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.football_second_event_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballSecondEventPopupwindowBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException, not the missing-view message.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.rv_first_event_list;
      RecyclerView rvFirstEventList = ViewBindings.findChildViewById(rootView, id);
      if (rvFirstEventList == null) {
        break missingId;
      }

      id = R.id.rv_second_event_list;
      RecyclerView rvSecondEventList = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondEventList == null) {
        break missingId;
      }

      id = R.id.tv_event_sort_name;
      BLTextView tvEventSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventSortName == null) {
        break missingId;
      }

      // Lookups run in field order, so if rv_second_event_list and tv_event_sort_name are both
      // missing, id still holds the second list's id and only that name is reported.
      return new FootballSecondEventPopupwindowBinding((FrameLayout) rootView, root, rvFirstEventList,
          rvSecondEventList, tvEventSortName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
