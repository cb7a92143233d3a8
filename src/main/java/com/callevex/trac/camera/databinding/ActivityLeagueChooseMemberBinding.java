/*
 * Binds the choose-member layout: a confirm button, a bottom FrameLayout and a RecyclerView of
 * members under a ConstraintLayout root. inflate builds the tree and hands it to bind, which looks
 * up the three children in order, throws on the first one absent and passes the rest to the
 * private constructor.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class ActivityLeagueChooseMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final FrameLayout flBottom;

  /**
   * Bound as is; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView rvMember;

  private ActivityLeagueChooseMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSure, @NonNull FrameLayout flBottom, @NonNull RecyclerView rvMember) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.flBottom = flBottom;
    this.rvMember = rvMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeagueChooseMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeagueChooseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the ConstraintLayout root is returned; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_league_choose_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeagueChooseMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails only after all
      // three lookups succeed.
      return new ActivityLeagueChooseMemberBinding((ConstraintLayout) rootView, btnSure, flBottom,
          rvMember);
    }
    // Names the first absent view, e.g. one ending in id/btn_sure if the button is gone, whether
    // or not the other two exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
