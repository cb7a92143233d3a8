/*
 * Binds remark_dialog_layout: a BLConstraintLayout root with an EditText, a BLTextView, a TextView
 * and a plain View. Both inflate overloads defer to bind. bind resolves the four children in a set
 * order and throws a NullPointerException naming the first one missing, so a constructed binding
 * always has every field non-null. Callers reach the widgets through the public fields and the
 * root through getRoot.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

public final class RemarkDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final EditText etRemarkContent;

  @NonNull
  public final BLTextView tvRemark;

  @NonNull
  public final TextView tvReplayUserName;

  @NonNull
  public final View viewLine;

  private RemarkDialogLayoutBinding(@NonNull BLConstraintLayout rootView,
      @NonNull EditText etRemarkContent, @NonNull BLTextView tvRemark,
      @NonNull TextView tvReplayUserName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etRemarkContent = etRemarkContent;
    this.tvRemark = tvRemark;
    this.tvReplayUserName = tvReplayUserName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemarkDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemarkDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.remark_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemarkDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_remark_content;
      EditText etRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (etRemarkContent == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      // The result is assigned to a BLTextView, so the view with this id must be of that class; a
      // different type throws ClassCastException at this line.
      BLTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_replay_user_name;
      TextView tvReplayUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayUserName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new RemarkDialogLayoutBinding((BLConstraintLayout) rootView, etRemarkContent,
          tvRemark, tvReplayUserName, viewLine);
    }
    // id holds the failing lookup. For example, with tv_replay_user_name absent, the first two
    // checks have passed and the message names tv_replay_user_name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
