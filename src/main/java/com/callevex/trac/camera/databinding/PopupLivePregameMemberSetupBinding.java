/*
 * Binds popup_live_pregame_member_setup, a layout whose root is the app's TriangleContainer
 * holding two TextViews, tvDelete and tvModify. inflate creates the tree and hands it to bind.
 * bind resolves both text views and fails fast with a NullPointerException naming the id that has
 * no matching view. A view whose root is not a TriangleContainer fails on the final cast instead.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.TriangleContainer;

public final class PopupLivePregameMemberSetupBinding implements ViewBinding {
  @NonNull
  private final TriangleContainer rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvModify;

  private PopupLivePregameMemberSetupBinding(@NonNull TriangleContainer rootView,
      @NonNull TextView tvDelete, @NonNull TextView tvModify) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvModify = tvModify;
  }

  @Override
  @NonNull
  public TriangleContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLivePregameMemberSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and is left for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLivePregameMemberSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, and only when asked for, so that bind always receives the
    // layout root. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.popup_live_pregame_member_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLivePregameMemberSetupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast assumes the layout's root element is a
      // TriangleContainer.
      return new PopupLivePregameMemberSetupBinding((TriangleContainer) rootView, tvDelete,
          tvModify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
