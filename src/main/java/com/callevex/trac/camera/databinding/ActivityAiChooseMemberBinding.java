/*
 * Gives typed access to the nine child views of the activity_ai_choose_member layout under a
 * ConstraintLayout root, among them a RecyclerView, a PinYinSideView, a RichText and a check box.
 * The three-argument inflate always delegates to bind. bind checks each id in a set order and
 * calls the private constructor only after every check passes, so no instance exists with a
 * missing child. The fields are final and assigned once, so a holder tracks one view tree and a
 * new tree needs a new holder.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.PinYinSideView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAiChooseMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbxAll;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final PinYinSideView sideView;

  @NonNull
  public final RichText tvAddMember;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final BLTextView tvLetter;

  @NonNull
  public final TextView tvTitle;

  private ActivityAiChooseMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbxAll, @NonNull FrameLayout flBottom,
      @NonNull RecyclerView rvList, @NonNull PinYinSideView sideView,
      @NonNull RichText tvAddMember, @NonNull TextView tvCommit, @NonNull TextView tvEmpty,
      @NonNull BLTextView tvLetter, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbxAll = cbxAll;
    this.flBottom = flBottom;
    this.rvList = rvList;
    this.sideView = sideView;
    this.tvAddMember = tvAddMember;
    this.tvCommit = tvCommit;
    this.tvEmpty = tvEmpty;
    this.tvLetter = tvLetter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChooseMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created detached and without layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChooseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_choose_member, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and parent must be non-null on this path because
      // addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChooseMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Nine lookups follow in this order; for a layout lacking both tv_commit and tv_title, the
      // exception names tv_commit because that check comes first.
      id = R.id.cbx_all;
      AppCompatCheckBox cbxAll = ViewBindings.findChildViewById(rootView, id);
      if (cbxAll == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.side_view;
      // The lookup checks only that the id is present; a view with this id but another type raises
      // ClassCastException at the assignment rather than the missing-view exception.
      PinYinSideView sideView = ViewBindings.findChildViewById(rootView, id);
      if (sideView == null) {
        break missingId;
      }

      id = R.id.tv_add_member;
      RichText tvAddMember = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMember == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      BLTextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, and since several parameters
      // share the TextView type, a swapped pair would still compile.
      return new ActivityAiChooseMemberBinding((ConstraintLayout) rootView, cbxAll, flBottom, rvList,
          sideView, tvAddMember, tvCommit, tvEmpty, tvLetter, tvTitle);
    }
    // Builds the message from the resource entry name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
