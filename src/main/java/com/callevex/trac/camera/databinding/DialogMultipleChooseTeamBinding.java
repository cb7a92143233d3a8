/*
 * Binds the dialog_multiple_choose_team layout, whose root is a FrameLayout, to two Button fields
 * and a RecyclerView. inflate passes the inflated root to bind, which builds the object only when
 * all three children are present.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class DialogMultipleChooseTeamBinding implements ViewBinding {
  /**
   * Unlike the other dialogs, bind casts this root to FrameLayout, so the layout root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView rvTeamInfo;

  private DialogMultipleChooseTeamBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull RecyclerView rvTeamInfo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.rvTeamInfo = rvTeamInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultipleChooseTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultipleChooseTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attachment happens below so root stays the layout's
    // root, and a true attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_multiple_choose_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if btn_save is missing, btn_cancel is found, the second lookup breaks, and the
   * message names btn_save.
   */
  @NonNull
  public static DialogMultipleChooseTeamBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rv_team_info;
      RecyclerView rvTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamInfo == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the FrameLayout cast is the last check.
      return new DialogMultipleChooseTeamBinding((FrameLayout) rootView, btnCancel, btnSave,
          rvTeamInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of either inflate method also see this exception, since both call bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
