/*
 * Binds the pay_package_item layout, whose ConstraintLayout root carries an icon ImageView and
 * three TextViews. Both inflate overloads end in bind. bind looks the four children up in a fixed
 * order and stops with a NullPointerException that names the first one absent. The root is exposed
 * twice, through getRoot and as llWechatPay, and both refer to the same object, so a change made
 * through one shows through the other.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class PayPackageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPackageIcon;

  @NonNull
  public final ConstraintLayout llWechatPay;

  @NonNull
  public final TextView tvPackageMoney;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackageTime;

  private PayPackageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPackageIcon, @NonNull ConstraintLayout llWechatPay,
      @NonNull TextView tvPackageMoney, @NonNull TextView tvPackageName,
      @NonNull TextView tvPackageTime) {
    this.rootView = rootView;
    this.ivPackageIcon = ivPackageIcon;
    this.llWechatPay = llWechatPay;
    this.tvPackageMoney = tvPackageMoney;
    this.tvPackageName = tvPackageName;
    this.tvPackageTime = tvPackageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the parent must be non-null. Passing false to inflate keeps the
    // returned view the layout root, which bind then casts.
    View root = inflater.inflate(R.layout.pay_package_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayPackageItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_package_icon;
      ImageView ivPackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageIcon == null) {
        break missingId;
      }

      // llWechatPay is the root itself, taken by a cast rather than a lookup, because the child
      // lookup searches only beneath rootView and would not match the root's own id. The cast
      // throws ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout llWechatPay = (ConstraintLayout) rootView;

      id = R.id.tv_package_money;
      TextView tvPackageMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageMoney == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_package_time;
      TextView tvPackageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTime == null) {
        break missingId;
      }

      return new PayPackageItemBinding((ConstraintLayout) rootView, ivPackageIcon, llWechatPay,
          tvPackageMoney, tvPackageName, tvPackageTime);
    }
    // id holds the lookup that failed. For example, if tv_package_name is missing, the icon and
    // money checks have already passed and the message ends with that resource's name in
    // package:id/tv_package_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
