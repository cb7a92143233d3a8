/*
 * Binds the activity_account_login_setting layout to six typed child views, one of them a BLView,
 * under a ConstraintLayout root. Inflation creates the view tree and hands it to bind. bind
 * resolves each id under the root in declaration order, then either returns a fully populated
 * holder or throws for the first id it cannot find. The holder keeps no state beyond these final
 * references.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAccountLoginSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivSettingIcon;

  @NonNull
  public final LinearLayout llArrowRight;

  @NonNull
  public final TextView tvBindState;

  @NonNull
  public final TextView tvSettingName;

  @NonNull
  public final BLView viewNew;

  private ActivityAccountLoginSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivSettingIcon,
      @NonNull LinearLayout llArrowRight, @NonNull TextView tvBindState,
      @NonNull TextView tvSettingName, @NonNull BLView viewNew) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivSettingIcon = ivSettingIcon;
    this.llArrowRight = llArrowRight;
    this.tvBindState = tvBindState;
    this.tvSettingName = tvSettingName;
    this.viewNew = viewNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the narrowed ConstraintLayout type rather than View, so callers can use
    // layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityAccountLoginSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLoginSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given, because attaching through the
    // inflater would return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_account_login_setting, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLoginSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById returns null rather than throwing when the id is absent, which is what
      // lets each step branch to the error path below the block.
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_setting_icon;
      ImageView ivSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingIcon == null) {
        break missingId;
      }

      id = R.id.ll_arrow_right;
      LinearLayout llArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (llArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_bind_state;
      TextView tvBindState = ViewBindings.findChildViewById(rootView, id);
      if (tvBindState == null) {
        break missingId;
      }

      id = R.id.tv_setting_name;
      TextView tvSettingName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingName == null) {
        break missingId;
      }

      id = R.id.view_new;
      // view_new is looked up last, so it is reported as missing only when all five earlier views
      // were found.
      BLView viewNew = ViewBindings.findChildViewById(rootView, id);
      if (viewNew == null) {
        break missingId;
      }

      return new ActivityAccountLoginSettingBinding((ConstraintLayout) rootView, ivArrowRight,
          ivSettingIcon, llArrowRight, tvBindState, tvSettingName, viewNew);
    }
    // id still holds the value assigned just before the failing lookup, which is how the message
    // names the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
