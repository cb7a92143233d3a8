/*
 * Turns the activity_pay_launch layout into a single object holding its root ConstraintLayout and
 * fourteen child views, so callers reach each view through a field rather than repeated id
 * lookups. Both inflate overloads funnel into bind, which resolves every required id in a fixed
 * order and calls the private constructor only when all of them are found. The first missing view
 * ends the lookup and throws with that id's resource name, so no caller can obtain a binding with
 * a null field.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

public final class ActivityPayLaunchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the ConstraintLayout that bind casts
   * the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final FrameLayout clTitleRoot;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final BLLinearLayout llAlipayPay;

  @NonNull
  public final BLLinearLayout llPackageInfo;

  @NonNull
  public final BLLinearLayout llPay;

  @NonNull
  public final BLLinearLayout llWechatPay;

  @NonNull
  public final RecyclerView rvPackageInfo;

  @NonNull
  public final TextView tvOrganizeInfo;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayTypeTitle;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private ActivityPayLaunchBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
      @NonNull FrameLayout clTitleRoot, @NonNull FrameLayout flBottom, @NonNull ImageView ivAlipay,
      @NonNull ImageView ivClose, @NonNull ImageView ivWechat, @NonNull BLLinearLayout llAlipayPay,
      @NonNull BLLinearLayout llPackageInfo, @NonNull BLLinearLayout llPay,
      @NonNull BLLinearLayout llWechatPay, @NonNull RecyclerView rvPackageInfo,
      @NonNull TextView tvOrganizeInfo, @NonNull TextView tvPayMoney,
      @NonNull TextView tvPayTypeTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.clTitleRoot = clTitleRoot;
    this.flBottom = flBottom;
    this.ivAlipay = ivAlipay;
    this.ivClose = ivClose;
    this.ivWechat = ivWechat;
    this.llAlipayPay = llAlipayPay;
    this.llPackageInfo = llPackageInfo;
    this.llPay = llPay;
    this.llWechatPay = llWechatPay;
    this.rvPackageInfo = rvPackageInfo;
    this.tvOrganizeInfo = tvOrganizeInfo;
    this.tvPayMoney = tvPayMoney;
    this.tvPayTypeTitle = tvPayTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated detached and never attached; the caller has to
   * place getRoot() into the window or a container itself.
   */
  @NonNull
  public static ActivityPayLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here: supplying parent still lets it provide layout params for the
    // root, while attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_pay_launch, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null even though it is marked
    // @Nullable, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayLaunchBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after it, skipping the
    // constructor call.
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view; for example, if btn_pay
      // exists but cl_title_root does not, id is left at R.id.cl_title_root and only that name is
      // reported, even if later views are also missing.
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cl_title_root;
      FrameLayout clTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (clTitleRoot == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_alipay_pay;
      BLLinearLayout llAlipayPay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipayPay == null) {
        break missingId;
      }

      id = R.id.ll_package_info;
      BLLinearLayout llPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPackageInfo == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      BLLinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_wechat_pay;
      BLLinearLayout llWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (llWechatPay == null) {
        break missingId;
      }

      id = R.id.rv_package_info;
      RecyclerView rvPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageInfo == null) {
        break missingId;
      }

      id = R.id.tv_organize_info;
      TextView tvOrganizeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizeInfo == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_title;
      TextView tvPayTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityPayLaunchBinding((ConstraintLayout) rootView, btnPay, clTitleRoot,
          flBottom, ivAlipay, ivClose, ivWechat, llAlipayPay, llPackageInfo, llPay, llWechatPay,
          rvPackageInfo, tvOrganizeInfo, tvPayMoney, tvPayTypeTitle);
    }
    // Reached only via a break; getResourceName expands the numeric id into its package:type/name
    // form so the message identifies the view in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
