/*
 * Gives typed access to one batch_add_member_fail_item row of three TextViews under a LinearLayout
 * root. inflate builds the row and bind finds each TextView by id in a fixed order. The first one
 * missing stops the search with a NullPointerException that names it. Otherwise bind returns an
 * immutable holder of the root and the three views.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BatchAddMemberFailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSquadNumber;

  private BatchAddMemberFailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMemberName, @NonNull TextView tvResult, @NonNull TextView tvSquadNumber) {
    this.rootView = rootView;
    this.tvMemberName = tvMemberName;
    this.tvResult = tvResult;
    this.tvSquadNumber = tvSquadNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchAddMemberFailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchAddMemberFailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the row root is returned; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.batch_add_member_fail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchAddMemberFailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Leaving this block by break sends control to the error path with id still set to the failed
    // lookup; success returns from inside it.
    missingId: {
      // With several ids missing, the first in this order is the one reported: tv_member_name,
      // then tv_result, then tv_squad_number.
      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_squad_number;
      TextView tvSquadNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadNumber == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the row's top element is not a LinearLayout.
      return new BatchAddMemberFailItemBinding((LinearLayout) rootView, tvMemberName, tvResult,
          tvSquadNumber);
    }
    // getResourceName gives the full package:id/entry name, for example ending in id/tv_result
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
