/*
 * Gives typed access to the league_member_info_item layout, whose LinearLayout root holds rv_data,
 * tv_empty and tv_title. inflate builds the tree and hands its root to bind, which fills the
 * fields and throws on the first absent child.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.WrapContentRecyclerView;

public final class LeagueMemberInfoItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root itself rather than by a child
   * lookup, so it is never reported as absent.
   */
  public final LinearLayout llCoachRoot;

  public final WrapContentRecyclerView rvData;

  public final TextView tvEmpty;

  public final TextView tvTitle;

  private LeagueMemberInfoItemBinding(LinearLayout rootView,
      LinearLayout llCoachRoot, WrapContentRecyclerView rvData,
      TextView tvEmpty, TextView tvTitle) {
    this.rootView = rootView;
    this.llCoachRoot = llCoachRoot;
    this.rvData = rvData;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LeagueMemberInfoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LeagueMemberInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays off so inflate returns the layout root, not parent; addView does the attaching,
    // and throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.league_member_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LeagueMemberInfoItemBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child is
      // looked up.
      LinearLayout llCoachRoot = (LinearLayout) rootView;

      id = R.id.rv_data;
      // The result is cast to the declared type, so a view with this ID of another class throws
      // ClassCastException instead of reaching the null check.
      WrapContentRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LeagueMemberInfoItemBinding((LinearLayout) rootView, llCoachRoot, rvData, tvEmpty,
          tvTitle);
    }
    // id still holds the failed lookup; with only tv_title absent, the message ends in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
