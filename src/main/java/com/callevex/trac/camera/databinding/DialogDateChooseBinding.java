/*
 * Binds the dialog_date_choose layout to an object holding its ConstraintLayout root, a
 * FrameLayout and two TextViews. The inflate overloads inflate the tree and call bind, which
 * builds the binding only when all three ids resolve under the root.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class DialogDateChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain FrameLayout; this binding looks it up but places nothing inside it.
   */
  @NonNull
  public final FrameLayout frameDate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  private DialogDateChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameDate, @NonNull TextView tvCancel, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.frameDate = frameDate;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root keeps no LayoutParams from inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind requires;
    // attaching, if requested, is done with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_date_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order frame_date, tv_cancel, tv_finish; the first id not found below
      // rootView stops the lookup.
      id = R.id.frame_date;
      FrameLayout frameDate = ViewBindings.findChildViewById(rootView, id);
      if (frameDate == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      return new DialogDateChooseBinding((ConstraintLayout) rootView, frameDate, tvCancel,
          tvFinish);
    }
    // For example, if frame_date and tv_cancel are found but tv_finish is not, id equals
    // R.id.tv_finish and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
