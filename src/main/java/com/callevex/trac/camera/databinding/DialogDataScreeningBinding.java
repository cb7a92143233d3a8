/*
 * Binds the dialog_data_screening layout, exposing its ConstraintLayout root and twelve required
 * views: a button, a FrameLayout, an ImageView, four RadioButtons, two RadioGroups and three
 * TextViews. The inflate overloads create the tree and pass it to bind. bind resolves each id
 * under the root one after another, and only when all twelve are found does it pass them, in field
 * order, to the private constructor. A missing id ends the lookup at once with a
 * NullPointerException naming that id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class DialogDataScreeningBinding implements ViewBinding {
  /**
   * Reached through getRoot(); the other fields all point at descendants of this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivBack;

  /**
   * The four RadioButtons and the two RadioGroups are looked up independently from the root, so
   * these fields say nothing about which group holds which button; that comes from the layout.
   */
  @NonNull
  public final RadioButton rbAverage;

  @NonNull
  public final RadioButton rbDataTotal;

  @NonNull
  public final RadioButton rbMatch;

  @NonNull
  public final RadioButton rbOverAll;

  @NonNull
  public final RadioGroup rgDataType;

  @NonNull
  public final RadioGroup rgGroupBy;

  @NonNull
  public final TextView tvDataTypeTitle;

  @NonNull
  public final TextView tvGroupByTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order matches the field order and the argument order in bind; a new view must be
   * added to all three places together.
   */
  private DialogDataScreeningBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull FrameLayout flBottom, @NonNull ImageView ivBack, @NonNull RadioButton rbAverage,
      @NonNull RadioButton rbDataTotal, @NonNull RadioButton rbMatch, @NonNull RadioButton rbOverAll,
      @NonNull RadioGroup rgDataType, @NonNull RadioGroup rgGroupBy, @NonNull TextView tvDataTypeTitle,
      @NonNull TextView tvGroupByTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.flBottom = flBottom;
    this.ivBack = ivBack;
    this.rbAverage = rbAverage;
    this.rbDataTotal = rbDataTotal;
    this.rbMatch = rbMatch;
    this.rbOverAll = rbOverAll;
    this.rgDataType = rgDataType;
    this.rgGroupBy = rgGroupBy;
    this.tvDataTypeTitle = tvDataTypeTitle;
    this.tvGroupByTitle = tvGroupByTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDataScreeningBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root has no LayoutParams until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDataScreeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields the layout root with the parent's
    // LayoutParams; addView below attaches it only when asked, and needs parent to be non-null
    // then.
    View root = inflater.inflate(R.layout.dialog_data_screening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDataScreeningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of checks follows the id names alphabetically, from btn_ok through tv_title. Each
      // lookup searches all descendants of rootView, and the typed assignment fails with
      // ClassCastException if a view with that id has a different class.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rb_average;
      RadioButton rbAverage = ViewBindings.findChildViewById(rootView, id);
      if (rbAverage == null) {
        break missingId;
      }

      id = R.id.rb_data_total;
      RadioButton rbDataTotal = ViewBindings.findChildViewById(rootView, id);
      if (rbDataTotal == null) {
        break missingId;
      }

      id = R.id.rb_match;
      RadioButton rbMatch = ViewBindings.findChildViewById(rootView, id);
      if (rbMatch == null) {
        break missingId;
      }

      id = R.id.rb_over_all;
      RadioButton rbOverAll = ViewBindings.findChildViewById(rootView, id);
      if (rbOverAll == null) {
        break missingId;
      }

      id = R.id.rg_data_type;
      RadioGroup rgDataType = ViewBindings.findChildViewById(rootView, id);
      if (rgDataType == null) {
        break missingId;
      }

      id = R.id.rg_group_by;
      RadioGroup rgGroupBy = ViewBindings.findChildViewById(rootView, id);
      if (rgGroupBy == null) {
        break missingId;
      }

      id = R.id.tv_data_type_title;
      TextView tvDataTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_group_by_title;
      TextView tvGroupByTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupByTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs last, after every child is found, so a root of the wrong type is
      // reported as a ClassCastException, not as a missing id.
      return new DialogDataScreeningBinding((ConstraintLayout) rootView, btnOk, flBottom, ivBack,
          rbAverage, rbDataTotal, rbMatch, rbOverAll, rgDataType, rgGroupBy, tvDataTypeTitle,
          tvGroupByTitle, tvTitle);
    }
    // For example, with rb_average, rb_data_total and rb_match present but rb_over_all absent, id
    // equals R.id.rb_over_all here, and the message is "Missing required view with ID: " followed
    // by its full resource name; later ids such as rg_data_type are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
