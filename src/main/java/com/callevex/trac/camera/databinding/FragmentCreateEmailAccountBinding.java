/*
 * Binds the fragment_create_email_account layout to nine child views under a ConstraintLayout
 * root: a Button, three EditTexts, an ImageView, a TextView and three plain Views. inflate
 * produces the view tree and passes it to bind. bind checks each ID in turn and either returns a
 * fully populated binding or throws naming the first missing one. The fields are final and set
 * once in the private constructor, so a binding keeps referring to the views found at bind time.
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

public final class FragmentCreateEmailAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreateAccount;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFullName;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final ImageView ivPwdVisibleSwitch;

  @NonNull
  public final TextView tvInputFullNameLength;

  /**
   * Typed as plain View, so any widget carrying view_email satisfies the lookup.
   */
  @NonNull
  public final View viewEmail;

  @NonNull
  public final View viewFullName;

  @NonNull
  public final View viewPwd;

  /**
   * Receives references that bind has already checked; it does no checks of its own.
   */
  private FragmentCreateEmailAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreateAccount, @NonNull EditText edtEmail, @NonNull EditText edtFullName,
      @NonNull EditText edtPwd, @NonNull ImageView ivPwdVisibleSwitch,
      @NonNull TextView tvInputFullNameLength, @NonNull View viewEmail,
      @NonNull View viewFullName, @NonNull View viewPwd) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.edtEmail = edtEmail;
    this.edtFullName = edtFullName;
    this.edtPwd = edtPwd;
    this.ivPwdVisibleSwitch = ivPwdVisibleSwitch;
    this.tvInputFullNameLength = tvInputFullNameLength;
    this.viewEmail = viewEmail;
    this.viewFullName = viewFullName;
    this.viewPwd = viewPwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateEmailAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateEmailAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_create_email_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree containing these IDs beneath rootView, whether inflated here or
   * elsewhere; rootView itself must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static FragmentCreateEmailAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First check; if several views are absent, btn_create_account is reported before any later
      // one.
      id = R.id.btn_create_account;
      Button btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      // edt_email and edt_pwd are also looked up by the email login binding; the search is limited
      // to this rootView's descendants, so same-ID views in other trees are not matched.
      id = R.id.edt_email;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_full_name;
      EditText edtFullName = ViewBindings.findChildViewById(rootView, id);
      if (edtFullName == null) {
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

      id = R.id.tv_input_full_name_length;
      TextView tvInputFullNameLength = ViewBindings.findChildViewById(rootView, id);
      if (tvInputFullNameLength == null) {
        break missingId;
      }

      id = R.id.view_email;
      View viewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }

      id = R.id.view_full_name;
      View viewFullName = ViewBindings.findChildViewById(rootView, id);
      if (viewFullName == null) {
        break missingId;
      }

      id = R.id.view_pwd;
      View viewPwd = ViewBindings.findChildViewById(rootView, id);
      if (viewPwd == null) {
        break missingId;
      }

      return new FragmentCreateEmailAccountBinding((ConstraintLayout) rootView, btnCreateAccount,
          edtEmail, edtFullName, edtPwd, ivPwdVisibleSwitch, tvInputFullNameLength, viewEmail,
          viewFullName, viewPwd);
    }
    // Reached only through a break, with id naming the failed lookup; the missing view is reported
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
