/*
 * Gives typed access to the dialog_record_end_choose layout: its ConstraintLayout root plus six
 * required children. Either inflate overload ends in bind. bind resolves the children in field
 * order and fails fast on the first absent one, so no instance ever carries a missing view.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLButton;
import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;

public final class DialogRecordEndChooseBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEndGame;

  @NonNull
  public final BLButton btnEndRecord;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLConstraintLayout llButtonRoot;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogRecordEndChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEndGame, @NonNull BLButton btnEndRecord, @NonNull ImageView ivClose,
      @NonNull BLConstraintLayout llButtonRoot, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEndGame = btnEndGame;
    this.btnEndRecord = btnEndRecord;
    this.ivClose = ivClose;
    this.llButtonRoot = llButtonRoot;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordEndChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordEndChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching is done by addView below, only on request, and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.dialog_record_end_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordEndChooseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_end_game, btn_end_record, iv_close, ll_button_root,
    // tv_sub_title, tv_title. id is updated before each one, so whichever is first missing is the
    // one reported. For example, a layout lacking both iv_close and tv_title reports only
    // iv_close.
    missingId: {
      id = R.id.btn_end_game;
      Button btnEndGame = ViewBindings.findChildViewById(rootView, id);
      if (btnEndGame == null) {
        break missingId;
      }

      id = R.id.btn_end_record;
      BLButton btnEndRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnEndRecord == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_button_root;
      BLConstraintLayout llButtonRoot = ViewBindings.findChildViewById(rootView, id);
      if (llButtonRoot == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six children were found by now. The cast requires the bound view itself to be a
      // ConstraintLayout and fails with ClassCastException otherwise.
      return new DialogRecordEndChooseBinding((ConstraintLayout) rootView, btnEndGame, btnEndRecord,
          ivClose, llButtonRoot, tvSubTitle, tvTitle);
    }
    // Reached only by a break, so id names the absent view; its resource name makes the
    // NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
