/*
 * Binds R.layout.item_ai_choose_member to eight typed child views under a ConstraintLayout root.
 * Both inflate overloads inflate the layout detached and pass its root to bind. bind looks the
 * children up in a fixed order and stops at the first absent one. The children mix platform,
 * AppCompat, com.noober.background and CircleImageView types, and each lookup result is cast to
 * its field's type. The fields are final, so a binding stays tied to the tree it was built from.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAiChooseMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbx;

  @NonNull
  public final BLImageView ivEdit;

  /**
   * Typed as CircleImageView, so a view of another class under iv_image makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvPosition;

  @NonNull
  public final BLTextView tvTempSquadTag;

  private ItemAiChooseMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbx, @NonNull BLImageView ivEdit,
      @NonNull CircleImageView ivImage, @NonNull LinearLayout llBottom,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNumber,
      @NonNull AppCompatTextView tvPosition, @NonNull BLTextView tvTempSquadTag) {
    this.rootView = rootView;
    this.cbx = cbx;
    this.ivEdit = ivEdit;
    this.ivImage = ivImage;
    this.llBottom = llBottom;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPosition = tvPosition;
    this.tvTempSquadTag = tvTempSquadTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiChooseMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container LayoutParams, and the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiChooseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root. With true, inflate would return parent, so
    // bind would search and cast the wrong tree.
    View root = inflater.inflate(R.layout.item_ai_choose_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiChooseMemberBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The lookups run cbx, iv_edit, iv_image, ll_bottom, tv_name, tv_number, tv_position,
    // tv_temp_squad_tag. For example, with tv_position absent, the first six succeed, id is set to
    // R.id.tv_position, and the break skips tv_temp_squad_tag.
    missingId: {
      id = R.id.cbx;
      AppCompatCheckBox cbx = ViewBindings.findChildViewById(rootView, id);
      if (cbx == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      BLImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_image;
      CircleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_position;
      AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_temp_squad_tag;
      BLTextView tvTempSquadTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTempSquadTag == null) {
        break missingId;
      }

      return new ItemAiChooseMemberBinding((ConstraintLayout) rootView, cbx, ivEdit, ivImage,
          llBottom, tvName, tvNumber, tvPosition, tvTempSquadTag);
    }
    // Reached only through a break. The resolved name, such as package:id/tv_position in the case
    // above, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
