/*
 * Provides typed fields for the dialog_choose_team layout: a LinearLayout root with close and
 * put-away images, a RelativeLayout, a RecyclerView and three TextViews. The inflate overloads
 * create the root and pass it to bind, and bind can also take a root inflated elsewhere. It finds
 * the seven children in a fixed order and builds the instance only when all exist, so a caller
 * never receives a partly filled binding.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class DialogChooseTeamBinding implements ViewBinding {
  /**
   * The root passed to bind is cast to LinearLayout, so a layout with a different top-level type
   * throws ClassCastException once all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPutAway;

  @NonNull
  public final RelativeLayout rlOrganizeRoot;

  @NonNull
  public final RecyclerView rvOrganize;

  @NonNull
  public final TextView tvOrganizeName;

  @NonNull
  public final TextView tvOrganizeNumber;

  @NonNull
  public final TextView tvTeamNumber;

  private DialogChooseTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPutAway, @NonNull RelativeLayout rlOrganizeRoot,
      @NonNull RecyclerView rvOrganize, @NonNull TextView tvOrganizeName,
      @NonNull TextView tvOrganizeNumber, @NonNull TextView tvTeamNumber) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPutAway = ivPutAway;
    this.rlOrganizeRoot = rlOrganizeRoot;
    this.rvOrganize = rvOrganize;
    this.tvOrganizeName = tvOrganizeName;
    this.tvOrganizeNumber = tvOrganizeNumber;
    this.tvTeamNumber = tvTeamNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root. The optional attach is
    // done with addView afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_choose_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseTeamBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The seven lookups run in order, and a null exits with id naming that view. If iv_close and
    // iv_put_away resolve but rl_organize_root does not, id holds R.id.rl_organize_root, the four
    // later lookups are skipped, and that id is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_put_away;
      ImageView ivPutAway = ViewBindings.findChildViewById(rootView, id);
      if (ivPutAway == null) {
        break missingId;
      }

      id = R.id.rl_organize_root;
      RelativeLayout rlOrganizeRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlOrganizeRoot == null) {
        break missingId;
      }

      id = R.id.rv_organize;
      RecyclerView rvOrganize = ViewBindings.findChildViewById(rootView, id);
      if (rvOrganize == null) {
        break missingId;
      }

      id = R.id.tv_organize_name;
      TextView tvOrganizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizeName == null) {
        break missingId;
      }

      id = R.id.tv_organize_number;
      TextView tvOrganizeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizeNumber == null) {
        break missingId;
      }

      id = R.id.tv_team_number;
      TextView tvTeamNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNumber == null) {
        break missingId;
      }

      return new DialogChooseTeamBinding((LinearLayout) rootView, ivClose, ivPutAway,
          rlOrganizeRoot, rvOrganize, tvOrganizeName, tvOrganizeNumber, tvTeamNumber);
    }
    // Converts the failing id to its resource name and throws it in a NullPointerException, so the
    // error points at the layout rather than at a later null field access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
