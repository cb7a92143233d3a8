/*
 * Gives typed access to the views of one add_temp_member_item row: two text inputs, a delete area,
 * a title bar, two length labels and two divider views. inflate builds the tree, and bind finds
 * each required child by id under the BLConstraintLayout root in a fixed order. It fails on the
 * first one missing, with a NullPointerException that names that id. The returned object is
 * immutable and holds all nine views.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddTempMemberItemBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final BLEditText edtSquadNumber;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final BLLinearLayout llMemberTitle;

  @NonNull
  public final TextView tvNameLeftLength;

  @NonNull
  public final TextView tvSquadNumberLeftLength;

  @NonNull
  public final View viewNameLine;

  @NonNull
  public final View viewSquadnumberLine;

  /**
   * Reached only from bind after all eight lookups succeeded, so every field is non-null.
   */
  private AddTempMemberItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull EditText edtName, @NonNull BLEditText edtSquadNumber, @NonNull LinearLayout llDelete,
      @NonNull BLLinearLayout llMemberTitle, @NonNull TextView tvNameLeftLength,
      @NonNull TextView tvSquadNumberLeftLength, @NonNull View viewNameLine,
      @NonNull View viewSquadnumberLine) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.edtSquadNumber = edtSquadNumber;
    this.llDelete = llDelete;
    this.llMemberTitle = llMemberTitle;
    this.tvNameLeftLength = tvNameLeftLength;
    this.tvSquadNumberLeftLength = tvSquadNumberLeftLength;
    this.viewNameLine = viewNameLine;
    this.viewSquadnumberLine = viewSquadnumberLine;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTempMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the row is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTempMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the row root as the returned view; passing parent still lets the root's layout
    // attributes be resolved against it.
    View root = inflater.inflate(R.layout.add_temp_member_item, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTempMemberItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // The code after this block runs only after a break, and id then holds the lookup that failed.
    // Success returns from inside the block.
    missingId: {
      // Order matters for the message: with both edt_name and ll_delete missing, only edt_name is
      // reported.
      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_squad_number;
      BLEditText edtSquadNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtSquadNumber == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_member_title;
      BLLinearLayout llMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMemberTitle == null) {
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
      // Declared as plain View, so any view class with this id is accepted here, unlike the typed
      // lookups above, which throw ClassCastException on a mismatch.
      View viewNameLine = ViewBindings.findChildViewById(rootView, id);
      if (viewNameLine == null) {
        break missingId;
      }

      id = R.id.view_squadnumber_line;
      View viewSquadnumberLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSquadnumberLine == null) {
        break missingId;
      }

      // The cast fails if the layout's top element is not a BLConstraintLayout.
      return new AddTempMemberItemBinding((BLConstraintLayout) rootView, edtName, edtSquadNumber,
          llDelete, llMemberTitle, tvNameLeftLength, tvSquadNumberLeftLength, viewNameLine,
          viewSquadnumberLine);
    }
    // getResourceName turns the numeric id into the full package:id/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
