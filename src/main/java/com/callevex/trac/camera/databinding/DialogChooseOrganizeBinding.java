/*
 * Binds the dialog_choose_organize layout, whose root is a LinearLayout, to fields for its back
 * image, its RecyclerView and its number TextView. Callers either inflate the layout here or pass
 * an already inflated root to bind. Both ways end in bind, which checks the three ids in order and
 * builds the instance only when all are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class DialogChooseOrganizeBinding implements ViewBinding {
  /**
   * Cast from the root view given to bind, so that root must be a LinearLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvOrganize;

  @NonNull
  public final TextView tvOrganizeNumber;

  private DialogChooseOrganizeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvOrganize, @NonNull TextView tvOrganizeNumber) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvOrganize = rvOrganize;
    this.tvOrganizeNumber = tvOrganizeNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseOrganizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseOrganizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand only when asked, so the inflater
    // returns the layout root that bind needs. attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.dialog_choose_organize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseOrganizeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run iv_back, rv_organize, tv_organize_number, and the first null exits the block
    // with id still set to that view. So a layout missing both rv_organize and tv_organize_number
    // reports only rv_organize.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_organize;
      RecyclerView rvOrganize = ViewBindings.findChildViewById(rootView, id);
      if (rvOrganize == null) {
        break missingId;
      }

      id = R.id.tv_organize_number;
      TextView tvOrganizeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizeNumber == null) {
        break missingId;
      }

      return new DialogChooseOrganizeBinding((LinearLayout) rootView, ivBack, rvOrganize,
          tvOrganizeNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
