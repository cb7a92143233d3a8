/*
 * Inflates the dialog_choose_goods_position layout and exposes its ConstraintLayout root plus
 * three required descendants: a BLConstraintLayout, an ImageView and a RecyclerView. Both inflate
 * overloads lead into bind. bind either returns an instance with every field non-null or throws
 * NullPointerException naming the first id it could not find. The fields are final, so a binding
 * always points at the same view tree it was built from.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;

public final class DialogChooseGoodsPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvGoodsPosition;

  /**
   * Reached only from bind, after all three lookups have succeeded.
   */
  private DialogChooseGoodsPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clContent, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvGoodsPosition) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.rvGoodsPosition = rvGoodsPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseGoodsPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment. The returned root is left detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseGoodsPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. Attaching, if asked
    // for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_goods_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseGoodsPositionBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order starting with cl_content. When several ids are missing, only
      // the first one checked is reported.
      id = R.id.cl_content;
      BLConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_goods_position;
      RecyclerView rvGoodsPosition = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsPosition == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout, because the lookups above only
      // search the root's descendants.
      return new DialogChooseGoodsPositionBinding((ConstraintLayout) rootView, clContent, ivBack,
          rvGoodsPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
