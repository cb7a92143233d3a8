/*
 * Binds the fragment_email_login layout, a ConstraintLayout root with eight required children
 * including a Button, two EditTexts and an ImageView. Callers either inflate the layout through
 * one of the inflate overloads, both ending in bind, or call bind directly on an existing tree.
 * bind returns only when every child is found and otherwise throws with the resource name of the
 * first missing ID.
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

import com.callevex.trac.camera.R;

public final class FragmentEmailLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final ImageView ivPwdVisibleSwitch;

  @NonNull
  public final TextView tvCreateAccount;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final View viewEmail;

  @NonNull
  public final View viewPwd;

  private FragmentEmailLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText edtEmail, @NonNull EditText edtPwd, @NonNull ImageView ivPwdVisibleSwitch,
      @NonNull TextView tvCreateAccount, @NonNull TextView tvForgetPwd, @NonNull View viewEmail,
      @NonNull View viewPwd) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edtEmail = edtEmail;
    this.edtPwd = edtPwd;
    this.ivPwdVisibleSwitch = ivPwdVisibleSwitch;
    this.tvCreateAccount = tvCreateAccount;
    this.tvForgetPwd = tvForgetPwd;
    this.viewEmail = viewEmail;
    this.viewPwd = viewPwd;
  }

  /**
   * Satisfies ViewBinding with a covariant ConstraintLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated standalone and its XML layout params
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_email_login, parent, false);
    // Attaching after inflation keeps the value from inflater.inflate equal to the layout root;
    // inflating with attachToRoot true would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailLoginBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block before the constructor runs, so no partial binding
    // is ever created.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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

      id = R.id.iv_pwd_visible_switch;
      ImageView ivPwdVisibleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdVisibleSwitch == null) {
        break missingId;
      }

      id = R.id.tv_create_account;
      TextView tvCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      // view_email and view_pwd are also looked up by the create-account binding; each search is
      // limited to the given rootView.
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentEmailLoginBinding((ConstraintLayout) rootView, btnLogin, edtEmail, edtPwd,
          ivPwdVisibleSwitch, tvCreateAccount, tvForgetPwd, viewEmail, viewPwd);
    }
    // The message is the fixed prefix followed by the resource name; for example, a missing
    // edt_pwd is reported under its full package:id/edt_pwd name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
