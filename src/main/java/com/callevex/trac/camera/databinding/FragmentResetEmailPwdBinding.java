/*
 * Binds the R.layout.fragment_reset_email_pwd view tree, rooted at a ConstraintLayout, into
 * fourteen final, typed child references. Callers either inflate through one of the two inflate
 * methods, which both end in bind, or bind an existing tree. bind looks the children up in
 * alphabetical field order and throws naming the first missing ID, so the constructor only ever
 * sees non-null views.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.common.view.MediumBoldTextView;
import com.callevex.trac.camera.R;

/**
 * Fields are public and final and are assigned only by the private constructor, which bind calls
 * once all lookups succeed.
 */
public final class FragmentResetEmailPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResetPwd;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtConfirmPwd;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final ImageView ivConfirmPwdVisibleSwitch;

  @NonNull
  public final ImageView ivPwdVisibleSwitch;

  @NonNull
  public final MediumBoldTextView tvForgetPwdDisplay;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSecondForgetDisplay;

  /**
   * This and the three View fields after it are typed only as View, so callers reach no
   * widget-specific methods on them without a cast.
   */
  @NonNull
  public final View viewCode;

  @NonNull
  public final View viewConfirmPwd;

  @NonNull
  public final View viewEmail;

  @NonNull
  public final View viewPwd;

  /**
   * Arguments are positional, and several share a type: five are EditText and four are View.
   * Swapping two of them, for example edtCode and edtConfirmPwd, would still compile but store
   * each view in the other's field, so the order here must match the call in bind.
   */
  private FragmentResetEmailPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnResetPwd, @NonNull EditText edtCode, @NonNull EditText edtConfirmPwd,
      @NonNull EditText edtEmail, @NonNull EditText edtPwd,
      @NonNull ImageView ivConfirmPwdVisibleSwitch, @NonNull ImageView ivPwdVisibleSwitch,
      @NonNull MediumBoldTextView tvForgetPwdDisplay, @NonNull TextView tvGetCode,
      @NonNull TextView tvSecondForgetDisplay, @NonNull View viewCode,
      @NonNull View viewConfirmPwd, @NonNull View viewEmail, @NonNull View viewPwd) {
    this.rootView = rootView;
    this.btnResetPwd = btnResetPwd;
    this.edtCode = edtCode;
    this.edtConfirmPwd = edtConfirmPwd;
    this.edtEmail = edtEmail;
    this.edtPwd = edtPwd;
    this.ivConfirmPwdVisibleSwitch = ivConfirmPwdVisibleSwitch;
    this.ivPwdVisibleSwitch = ivPwdVisibleSwitch;
    this.tvForgetPwdDisplay = tvForgetPwdDisplay;
    this.tvGetCode = tvGetCode;
    this.tvSecondForgetDisplay = tvSecondForgetDisplay;
    this.viewCode = viewCode;
    this.viewConfirmPwd = viewConfirmPwd;
    this.viewEmail = viewEmail;
    this.viewPwd = viewPwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetEmailPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false for the inflater, so the returned root is the inflated view
   * itself; with attachToParent true, parent must be non-null for the later addView.
   */
  @NonNull
  public static FragmentResetEmailPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reset_email_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetEmailPwdBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so it still names the failed ID when control leaves the labeled
    // block.
    int id;
    // A break jumps past the return to the error code. For example, if edt_code and
    // edt_confirm_pwd resolve but edt_email does not, id is R.id.edt_email at the break and the
    // message reports it.
    missingId: {
      id = R.id.btn_reset_pwd;
      // findChildViewById is generic and returns whatever view matches the ID. If that view is not
      // of the declared type, such as a non-Button under btn_reset_pwd, the assignment throws
      // ClassCastException instead of taking the null path.
      Button btnResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPwd == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_confirm_pwd;
      EditText edtConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPwd == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_pwd;
      EditText edtPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.iv_confirm_pwd_visible_switch;
      ImageView ivConfirmPwdVisibleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPwdVisibleSwitch == null) {
        break missingId;
      }

      id = R.id.iv_pwd_visible_switch;
      ImageView ivPwdVisibleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdVisibleSwitch == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd_display;
      MediumBoldTextView tvForgetPwdDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwdDisplay == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_second_forget_display;
      TextView tvSecondForgetDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondForgetDisplay == null) {
        break missingId;
      }

      id = R.id.view_code;
      View viewCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCode == null) {
        break missingId;
      }

      id = R.id.view_confirm_pwd;
      View viewConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmPwd == null) {
        break missingId;
      }

      id = R.id.view_email;
      View viewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }

      id = R.id.view_pwd;
      View viewPwd = ViewBindings.findChildViewById(rootView, id);
      if (viewPwd == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fourteen lookups pass, and the
      // arguments follow the constructor's parameter order exactly.
      return new FragmentResetEmailPwdBinding((ConstraintLayout) rootView, btnResetPwd, edtCode,
          edtConfirmPwd, edtEmail, edtPwd, ivConfirmPwdVisibleSwitch, ivPwdVisibleSwitch,
          tvForgetPwdDisplay, tvGetCode, tvSecondForgetDisplay, viewCode, viewConfirmPwd, viewEmail,
          viewPwd);
    }
    // Runs only after a break; getResourceName converts id into a package:type/entry name, so the
    // NullPointerException text points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
