/*
 * Binds the activity_team_check layout, rooted in a ConstraintLayout, to three typed fields: a
 * SmartRefreshLayout, a RecyclerView and a text view. inflate creates the tree and passes it to
 * bind. bind looks up the three ids in order, stops at the first one missing and reports it in a
 * NullPointerException, and otherwise builds the instance through the private constructor.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityTeamCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * SmartRefreshLayout comes from an external refresh library. bind still requires it under
   * refresh_layout like any other child.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCheck;

  @NonNull
  public final AppCompatTextView tvNoSubscribe;

  private ActivityTeamCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCheck,
      @NonNull AppCompatTextView tvNoSubscribe) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvCheck = rvCheck;
    this.tvNoSubscribe = tvNoSubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView runs after inflation, so the root is already in the
    // parent when bind runs and stays there if bind throws.
    View root = inflater.inflate(R.layout.activity_team_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Example: if refresh_layout is present but rv_check is absent, the break fires with id equal
    // to R.id.rv_check, and tv_no_subscribe is never checked.
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_check;
      RecyclerView rvCheck = ViewBindings.findChildViewById(rootView, id);
      if (rvCheck == null) {
        break missingId;
      }

      id = R.id.tv_no_subscribe;
      AppCompatTextView tvNoSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSubscribe == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three lookups succeeded, so a
      // root of another type fails with ClassCastException at this point.
      return new ActivityTeamCheckBinding((ConstraintLayout) rootView, refreshLayout, rvCheck,
          tvNoSubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
