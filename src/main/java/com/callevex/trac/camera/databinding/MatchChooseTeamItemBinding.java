/*
 * Maps match_choose_team_item onto a binding: a ConstraintLayout root holding an ImageView, two
 * TextViews and a BLTextView. The inflate overloads build the root unattached and optionally add
 * it to the parent. bind resolves the four children in a fixed order, constructing the binding
 * only when all four are found.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

public final class MatchChooseTeamItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Declared as BLTextView, unlike the other two text fields, so the lookup needs that exact class
   * or a subclass. A plain TextView with this ID throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvTempState;

  private MatchChooseTeamItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDetail,
      @NonNull TextView tvOrgName, @NonNull TextView tvTeamName, @NonNull BLTextView tvTempState) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.tvOrgName = tvOrgName;
    this.tvTeamName = tvTeamName;
    this.tvTempState = tvTempState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchChooseTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchChooseTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root. Callers that pass attachToParent
    // true must also pass a parent.
    View root = inflater.inflate(R.layout.match_choose_team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchChooseTeamItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order iv_detail, tv_org_name, tv_team_name, tv_temp_state. If both text
    // names are absent, the message names tv_org_name, because the search stops there.
    missingId: {
      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_temp_state;
      BLTextView tvTempState = ViewBindings.findChildViewById(rootView, id);
      if (tvTempState == null) {
        break missingId;
      }

      // All four children are non-null here. The root must be a ConstraintLayout for this cast to
      // pass.
      return new MatchChooseTeamItemBinding((ConstraintLayout) rootView, ivDetail, tvOrgName,
          tvTeamName, tvTempState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
