/*
 * Binds the dialog_create_organize_team layout to an immutable object that holds its
 * ConstraintLayout root, a BLConstraintLayout, an ImageView and two TextViews. The inflate
 * overloads create the view tree and pass it to bind. bind resolves the four ids in order and
 * either builds the binding or throws for the first id it cannot find.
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

import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;

public final class DialogCreateOrganizeTeamBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCreateOrganize;

  @NonNull
  public final TextView tvCreateTeam;

  private DialogCreateOrganizeTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clContent, @NonNull ImageView ivBack,
      @NonNull TextView tvCreateOrganize, @NonNull TextView tvCreateTeam) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.tvCreateOrganize = tvCreateOrganize;
    this.tvCreateTeam = tvCreateTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateOrganizeTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller owns placing getRoot() into a container, and the root
    // gets no LayoutParams from inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateOrganizeTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_organize_team, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this line throws NullPointerException, so
      // callers that attach must pass a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateOrganizeTeamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run cl_content, iv_back, tv_create_organize, tv_create_team; a view matching
      // any of these ids anywhere below rootView satisfies the check, whatever its depth.
      id = R.id.cl_content;
      BLConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_create_organize;
      TextView tvCreateOrganize = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateOrganize == null) {
        break missingId;
      }

      id = R.id.tv_create_team;
      TextView tvCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTeam == null) {
        break missingId;
      }

      // All four lookups succeeded at this point, so every constructor argument is non-null, as
      // the @NonNull fields require.
      return new DialogCreateOrganizeTeamBinding((ConstraintLayout) rootView, clContent, ivBack,
          tvCreateOrganize, tvCreateTeam);
    }
    // For example, if cl_content and iv_back resolve but tv_create_organize does not, the
    // NullPointerException names tv_create_organize, and tv_create_team is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
