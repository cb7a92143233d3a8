/*
 * Gives typed access to thirteen child views of the activity_device_search layout and to its
 * ConstraintLayout root. The children include two lists, two ConstraintLayout Group helpers and a
 * libpag PAGView. The inflate methods inflate that layout and hand its root to bind, and bind can
 * also be called on a root inflated elsewhere. bind resolves the children by id in a fixed order
 * and returns an object only when all are found; otherwise it throws a NullPointerException naming
 * the first absent id.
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
import androidx.constraintlayout.widget.Group;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.WrapContentRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

public final class ActivityDeviceSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnScan;

  /**
   * clContent is a BLConstraintLayout from the com.noober.background library, while the root
   * itself is a plain ConstraintLayout. bind checks the two types separately, through this field's
   * assignment and the root's cast.
   */
  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as the libpag PAGView. If the layout puts another class under iv_search_loading, the
   * assignment in bind throws ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final PAGView ivSearchLoading;

  @NonNull
  public final LinearLayout llNoDevice;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so each of these
   * fields can show or hide a set of views at once.
   */
  @NonNull
  public final Group rpMyBindDevice;

  @NonNull
  public final Group rpSearchDevice;

  /**
   * Both lists use the same view class and are told apart only by their ids in bind.
   */
  @NonNull
  public final WrapContentRecyclerView rvMyBindDevice;

  @NonNull
  public final WrapContentRecyclerView rvSearchDevice;

  @NonNull
  public final TextView tvMyBindDeviceTitle;

  @NonNull
  public final TextView tvNowSearching;

  @NonNull
  public final TextView tvSearchDeviceTitle;

  /**
   * Private, so only bind creates instances, after it has confirmed that none of the thirteen
   * children is null.
   */
  private ActivityDeviceSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnScan,
      @NonNull BLConstraintLayout clContent, @NonNull FrameLayout flBottom,
      @NonNull ImageView ivClose, @NonNull PAGView ivSearchLoading,
      @NonNull LinearLayout llNoDevice, @NonNull Group rpMyBindDevice,
      @NonNull Group rpSearchDevice, @NonNull WrapContentRecyclerView rvMyBindDevice,
      @NonNull WrapContentRecyclerView rvSearchDevice, @NonNull TextView tvMyBindDeviceTitle,
      @NonNull TextView tvNowSearching, @NonNull TextView tvSearchDeviceTitle) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.clContent = clContent;
    this.flBottom = flBottom;
    this.ivClose = ivClose;
    this.ivSearchLoading = ivSearchLoading;
    this.llNoDevice = llNoDevice;
    this.rpMyBindDevice = rpMyBindDevice;
    this.rpSearchDevice = rpSearchDevice;
    this.rvMyBindDevice = rvMyBindDevice;
    this.rvSearchDevice = rvSearchDevice;
    this.tvMyBindDeviceTitle = tvMyBindDeviceTitle;
    this.tvNowSearching = tvNowSearching;
    this.tvSearchDeviceTitle = tvSearchDeviceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must place getRoot() somewhere, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off here so that bind receives the new root and not the parent. A requested
    // attachment is done by addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_device_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // The first absent id in this order is the one reported. With rp_search_device and
      // tv_now_searching both missing, the block is left at rp_search_device.
      id = R.id.btn_scan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.cl_content;
      BLConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_search_loading;
      PAGView ivSearchLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLoading == null) {
        break missingId;
      }

      id = R.id.ll_no_device;
      LinearLayout llNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (llNoDevice == null) {
        break missingId;
      }

      id = R.id.rp_my_bind_device;
      Group rpMyBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (rpMyBindDevice == null) {
        break missingId;
      }

      id = R.id.rp_search_device;
      Group rpSearchDevice = ViewBindings.findChildViewById(rootView, id);
      if (rpSearchDevice == null) {
        break missingId;
      }

      id = R.id.rv_my_bind_device;
      WrapContentRecyclerView rvMyBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvMyBindDevice == null) {
        break missingId;
      }

      id = R.id.rv_search_device;
      WrapContentRecyclerView rvSearchDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchDevice == null) {
        break missingId;
      }

      id = R.id.tv_my_bind_device_title;
      TextView tvMyBindDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBindDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_now_searching;
      TextView tvNowSearching = ViewBindings.findChildViewById(rootView, id);
      if (tvNowSearching == null) {
        break missingId;
      }

      id = R.id.tv_search_device_title;
      TextView tvSearchDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDeviceTitle == null) {
        break missingId;
      }

      // The cast targets the passed-in root, so a root of another class throws ClassCastException
      // here even after all lookups succeeded.
      return new ActivityDeviceSearchBinding((ConstraintLayout) rootView, btnScan, clContent,
          flBottom, ivClose, ivSearchLoading, llNoDevice, rpMyBindDevice, rpSearchDevice,
          rvMyBindDevice, rvSearchDevice, tvMyBindDeviceTitle, tvNowSearching, tvSearchDeviceTitle);
    }
    // id still holds the failed id; getResourceName gives its package:id/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
