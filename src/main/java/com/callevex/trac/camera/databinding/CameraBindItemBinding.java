/*
 * Gives typed access to the views of one camera_bind_item entry: a header container, a nested
 * RecyclerView and three TextViews under a ConstraintLayout root. inflate builds the tree and bind
 * finds each child by id in a fixed order. The first one absent stops the search with a
 * NullPointerException that names its resource. The resulting object holds all six views and never
 * changes.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CameraBindItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clTopOrganizeInfo;

  /**
   * Only the view is bound here; its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView rvBindInfo;

  @NonNull
  public final TextView tvLeftBindNumber;

  @NonNull
  public final TextView tvOrganizeName;

  @NonNull
  public final TextView tvOrganizeTitle;

  private CameraBindItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clTopOrganizeInfo, @NonNull RecyclerView rvBindInfo,
      @NonNull TextView tvLeftBindNumber, @NonNull TextView tvOrganizeName,
      @NonNull TextView tvOrganizeTitle) {
    this.rootView = rootView;
    this.clTopOrganizeInfo = clTopOrganizeInfo;
    this.rvBindInfo = rvBindInfo;
    this.tvLeftBindNumber = tvLeftBindNumber;
    this.tvOrganizeName = tvOrganizeName;
    this.tvOrganizeTitle = tvOrganizeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBindItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraBindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the entry root as the returned view, so bind searches the entry and not the
    // parent.
    View root = inflater.inflate(R.layout.camera_bind_item, parent, false);
    // Precondition: a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraBindItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Only a break reaches the code after this block, and id then holds the failed lookup; success
    // returns inside it.
    missingId: {
      // Lookup order sets the error message: if cl_top_organize_info and tv_organize_name are both
      // missing, only cl_top_organize_info is named.
      id = R.id.cl_top_organize_info;
      BLConstraintLayout clTopOrganizeInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTopOrganizeInfo == null) {
        break missingId;
      }

      id = R.id.rv_bind_info;
      // A view with this id that is not a RecyclerView fails with ClassCastException instead of
      // returning null.
      RecyclerView rvBindInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvBindInfo == null) {
        break missingId;
      }

      id = R.id.tv_left_bind_number;
      TextView tvLeftBindNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBindNumber == null) {
        break missingId;
      }

      id = R.id.tv_organize_name;
      TextView tvOrganizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizeName == null) {
        break missingId;
      }

      id = R.id.tv_organize_title;
      TextView tvOrganizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizeTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the entry's top element is not a
      // ConstraintLayout.
      return new CameraBindItemBinding((ConstraintLayout) rootView, clTopOrganizeInfo, rvBindInfo,
          tvLeftBindNumber, tvOrganizeName, tvOrganizeTitle);
    }
    // getResourceName turns the numeric id into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
