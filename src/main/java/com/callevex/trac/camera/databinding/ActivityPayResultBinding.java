/*
 * Wraps the activity_pay_result layout: it inflates or adopts an existing view tree, then binds
 * the root ConstraintLayout and fourteen named children to final fields. Callers use one of the
 * two inflate overloads or call bind directly on an already inflated root; every route ends in
 * bind. bind checks each required id one after another and builds the object only when all are
 * present, otherwise it throws a NullPointerException naming the first absent id. After
 * construction the fields never change, so they keep pointing at the views found during that one
 * bind.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

public final class ActivityPayResultBinding implements ViewBinding {
  /**
   * Root of the bound tree; returned by getRoot and never reassigned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final FrameLayout clTitleRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPayStatus;

  @NonNull
  public final BLLinearLayout llPackageInfo;

  /**
   * Plain LinearLayout, unlike llPackageInfo; the layout must use a matching class for this id or
   * the typed lookup in bind fails.
   */
  @NonNull
  public final LinearLayout llResultRoot;

  @NonNull
  public final RecyclerView rvPackageInfo;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrganizeInfo;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private ActivityPayResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnRight, @NonNull FrameLayout clTitleRoot, @NonNull ImageView ivClose,
      @NonNull ImageView ivPayStatus, @NonNull BLLinearLayout llPackageInfo,
      @NonNull LinearLayout llResultRoot, @NonNull RecyclerView rvPackageInfo,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrganizeInfo, @NonNull TextView tvPayMoney, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRight = btnRight;
    this.clTitleRoot = clTitleRoot;
    this.ivClose = ivClose;
    this.ivPayStatus = ivPayStatus;
    this.llPackageInfo = llPackageInfo;
    this.llResultRoot = llResultRoot;
    this.rvPackageInfo = rvPackageInfo;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvOrganizeInfo = tvOrganizeInfo;
    this.tvPayMoney = tvPayMoney;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the result is detached, and attaching getRoot()
   * is left to the caller.
   */
  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can generate layout params for the root;
    // attaching is kept out of the inflater and done by addView below.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    // If attachToParent is true with a null parent, addView fails with NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // Updated before each lookup; when the block is left by a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById is generic, so the result is cast to Button on assignment; a view of
      // another class under btn_cancel throws ClassCastException rather than taking the null path.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.cl_title_root;
      FrameLayout clTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (clTitleRoot == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pay_status;
      ImageView ivPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPayStatus == null) {
        break missingId;
      }

      id = R.id.ll_package_info;
      BLLinearLayout llPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPackageInfo == null) {
        break missingId;
      }

      // Checked like any other child; for example, if every id up to ll_package_info resolves but
      // ll_result_root does not, the lookup stops here and the error names ll_result_root.
      id = R.id.ll_result_root;
      LinearLayout llResultRoot = ViewBindings.findChildViewById(rootView, id);
      if (llResultRoot == null) {
        break missingId;
      }

      id = R.id.rv_package_info;
      RecyclerView rvPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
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

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root itself must be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new ActivityPayResultBinding((ConstraintLayout) rootView, btnCancel, btnRight,
          clTitleRoot, ivClose, ivPayStatus, llPackageInfo, llResultRoot, rvPackageInfo,
          tvOrderNumber, tvOrderTime, tvOrganizeInfo, tvPayMoney, tvSubTitle, tvTitle);
    }
    // Error path: getResourceName turns the saved id into its full resource name, which is
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
