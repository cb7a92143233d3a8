/*
 * Wraps the dialog_reset_knockout_chart layout in an object exposing its ConstraintLayout root and
 * four required children. Inflation feeds the root to bind. bind resolves the children one by one
 * and throws on the first that cannot be found, so every field of a returned binding is non-null.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLButton;
import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

public final class DialogResetKnockoutChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final BLButton btnReset;

  @NonNull
  public final BLLinearLayout clContent;

  @NonNull
  public final LinearLayout flBottom;

  private DialogResetKnockoutChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull BLButton btnReset, @NonNull BLLinearLayout clContent,
      @NonNull LinearLayout flBottom) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReset = btnReset;
    this.clContent = clContent;
    this.flBottom = flBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetKnockoutChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetKnockoutChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. When attachToParent is true, the code adds the root itself,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reset_knockout_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetKnockoutChartBinding bind(@NonNull View rootView) {
    int id;
    // Search order is btn_cancel, btn_reset, cl_content, fl_bottom, and the id variable follows
    // along. If btn_reset is absent, the message names btn_reset and the last two lookups are
    // skipped.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      BLButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cl_content;
      BLLinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      LinearLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; rootView must itself be a ConstraintLayout for
      // this cast.
      return new DialogResetKnockoutChartBinding((ConstraintLayout) rootView, btnCancel, btnReset,
          clContent, flBottom);
    }
    // getResourceName yields the full name of the absent ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
