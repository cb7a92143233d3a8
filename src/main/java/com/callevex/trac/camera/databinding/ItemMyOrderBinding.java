/*
 * Wraps the item_my_order layout in a typed holder for its BLLinearLayout root and five required
 * children: one RecyclerView and four TextViews. Both inflate overloads build the view tree from
 * that layout and end in bind. bind can also take a view that was inflated elsewhere. bind
 * resolves every child before the private constructor runs, so a returned instance never has a
 * null field. The fields are final, so the references stay fixed for the object's lifetime.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMyOrderBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final RecyclerView rvPackageInfo;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderOrganize;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayMoney;

  private ItemMyOrderBinding(@NonNull BLLinearLayout rootView,
      @NonNull RecyclerView rvPackageInfo, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderOrganize, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPayMoney) {
    this.rootView = rootView;
    this.rvPackageInfo = rvPackageInfo;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderOrganize = tvOrderOrganize;
    this.tvOrderTime = tvOrderTime;
    this.tvPayMoney = tvPayMoney;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the new view is not attached and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own top view rather
    // than the parent, which is what bind needs. The parent only supplies layout parameters, and
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.item_my_order, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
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

      id = R.id.tv_order_organize;
      TextView tvOrderOrganize = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOrganize == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a BLLinearLayout, even
      // when all five ids are present inside it.
      return new ItemMyOrderBinding((BLLinearLayout) rootView, rvPackageInfo, tvOrderNumber,
          tvOrderOrganize, tvOrderTime, tvPayMoney);
    }
    // id still holds the lookup that failed. For a root without tv_order_time, the first three
    // lookups pass, tv_pay_money is never tried, and the message ends with tv_order_time's
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
