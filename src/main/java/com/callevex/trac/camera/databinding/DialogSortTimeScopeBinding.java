/*
 * Binds the dialog_sort_time_scope layout to typed fields: the start and end time rows and texts,
 * their enclosing row, a plain View named viewLine, and the back image plus reset and finish
 * texts. Callers either call inflate, which creates the tree and calls bind on its root, or call
 * bind directly on an existing root. bind resolves ten children in alphabetical ID order and
 * builds the holder only if all are present. Otherwise it throws with the first missing ID.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

/**
 * All ten child fields and the root are final and non-null after construction.
 */
public final class DialogSortTimeScopeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * llStartTime and llEndTime are separate lookups of the same BLLinearLayout type, so swapping
   * their IDs in the layout would not make bind fail; only the field names tell them apart.
   */
  @NonNull
  public final BLLinearLayout llEndTime;

  @NonNull
  public final BLLinearLayout llStartTime;

  @NonNull
  public final LinearLayout llTimeRoot;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final View viewLine;

  /**
   * The constructor takes arguments in the same order as bind's lookups, and only bind calls it.
   */
  private DialogSortTimeScopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clContent, @NonNull AppCompatImageView ivBack,
      @NonNull BLLinearLayout llEndTime, @NonNull BLLinearLayout llStartTime,
      @NonNull LinearLayout llTimeRoot, @NonNull TextView tvEndTime, @NonNull TextView tvFinish,
      @NonNull TextView tvReset, @NonNull TextView tvStartTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.llEndTime = llEndTime;
    this.llStartTime = llStartTime;
    this.llTimeRoot = llTimeRoot;
    this.tvEndTime = tvEndTime;
    this.tvFinish = tvFinish;
    this.tvReset = tvReset;
    this.tvStartTime = tvStartTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortTimeScopeBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortTimeScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind must receive and
    // cast.
    View root = inflater.inflate(R.layout.dialog_sort_time_scope, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortTimeScopeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.cl_content;
      BLConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      BLLinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      BLLinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.ll_time_root;
      LinearLayout llTimeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTimeRoot == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      // The field is typed as plain View, so any view class under view_line passes; only its
      // absence makes bind fail.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // ClassCastException is thrown if the layout root is not a ConstraintLayout.
      return new DialogSortTimeScopeBinding((ConstraintLayout) rootView, clContent, ivBack,
          llEndTime, llStartTime, llTimeRoot, tvEndTime, tvFinish, tvReset, tvStartTime, viewLine);
    }
    // This is reached only via a break. For example, if tv_end_time and tv_start_time are both
    // missing, tv_end_time is reported because it is checked sooner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
