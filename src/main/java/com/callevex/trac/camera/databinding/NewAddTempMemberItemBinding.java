/*
 * Binds the views of the new_add_temp_member_item layout: two EditTexts, two TextViews, two plain
 * Views and two container views. inflate builds the layout and optionally attaches it, then bind
 * looks up eight children by id in a fixed order. It calls the private constructor only when all
 * of them are present. The root must be a ConstraintLayout, as bind casts it and getRoot returns
 * it typed.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

public final class NewAddTempMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtSquadNumber;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * Declared as BLLinearLayout, so a view with this id of another class fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final BLLinearLayout llDeleteMemberTitle;

  @NonNull
  public final TextView tvNameLeftLength;

  @NonNull
  public final TextView tvSquadNumberLeftLength;

  @NonNull
  public final View viewNameLine;

  @NonNull
  public final View viewSquadnumberLine;

  /**
   * Only bind reaches this constructor, after all eight lookups return non-null.
   */
  private NewAddTempMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtName, @NonNull EditText edtSquadNumber,
      @NonNull LinearLayout llDelete, @NonNull BLLinearLayout llDeleteMemberTitle,
      @NonNull TextView tvNameLeftLength, @NonNull TextView tvSquadNumberLeftLength,
      @NonNull View viewNameLine, @NonNull View viewSquadnumberLine) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.edtSquadNumber = edtSquadNumber;
    this.llDelete = llDelete;
    this.llDeleteMemberTitle = llDeleteMemberTitle;
    this.tvNameLeftLength = tvNameLeftLength;
    this.tvSquadNumberLeftLength = tvSquadNumberLeftLength;
    this.viewNameLine = viewNameLine;
    this.viewSquadnumberLine = viewSquadnumberLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewAddTempMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are built from the root's layout attributes until a caller
    // adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAddTempMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the new root because attachToRoot is false; attaching is done separately
    // below so that bind always receives that root.
    View root = inflater.inflate(R.layout.new_add_temp_member_item, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAddTempMemberItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups follow a fixed order, so when both edt_name and view_name_line are missing,
    // edt_name is the one reported.
    missingId: {
      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_squad_number;
      EditText edtSquadNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtSquadNumber == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_delete_member_title;
      BLLinearLayout llDeleteMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteMemberTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_left_length;
      TextView tvNameLeftLength = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLeftLength == null) {
        break missingId;
      }

      id = R.id.tv_squad_number_left_length;
      TextView tvSquadNumberLeftLength = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadNumberLeftLength == null) {
        break missingId;
      }

      id = R.id.view_name_line;
      View viewNameLine = ViewBindings.findChildViewById(rootView, id);
      if (viewNameLine == null) {
        break missingId;
      }

      id = R.id.view_squadnumber_line;
      View viewSquadnumberLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSquadnumberLine == null) {
        break missingId;
      }

      // The cast comes after all checks, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new NewAddTempMemberItemBinding((ConstraintLayout) rootView, edtName,
          edtSquadNumber, llDelete, llDeleteMemberTitle, tvNameLeftLength, tvSquadNumberLeftLength,
          viewNameLine, viewSquadnumberLine);
    }
    // Example: with every view present except view_squadnumber_line, id is
    // R.id.view_squadnumber_line and getResourceName spells out its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
