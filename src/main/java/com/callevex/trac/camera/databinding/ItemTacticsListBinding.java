/*
 * Binds the item_tactics_list layout: a LinearLayout root holding an AppCompatTextView title, two
 * BLTextViews and two RecyclerViews, rv_attack_list and rv_define_list. The inflate overloads
 * build the tree and call bind, which resolves five children in a fixed order. It constructs the
 * binding only after all are found. A missing child aborts with a NullPointerException naming its
 * id, so each public field of a returned binding is non-null.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTacticsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both RecyclerViews are only looked up here; this class sets no adapter or layout manager on
   * them.
   */
  @NonNull
  public final RecyclerView rvAttackList;

  @NonNull
  public final RecyclerView rvDefineList;

  @NonNull
  public final BLTextView tvAttackType;

  @NonNull
  public final BLTextView tvDefineType;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemTacticsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAttackList, @NonNull RecyclerView rvDefineList,
      @NonNull BLTextView tvAttackType, @NonNull BLTextView tvDefineType,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvAttackList = rvAttackList;
    this.rvDefineList = rvDefineList;
    this.tvAttackType = tvAttackType;
    this.tvDefineType = tvDefineType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTacticsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTacticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes layout params only; the root is attached afterwards by addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tactics_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTacticsListBinding bind(@NonNull View rootView) {
    // Each id is assigned before its lookup so that a missing view can be reported by name.
    int id;
    // Lookups run rv_attack_list, rv_define_list, tv_attack_type, tv_define_type, tv_title. For
    // example, if only tv_define_type is absent, three succeed, the fourth breaks out, and the
    // exception names tv_define_type.
    missingId: {
      id = R.id.rv_attack_list;
      RecyclerView rvAttackList = ViewBindings.findChildViewById(rootView, id);
      if (rvAttackList == null) {
        break missingId;
      }

      id = R.id.rv_define_list;
      RecyclerView rvDefineList = ViewBindings.findChildViewById(rootView, id);
      if (rvDefineList == null) {
        break missingId;
      }

      id = R.id.tv_attack_type;
      BLTextView tvAttackType = ViewBindings.findChildViewById(rootView, id);
      if (tvAttackType == null) {
        break missingId;
      }

      id = R.id.tv_define_type;
      BLTextView tvDefineType = ViewBindings.findChildViewById(rootView, id);
      if (tvDefineType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemTacticsListBinding((LinearLayout) rootView, rvAttackList, rvDefineList,
          tvAttackType, tvDefineType, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
