/*
 * Gives typed access to twenty-six views of the activity_camera_scan layout, whose root is a
 * NestedScrollView rather than the ConstraintLayout used by the other two bindings. Callers
 * inflate through either inflate overload or hand a ready root to bind. Both paths end in bind,
 * which checks each id in a fixed sequence and only then builds the instance, so a returned
 * binding never has a null field. The first id not found stops the sequence and is reported in a
 * NullPointerException, so a layout that lacks any of these views cannot be bound by this class.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.common.view.MediumBoldTextView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.WrapContentRecyclerView;

public final class ActivityCameraScanBinding implements ViewBinding {
  /**
   * A NestedScrollView holds a single direct child, so every view that bind finds sits somewhere
   * under that one child.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flWifiListRoot;

  /**
   * A ConstraintLayout Group is itself a View that refers to other views by id, so it is looked up
   * and stored like any other view.
   */
  @NonNull
  public final Group gpWifiList;

  @NonNull
  public final ImageView ivCurrentUseOperateStrongLevel;

  @NonNull
  public final ImageView ivCurrentUseWiredState;

  @NonNull
  public final ImageView ivCurrentWifiCameraWifiSignalValue;

  @NonNull
  public final ImageView ivCurrentWifiLockState;

  @NonNull
  public final ImageView ivCurrentWifiWifiInfo;

  @NonNull
  public final ImageView ivOperateStrongLevel;

  @NonNull
  public final ImageView ivScanLoading;

  @NonNull
  public final ImageView ivWifiSwitch;

  @NonNull
  public final ImageView ivWiredState;

  @NonNull
  public final LinearLayout llAddWifi;

  @NonNull
  public final LinearLayout llCurrentUseNetwork;

  @NonNull
  public final LinearLayout llCurrentUseSim;

  @NonNull
  public final LinearLayout llCurrentUseWifi;

  @NonNull
  public final LinearLayout llCurrentUseWired;

  @NonNull
  public final LinearLayout llSimNetworkRoot;

  @NonNull
  public final LinearLayout llWiredNetworkRoot;

  /**
   * rvCameraConnectedWifi is a plain RecyclerView, while the next field uses the program's
   * WrapContentRecyclerView type; bind casts each lookup to its own field type.
   */
  @NonNull
  public final RecyclerView rvCameraConnectedWifi;

  @NonNull
  public final WrapContentRecyclerView rvWifiList;

  /**
   * Two of the five text fields are typed MediumBoldTextView and the other three TextView, so
   * callers get each one as its declared class without casting.
   */
  @NonNull
  public final MediumBoldTextView tvCurrentUseNetworkName;

  @NonNull
  public final TextView tvCurrentUseOperatorName;

  @NonNull
  public final MediumBoldTextView tvDeviceConnectTitle;

  @NonNull
  public final TextView tvFindNewNetworkTitle;

  @NonNull
  public final TextView tvOperatorName;

  /**
   * Typed as plain View, so bind accepts any view class under view_second_line and can fail on it
   * only if the id is absent.
   */
  @NonNull
  public final View viewSecondLine;

  /**
   * The argument order must match the call at the end of bind. Nine ImageView and seven
   * LinearLayout parameters sit next to one another, so swapping two of the same type would still
   * compile and would bind the wrong views to the fields.
   */
  private ActivityCameraScanBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flWifiListRoot, @NonNull Group gpWifiList,
      @NonNull ImageView ivCurrentUseOperateStrongLevel, @NonNull ImageView ivCurrentUseWiredState,
      @NonNull ImageView ivCurrentWifiCameraWifiSignalValue,
      @NonNull ImageView ivCurrentWifiLockState, @NonNull ImageView ivCurrentWifiWifiInfo,
      @NonNull ImageView ivOperateStrongLevel, @NonNull ImageView ivScanLoading,
      @NonNull ImageView ivWifiSwitch, @NonNull ImageView ivWiredState,
      @NonNull LinearLayout llAddWifi, @NonNull LinearLayout llCurrentUseNetwork,
      @NonNull LinearLayout llCurrentUseSim, @NonNull LinearLayout llCurrentUseWifi,
      @NonNull LinearLayout llCurrentUseWired, @NonNull LinearLayout llSimNetworkRoot,
      @NonNull LinearLayout llWiredNetworkRoot, @NonNull RecyclerView rvCameraConnectedWifi,
      @NonNull WrapContentRecyclerView rvWifiList,
      @NonNull MediumBoldTextView tvCurrentUseNetworkName,
      @NonNull TextView tvCurrentUseOperatorName, @NonNull MediumBoldTextView tvDeviceConnectTitle,
      @NonNull TextView tvFindNewNetworkTitle, @NonNull TextView tvOperatorName,
      @NonNull View viewSecondLine) {
    this.rootView = rootView;
    this.flWifiListRoot = flWifiListRoot;
    this.gpWifiList = gpWifiList;
    this.ivCurrentUseOperateStrongLevel = ivCurrentUseOperateStrongLevel;
    this.ivCurrentUseWiredState = ivCurrentUseWiredState;
    this.ivCurrentWifiCameraWifiSignalValue = ivCurrentWifiCameraWifiSignalValue;
    this.ivCurrentWifiLockState = ivCurrentWifiLockState;
    this.ivCurrentWifiWifiInfo = ivCurrentWifiWifiInfo;
    this.ivOperateStrongLevel = ivOperateStrongLevel;
    this.ivScanLoading = ivScanLoading;
    this.ivWifiSwitch = ivWifiSwitch;
    this.ivWiredState = ivWiredState;
    this.llAddWifi = llAddWifi;
    this.llCurrentUseNetwork = llCurrentUseNetwork;
    this.llCurrentUseSim = llCurrentUseSim;
    this.llCurrentUseWifi = llCurrentUseWifi;
    this.llCurrentUseWired = llCurrentUseWired;
    this.llSimNetworkRoot = llSimNetworkRoot;
    this.llWiredNetworkRoot = llWiredNetworkRoot;
    this.rvCameraConnectedWifi = rvCameraConnectedWifi;
    this.rvWifiList = rvWifiList;
    this.tvCurrentUseNetworkName = tvCurrentUseNetworkName;
    this.tvCurrentUseOperatorName = tvCurrentUseOperatorName;
    this.tvDeviceConnectTitle = tvDeviceConnectTitle;
    this.tvFindNewNetworkTitle = tvFindNewNetworkTitle;
    this.tvOperatorName = tvOperatorName;
    this.viewSecondLine = viewSecondLine;
  }

  /**
   * Returns the same root instance on every call, narrowed from ViewBinding's View return type to
   * NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraScanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout parameters, and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while telling the inflater not to attach yields layout parameters from
    // that parent, and still returns the layout root rather than the parent for bind to search.
    View root = inflater.inflate(R.layout.activity_camera_scan, parent, false);
    // A true attachToParent calls addView on parent directly, so it needs a non-null container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraScanBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Labeled block: each failed lookup breaks out with id holding the failing resource id,
    // bypassing the return so control reaches the exception at the end.
    missingId: {
      id = R.id.fl_wifi_list_root;
      // The lookup's generic result is cast at this assignment, so a view with this id but of
      // another class throws ClassCastException here rather than the missing-view error.
      FrameLayout flWifiListRoot = ViewBindings.findChildViewById(rootView, id);
      if (flWifiListRoot == null) {
        break missingId;
      }

      id = R.id.gp_wifi_list;
      // A Group is found in the hierarchy like any other view, so a layout without gp_wifi_list
      // stops the sequence at this point.
      Group gpWifiList = ViewBindings.findChildViewById(rootView, id);
      if (gpWifiList == null) {
        break missingId;
      }

      id = R.id.iv_current_use_operate_strong_level;
      ImageView ivCurrentUseOperateStrongLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentUseOperateStrongLevel == null) {
        break missingId;
      }

      id = R.id.iv_current_use_wired_state;
      ImageView ivCurrentUseWiredState = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentUseWiredState == null) {
        break missingId;
      }

      id = R.id.iv_current_wifi_camera_wifi_signal_value;
      ImageView ivCurrentWifiCameraWifiSignalValue = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentWifiCameraWifiSignalValue == null) {
        break missingId;
      }

      id = R.id.iv_current_wifi_lock_state;
      ImageView ivCurrentWifiLockState = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentWifiLockState == null) {
        break missingId;
      }

      // The resource name iv_current_wifi__wifi_Info is used as it stands and maps to the
      // ivCurrentWifiWifiInfo field; renaming the id in the layout would make this reference fail
      // to compile.
      id = R.id.iv_current_wifi__wifi_Info;
      ImageView ivCurrentWifiWifiInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentWifiWifiInfo == null) {
        break missingId;
      }

      id = R.id.iv_operate_strong_level;
      ImageView ivOperateStrongLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivOperateStrongLevel == null) {
        break missingId;
      }

      // If both iv_scan_loading and ll_add_wifi were missing, the break here fires first, so only
      // iv_scan_loading is reported and ll_add_wifi is never checked.
      id = R.id.iv_scan_loading;
      ImageView ivScanLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivScanLoading == null) {
        break missingId;
      }

      id = R.id.iv_wifi_switch;
      ImageView ivWifiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiSwitch == null) {
        break missingId;
      }

      id = R.id.iv_wired_state;
      ImageView ivWiredState = ViewBindings.findChildViewById(rootView, id);
      if (ivWiredState == null) {
        break missingId;
      }

      id = R.id.ll_add_wifi;
      LinearLayout llAddWifi = ViewBindings.findChildViewById(rootView, id);
      if (llAddWifi == null) {
        break missingId;
      }

      id = R.id.ll_current_use_network;
      LinearLayout llCurrentUseNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentUseNetwork == null) {
        break missingId;
      }

      id = R.id.ll_current_use_sim;
      LinearLayout llCurrentUseSim = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentUseSim == null) {
        break missingId;
      }

      id = R.id.ll_current_use_wifi;
      LinearLayout llCurrentUseWifi = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentUseWifi == null) {
        break missingId;
      }

      id = R.id.ll_current_use_wired;
      LinearLayout llCurrentUseWired = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentUseWired == null) {
        break missingId;
      }

      id = R.id.ll_sim_network_root;
      LinearLayout llSimNetworkRoot = ViewBindings.findChildViewById(rootView, id);
      if (llSimNetworkRoot == null) {
        break missingId;
      }

      id = R.id.ll_wired_network_root;
      LinearLayout llWiredNetworkRoot = ViewBindings.findChildViewById(rootView, id);
      if (llWiredNetworkRoot == null) {
        break missingId;
      }

      id = R.id.rv_camera_connected_wifi;
      RecyclerView rvCameraConnectedWifi = ViewBindings.findChildViewById(rootView, id);
      if (rvCameraConnectedWifi == null) {
        break missingId;
      }

      id = R.id.rv_wifi_list;
      // Assigning to WrapContentRecyclerView casts the found view to that class; a view of another
      // class under rv_wifi_list throws ClassCastException instead of the missing-view error.
      WrapContentRecyclerView rvWifiList = ViewBindings.findChildViewById(rootView, id);
      if (rvWifiList == null) {
        break missingId;
      }

      id = R.id.tv_current_use_network_name;
      MediumBoldTextView tvCurrentUseNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentUseNetworkName == null) {
        break missingId;
      }

      id = R.id.tv_current_use_operator_name;
      TextView tvCurrentUseOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentUseOperatorName == null) {
        break missingId;
      }

      id = R.id.tv_device_connect_title;
      // Like tvCurrentUseNetworkName, this lookup needs a MediumBoldTextView under the id; a plain
      // TextView there fails with a ClassCastException at the assignment.
      MediumBoldTextView tvDeviceConnectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceConnectTitle == null) {
        break missingId;
      }

      id = R.id.tv_find_new_network_title;
      TextView tvFindNewNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFindNewNetworkTitle == null) {
        break missingId;
      }

      id = R.id.tv_operator_name;
      TextView tvOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorName == null) {
        break missingId;
      }

      id = R.id.view_second_line;
      // Any view class satisfies this last lookup, so only the absence of view_second_line can
      // fail it.
      View viewSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondLine == null) {
        break missingId;
      }

      // Reached only after all twenty-six checks pass. The cast requires the layout's root element
      // to be a NestedScrollView, and any other root class throws ClassCastException even when
      // every child was found.
      return new ActivityCameraScanBinding((NestedScrollView) rootView, flWifiListRoot, gpWifiList,
          ivCurrentUseOperateStrongLevel, ivCurrentUseWiredState, ivCurrentWifiCameraWifiSignalValue,
          ivCurrentWifiLockState, ivCurrentWifiWifiInfo, ivOperateStrongLevel, ivScanLoading,
          ivWifiSwitch, ivWiredState, llAddWifi, llCurrentUseNetwork, llCurrentUseSim,
          llCurrentUseWifi, llCurrentUseWired, llSimNetworkRoot, llWiredNetworkRoot,
          rvCameraConnectedWifi, rvWifiList, tvCurrentUseNetworkName, tvCurrentUseOperatorName,
          tvDeviceConnectTitle, tvFindNewNetworkTitle, tvOperatorName, viewSecondLine);
    }
    // id holds the last id tried. A missing scan spinner, for example, yields "Missing required
    // view with ID: com.callevex.trac.camera:id/iv_scan_loading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
