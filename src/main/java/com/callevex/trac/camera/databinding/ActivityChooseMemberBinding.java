/*
 * Gives typed access to the activity_choose_member layout: a ConstraintLayout root with seven
 * children found by id, including an AppCompatCheckBox, a RecyclerView, a PinYinSideView and a
 * BLTextView. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * the seven ids in a fixed order and either builds the instance with all of them or throws, naming
 * the first one not found. All fields are final.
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
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.PinYinSideView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityChooseMemberBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the root passed to bind, cast to ConstraintLayout, and the cast
   * throws if the layout's top element is another type.
   */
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
  public final TextView tvCommit;

  @NonNull
  public final BLTextView tvLetter;

  @NonNull
  public final TextView tvTitle;

  private ActivityChooseMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbxAll, @NonNull FrameLayout flBottom,
      @NonNull RecyclerView rvList, @NonNull PinYinSideView sideView, @NonNull TextView tvCommit,
      @NonNull BLTextView tvLetter, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbxAll = cbxAll;
    this.flBottom = flBottom;
    this.rvList = rvList;
    this.sideView = sideView;
    this.tvCommit = tvCommit;
    this.tvLetter = tvLetter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. When attachToParent is true, the root is added
    // afterwards, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.activity_choose_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseMemberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cbx_all;
      // The generic lookup result is assigned to AppCompatCheckBox. A view of an unrelated class
      // under cbx_all would fail here with a ClassCastException rather than a null result.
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
      PinYinSideView sideView = ViewBindings.findChildViewById(rootView, id);
      if (sideView == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      BLTextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      // The last of seven lookups. Reaching the return below means every field can be set.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all children were found.
      return new ActivityChooseMemberBinding((ConstraintLayout) rootView, cbxAll, flBottom, rvList,
          sideView, tvCommit, tvLetter, tvTitle);
    }
    // id is the id of the view whose lookup returned null, so the message names exactly that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
