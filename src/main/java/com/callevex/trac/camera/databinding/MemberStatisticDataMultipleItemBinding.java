/*
 * Holds typed references to the views of the member_statistic_data_multiple_item layout so callers
 * do not repeat id lookups. Both inflate overloads end in bind, which looks up five children by id
 * in a fixed order and calls the private constructor only once all of them are found, so no
 * half-filled instance can exist. The root must be a ConstraintLayout, because bind casts it and
 * getRoot returns it with that type.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.TouchHorizontalScrollRecyclerView;
import com.callevex.trac.camera.view.WrapContentRecyclerView;

public final class MemberStatisticDataMultipleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TouchHorizontalScrollRecyclerView hsRight;

  @NonNull
  public final LinearLayout llFoundationTitle;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final WrapContentRecyclerView rvData;

  @NonNull
  public final WrapContentRecyclerView rvMemberInfoData;

  private MemberStatisticDataMultipleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchHorizontalScrollRecyclerView hsRight,
      @NonNull LinearLayout llFoundationTitle, @NonNull LinearLayout llLeft,
      @NonNull WrapContentRecyclerView rvData,
      @NonNull WrapContentRecyclerView rvMemberInfoData) {
    this.rootView = rootView;
    this.hsRight = hsRight;
    this.llFoundationTitle = llFoundationTitle;
    this.llLeft = llLeft;
    this.rvData = rvData;
    this.rvMemberInfoData = rvMemberInfoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberStatisticDataMultipleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberStatisticDataMultipleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root rather than the parent, while the
    // parent still lends its LayoutParams type to the root's layout attributes.
    View root = inflater.inflate(R.layout.member_statistic_data_multiple_item, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberStatisticDataMultipleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hs_right;
      TouchHorizontalScrollRecyclerView hsRight = ViewBindings.findChildViewById(rootView, id);
      if (hsRight == null) {
        break missingId;
      }

      id = R.id.ll_foundation_title;
      LinearLayout llFoundationTitle = ViewBindings.findChildViewById(rootView, id);
      if (llFoundationTitle == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.rv_data;
      WrapContentRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rv_member_info_data;
      WrapContentRecyclerView rvMemberInfoData = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberInfoData == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new MemberStatisticDataMultipleItemBinding((ConstraintLayout) rootView, hsRight,
          llFoundationTitle, llLeft, rvData, rvMemberInfoData);
    }
    // Example: if hs_right and ll_foundation_title exist but ll_left does not, id still holds
    // R.id.ll_left, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
