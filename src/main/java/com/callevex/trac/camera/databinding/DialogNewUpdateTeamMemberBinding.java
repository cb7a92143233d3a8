/*
 * Turns the dialog_new_update_team_member layout into a holder with nine typed view fields,
 * including two EditText fields and two custom text view types. The two inflate overloads build
 * the view tree and then pass its root to bind. bind resolves every ID before it calls the private
 * constructor, and the constructor only stores what it is given. getRoot gives back the
 * FrameLayout that tops the tree, and a caller places that view in the dialog.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;

public final class DialogNewUpdateTeamMemberBinding implements ViewBinding {
  /**
   * Root is a FrameLayout here, unlike the ConstraintLayout roots of several sibling bindings, so
   * code that casts getRoot's result must expect this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTopOrganizeInfo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llNameRoot;

  @NonNull
  public final LinearLayout llNumRoot;

  @NonNull
  public final RichText tvDeleteMember;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private DialogNewUpdateTeamMemberBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTopOrganizeInfo, @NonNull EditText etName,
      @NonNull EditText etNum, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llNameRoot, @NonNull LinearLayout llNumRoot,
      @NonNull RichText tvDeleteMember, @NonNull BLTextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTopOrganizeInfo = clTopOrganizeInfo;
    this.etName = etName;
    this.etNum = etNum;
    this.ivBack = ivBack;
    this.llNameRoot = llNameRoot;
    this.llNumRoot = llNumRoot;
    this.tvDeleteMember = tvDeleteMember;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUpdateTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment. The caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUpdateTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it is used only for layout params at this point. Attaching happens on
    // the next lines, so the root is added to parent once and never twice.
    View root = inflater.inflate(R.layout.dialog_new_update_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUpdateTeamMemberBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      // Each lookup assigns to a declared type through the generic return of findChildViewById, so
      // a view of the wrong class at an ID throws ClassCastException, not the missing-view
      // exception.
      id = R.id.cl_top_organize_info;
      ConstraintLayout clTopOrganizeInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTopOrganizeInfo == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_name_root;
      LinearLayout llNameRoot = ViewBindings.findChildViewById(rootView, id);
      if (llNameRoot == null) {
        break missingId;
      }

      id = R.id.ll_num_root;
      LinearLayout llNumRoot = ViewBindings.findChildViewById(rootView, id);
      if (llNumRoot == null) {
        break missingId;
      }

      id = R.id.tv_delete_member;
      RichText tvDeleteMember = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteMember == null) {
        break missingId;
      }

      id = R.id.tv_save;
      // tvSave is typed as BLTextView here, so the layout's tv_save must be that class or a
      // subclass of it.
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null, which keeps every public field
      // non-null. A root that is not a FrameLayout fails at this cast.
      return new DialogNewUpdateTeamMemberBinding((FrameLayout) rootView, clTopOrganizeInfo, etName,
          etNum, ivBack, llNameRoot, llNumRoot, tvDeleteMember, tvSave, tvTitle);
    }
    // The resource name comes from the root's Resources, so the id that triggered the break is
    // reported by its full name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
