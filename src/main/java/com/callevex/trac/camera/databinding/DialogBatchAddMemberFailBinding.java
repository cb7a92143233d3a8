/*
 * Wraps the dialog_batch_add_member_fail layout: a ConstraintLayout root with a content panel, a
 * bottom frame holding a back button, a back image, a results list and a title. The inflate
 * overloads build the tree and pass it to bind. bind looks up the six children by id in a fixed
 * order and throws on the first one that is absent. Otherwise it stores them in public final
 * fields.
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

import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBatchAddMemberFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnBack and ivBack are different views under different ids, btn_back and iv_back. The first is
   * a Button and the second an ImageView.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivBack;

  /**
   * Only located here. Its adapter and layout manager are not set by this class, so the caller
   * must supply both before the list shows anything.
   */
  @NonNull
  public final RecyclerView rvBatchResult;

  @NonNull
  public final TextView tvTitle;

  private DialogBatchAddMemberFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBack, @NonNull BLConstraintLayout clContent,
      @NonNull FrameLayout flBottom, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvBatchResult, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clContent = clContent;
    this.flBottom = flBottom;
    this.ivBack = ivBack;
    this.rvBatchResult = rvBatchResult;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatchAddMemberFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchAddMemberFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_batch_add_member_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchAddMemberFailBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its resource name.
    int id;
    missingId: {
      // btn_back is checked first, so it is the one reported when it and any later view are both
      // absent.
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_batch_result;
      RecyclerView rvBatchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvBatchResult == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new DialogBatchAddMemberFailBinding((ConstraintLayout) rootView, btnBack, clContent,
          flBottom, ivBack, rvBatchResult, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
