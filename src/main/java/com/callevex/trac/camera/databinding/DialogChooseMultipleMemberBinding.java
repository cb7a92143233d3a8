/*
 * Holds typed references to the views of the dialog_choose_multiple_member layout, so callers
 * reach them without doing their own lookups. Both inflate methods build the layout and hand its
 * root to bind. bind looks up seven child views by id in a fixed order and passes them, with the
 * root, to the private constructor. Each instance only keeps these final references, and a layout
 * that lacks any of the views fails inside bind instead of later on.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.callevex.common.view.MaxLimitRecyclerView;
import com.callevex.trac.camera.R;

public final class DialogChooseMultipleMemberBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the given root to ConstraintLayout, so a
   * layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final BLLinearLayout clContent;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final BLFrameLayout flBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaxLimitRecyclerView rvSport;

  @NonNull
  public final TextView tvTitle;

  private DialogChooseMultipleMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOk, @NonNull BLLinearLayout clContent, @NonNull ConstraintLayout clTitle,
      @NonNull BLFrameLayout flBottom, @NonNull ImageView ivBack,
      @NonNull MaxLimitRecyclerView rvSport, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.clContent = clContent;
    this.clTitle = clTitle;
    this.flBottom = flBottom;
    this.ivBack = ivBack;
    this.rvSport = rvSport;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseMultipleMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // unattached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseMultipleMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params, and attach is always false so
    // the call returns the inflated root rather than the parent. Attaching is done by addView
    // below, and with attachToParent true the parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_choose_multiple_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseMultipleMemberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup below breaks out of this block on the first null, leaving id at the view that
    // failed, and the return runs only when all seven are found. For example, if rv_sport is
    // absent, btn_ok through iv_back are found, id is left as R.id.rv_sport, tv_title is never
    // looked up, and the error names rv_sport.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cl_content;
      BLLinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      BLFrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_sport;
      MaxLimitRecyclerView rvSport = ViewBindings.findChildViewById(rootView, id);
      if (rvSport == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogChooseMultipleMemberBinding((ConstraintLayout) rootView, btnOk, clContent,
          clTitle, flBottom, ivBack, rvSport, tvTitle);
    }
    // Reached only after a break; getResourceName gives the full name of the id that was left, and
    // that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
