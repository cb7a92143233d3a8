/*
 * Binds item_time_type, a LinearLayout root holding a TextView and a WrapContentRecyclerView.
 * inflate builds the tree and passes it to bind. bind looks up both children, builds the binding
 * when both exist, and otherwise throws naming the first one absent.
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
import com.callevex.trac.camera.view.WrapContentRecyclerView;

public final class ItemTimeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapContentRecyclerView rvMatch;

  @NonNull
  public final TextView tvMatchTime;

  private ItemTimeTypeBinding(@NonNull LinearLayout rootView,
      @NonNull WrapContentRecyclerView rvMatch, @NonNull TextView tvMatchTime) {
    this.rootView = rootView;
    this.rvMatch = rvMatch;
    this.tvMatchTime = tvMatchTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the method returns the item root rather than the parent. attachToParent
    // true then needs a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.item_time_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeTypeBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its id.
    int id;
    // Lookups run rv_match first, then tv_match_time. If only tv_match_time is missing, id is
    // R.id.tv_match_time at the break and the message names it.
    missingId: {
      id = R.id.rv_match;
      WrapContentRecyclerView rvMatch = ViewBindings.findChildViewById(rootView, id);
      if (rvMatch == null) {
        break missingId;
      }

      id = R.id.tv_match_time;
      TextView tvMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ItemTimeTypeBinding((LinearLayout) rootView, rvMatch, tvMatchTime);
    }
    // id here is always the id of the lookup that failed, resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
