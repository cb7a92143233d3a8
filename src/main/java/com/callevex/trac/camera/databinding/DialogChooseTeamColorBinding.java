/*
 * Wraps the dialog_choose_team_color layout, whose ConstraintLayout root holds a single
 * RecyclerView reached through rvColor. The inflate methods create the root and pass it to bind,
 * which checks for that one child and throws if it is absent.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class DialogChooseTeamColorBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvColor;

  private DialogChooseTeamColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvColor) {
    this.rootView = rootView;
    this.rvColor = rvColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseTeamColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseTeamColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, reaches bind. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_choose_team_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseTeamColorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With only rv_color to check, a break here always leaves id as R.id.rv_color, so the message
    // below names that view.
    missingId: {
      id = R.id.rv_color;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      return new DialogChooseTeamColorBinding((ConstraintLayout) rootView, rvColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
