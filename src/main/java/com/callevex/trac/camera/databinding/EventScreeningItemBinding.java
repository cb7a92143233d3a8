/*
 * Binds the event_screening_item layout, whose BLLinearLayout root holds a check image and three
 * text views. The inflate overloads build the tree and pass its root to bind. bind finds the four
 * children in declaration order and throws a NullPointerException naming the first absent id;
 * otherwise it casts the root and stores everything in final fields.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

public final class EventScreeningItemBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvGameResultInfo;

  @NonNull
  public final TextView tvGameTeamInfo;

  @NonNull
  public final TextView tvGameTime;

  /**
   * Private; bind is the only caller, and it passes the children in the order it looked them up.
   */
  private EventScreeningItemBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvGameResultInfo, @NonNull TextView tvGameTeamInfo,
      @NonNull TextView tvGameTime) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvGameResultInfo = tvGameResultInfo;
    this.tvGameTeamInfo = tvGameTeamInfo;
    this.tvGameTime = tvGameTime;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventScreeningItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes give it no layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventScreeningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false so the call returns the layout's own root; parent, if given, only
    // shapes that root's layout params.
    View root = inflater.inflate(R.layout.event_screening_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventScreeningItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The checks run iv_check, tv_game_result_info, tv_game_team_info, tv_game_time; a break
    // leaves id on the failing one, which the code after this block reports.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_game_result_info;
      TextView tvGameResultInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGameResultInfo == null) {
        break missingId;
      }

      id = R.id.tv_game_team_info;
      TextView tvGameTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTeamInfo == null) {
        break missingId;
      }

      id = R.id.tv_game_time;
      TextView tvGameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTime == null) {
        break missingId;
      }

      // The root must be a BLLinearLayout, or this cast throws ClassCastException once all four
      // children have been found.
      return new EventScreeningItemBinding((BLLinearLayout) rootView, ivCheck, tvGameResultInfo,
          tvGameTeamInfo, tvGameTime);
    }
    // The full resource name, such as package:id/iv_check, makes the exception point at the
    // missing view instead of at a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
