package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for input_mobile_fragment with a ConstraintLayout root. The constructor is private and
 * called only from bind, so all fourteen child fields are non-null once an instance exists.
 */
public final class InputMobileFragmentBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final AppCompatCheckBox chbUserAgree;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final ImageView ivWechatLogin;

  /**
   * Typed as plain View, so only View methods are available without a cast. The same holds for
   * viewLine.
   */
  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llAgreeRoot;

  @NonNull
  public final LinearLayout llEditMobile;

  @NonNull
  public final LinearLayout llOtherLogin;

  @NonNull
  public final LinearLayout llUserAgree;

  @NonNull
  public final TextView tvInputMobileTitle;

  /**
   * Typed as RichText from com.callevex.common.view rather than TextView.
   */
  @NonNull
  public final RichText tvMobilePrefix;

  @NonNull
  public final TextView tvUserAgree;

  @NonNull
  public final View viewLine;

  private InputMobileFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGetCode,
      @NonNull AppCompatCheckBox chbUserAgree, @NonNull EditText edtMobile,
      @NonNull ImageView ivJump, @NonNull ImageView ivWechatLogin, @NonNull View line3,
      @NonNull LinearLayout llAgreeRoot, @NonNull LinearLayout llEditMobile,
      @NonNull LinearLayout llOtherLogin, @NonNull LinearLayout llUserAgree,
      @NonNull TextView tvInputMobileTitle, @NonNull RichText tvMobilePrefix,
      @NonNull TextView tvUserAgree, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.chbUserAgree = chbUserAgree;
    this.edtMobile = edtMobile;
    this.ivJump = ivJump;
    this.ivWechatLogin = ivWechatLogin;
    this.line3 = line3;
    this.llAgreeRoot = llAgreeRoot;
    this.llEditMobile = llEditMobile;
    this.llOtherLogin = llOtherLogin;
    this.llUserAgree = llUserAgree;
    this.tvInputMobileTitle = tvInputMobileTitle;
    this.tvMobilePrefix = tvMobilePrefix;
    this.tvUserAgree = tvUserAgree;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy and wraps it in a new
   * {@link InputMobileFragmentBinding} instance.
   *
   * @param inflater The inflater used to inflate the binding layout.
   *
   * @return A new {@link InputMobileFragmentBinding} instance.
   */
  @NonNull
  public static InputMobileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy and wraps it in a new
   * {@link InputMobileFragmentBinding} instance.
   *
   * @param inflater The inflater used to inflate the binding layout.
   * @param parent The parent used for the layout params of the root view.
   * @param attachToParent Whether to attach the inflated hierarchy to the parent.
   *
   * If false, the {@code parent} is only used to create the correct subclass of LayoutParams for
   * the root view in the XML.
   *
   * @return A new {@link InputMobileFragmentBinding} instance.
   */
  @NonNull
  public static InputMobileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so bind always
    // receives the inflated root, not the parent. When attachToParent is true, parent must not be
    // null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.input_mobile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@code View} to a new {@link InputMobileFragmentBinding} instance.
   *
   * @param rootView The view that is the root of the binder instance.
   *
   * @return A new {@link InputMobileFragmentBinding} instance.
   */
  @NonNull
  public static InputMobileFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in this fixed order and stop at the first miss. id then names that view in the
    // exception below. All fourteen ids are required, so removing any of them from the layout
    // makes bind throw.
    missingId: {
      id = R.id.btn_get_code;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.chb_user_agree;
      AppCompatCheckBox chbUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (chbUserAgree == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.iv_jump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.iv_wechat_login;
      ImageView ivWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatLogin == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_agree_root;
      LinearLayout llAgreeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeRoot == null) {
        break missingId;
      }

      id = R.id.ll_edit_mobile;
      LinearLayout llEditMobile = ViewBindings.findChildViewById(rootView, id);
      if (llEditMobile == null) {
        break missingId;
      }

      id = R.id.ll_other_login;
      LinearLayout llOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOtherLogin == null) {
        break missingId;
      }

      id = R.id.ll_user_agree;
      LinearLayout llUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgree == null) {
        break missingId;
      }

      id = R.id.tv_input_mobile_title;
      TextView tvInputMobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputMobileTitle == null) {
        break missingId;
      }

      id = R.id.tv_mobile_prefix;
      RichText tvMobilePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePrefix == null) {
        break missingId;
      }

      id = R.id.tv_user_agree;
      TextView tvUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgree == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound root is a ConstraintLayout.
      return new InputMobileFragmentBinding((ConstraintLayout) rootView, btnGetCode, chbUserAgree,
          edtMobile, ivJump, ivWechatLogin, line3, llAgreeRoot, llEditMobile, llOtherLogin,
          llUserAgree, tvInputMobileTitle, tvMobilePrefix, tvUserAgree, viewLine);
    }
    // Reported as NullPointerException, not as a cast or state error. Callers catching a different
    // exception type will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
