/*
 * Binds the dialog_update_team_member layout, rooted at a FrameLayout, to typed fields for two
 * buttons, two EditTexts, a NormalTitleView and two TextViews. It follows the same path from
 * inflate to bind to the constructor, with one difference: btn_cancel is looked up without a
 * check, so the binding is built whether or not that view exists. The six other children are
 * required, and the first one missing makes bind throw.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLButton;
import com.callevex.common.view.NormalTitleView;
import com.callevex.trac.camera.R;

public final class DialogUpdateTeamMemberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * May be null when the inflated tree has no btn_cancel; callers must check it before use.
   */
  @Nullable
  public final BLButton btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final TextView tvNameIndicator;

  @NonNull
  public final TextView tvNumIndicator;

  private DialogUpdateTeamMemberBinding(@NonNull FrameLayout rootView,
      @Nullable BLButton btnCancel, @NonNull Button btnSave, @NonNull EditText etName,
      @NonNull EditText etNum, @NonNull NormalTitleView titleView,
      @NonNull TextView tvNameIndicator, @NonNull TextView tvNumIndicator) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etName = etName;
    this.etNum = etNum;
    this.titleView = titleView;
    this.tvNameIndicator = tvNameIndicator;
    this.tvNumIndicator = tvNumIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false only shapes layout params; actual attachment happens
    // below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_update_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateTeamMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Optional view: not present in every layout variant
      id = R.id.btn_cancel;
      // No null check follows, so a null result goes straight into the constructor. id is
      // overwritten before the next lookup, so btn_cancel can never be the ID reported as missing.
      BLButton btnCancel = ViewBindings.findChildViewById(rootView, id);

      // From here on each lookup is required, and a break leaves id set to the first absent one.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_name_indicator;
      TextView tvNameIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvNameIndicator == null) {
        break missingId;
      }

      id = R.id.tv_num_indicator;
      TextView tvNumIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvNumIndicator == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; btnCancel may be null while every other
      // argument is not.
      return new DialogUpdateTeamMemberBinding((FrameLayout) rootView, btnCancel, btnSave, etName,
          etNum, titleView, tvNameIndicator, tvNumIndicator);
    }
    // For example, a layout without et_num arrives here with id equal to R.id.et_num, and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
