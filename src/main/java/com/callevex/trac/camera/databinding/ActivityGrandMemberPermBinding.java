/*
 * Binds the activity_grand_member_perm layout to seven typed child views, including two
 * RadioGroups. inflate builds the tree detached, optionally adds it to parent, and calls bind.
 * bind looks up each id in order and throws a NullPointerException naming the first one not found.
 * When all are present, bind wraps the root, cast to ConstraintLayout, in a new holder whose final
 * fields never change.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class ActivityGrandMemberPermBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGrand;

  /**
   * gpChooseIdentity and gpChooseRole are both RadioGroups, distinguished only by the ids
   * gp_choose_identity and gp_choose_role.
   */
  @NonNull
  public final RadioGroup gpChooseIdentity;

  @NonNull
  public final RadioGroup gpChooseRole;

  @NonNull
  public final ImageView ivRoleQuestion;

  @NonNull
  public final TextView tvChooseRole;

  @NonNull
  public final TextView tvTeamChooseIdentity;

  @NonNull
  public final TextView tvTitle;

  private ActivityGrandMemberPermBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGrand, @NonNull RadioGroup gpChooseIdentity,
      @NonNull RadioGroup gpChooseRole, @NonNull ImageView ivRoleQuestion,
      @NonNull TextView tvChooseRole, @NonNull TextView tvTeamChooseIdentity,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGrand = btnGrand;
    this.gpChooseIdentity = gpChooseIdentity;
    this.gpChooseRole = gpChooseRole;
    this.ivRoleQuestion = ivRoleQuestion;
    this.tvChooseRole = tvChooseRole;
    this.tvTeamChooseIdentity = tvTeamChooseIdentity;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrandMemberPermBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params; the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrandMemberPermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always gets this layout's root. The optional addView that
    // follows needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_grand_member_perm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrandMemberPermBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each id is recorded before its lookup so the shared error code can name it. For example, if
    // tv_choose_role is missing, the steps before it succeed, id is left as tv_choose_role, and
    // the later lookups are skipped.
    missingId: {
      id = R.id.btn_grand;
      Button btnGrand = ViewBindings.findChildViewById(rootView, id);
      if (btnGrand == null) {
        break missingId;
      }

      id = R.id.gp_choose_identity;
      RadioGroup gpChooseIdentity = ViewBindings.findChildViewById(rootView, id);
      if (gpChooseIdentity == null) {
        break missingId;
      }

      id = R.id.gp_choose_role;
      RadioGroup gpChooseRole = ViewBindings.findChildViewById(rootView, id);
      if (gpChooseRole == null) {
        break missingId;
      }

      id = R.id.iv_role_question;
      ImageView ivRoleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivRoleQuestion == null) {
        break missingId;
      }

      id = R.id.tv_choose_role;
      TextView tvChooseRole = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseRole == null) {
        break missingId;
      }

      id = R.id.tv_team_choose_identity;
      TextView tvTeamChooseIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamChooseIdentity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor. The two RadioGroups and the three TextViews
      // could be swapped without a compile error, which would bind the wrong views.
      return new ActivityGrandMemberPermBinding((ConstraintLayout) rootView, btnGrand,
          gpChooseIdentity, gpChooseRole, ivRoleQuestion, tvChooseRole, tvTeamChooseIdentity,
          tvTitle);
    }
    // The exception message carries the full package:id/entry resource name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
