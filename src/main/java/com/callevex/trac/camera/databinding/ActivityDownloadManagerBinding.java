/*
 * Binds the activity_download_manager layout to typed references. inflate builds the view tree and
 * passes its root to bind. bind looks up seven required child views by id and stores them in the
 * final fields of a new instance. Lookups run in a fixed order and stop at the first absent id,
 * whose resource name is put into a NullPointerException. The root must be a ConstraintLayout,
 * because bind casts it to one.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLButton;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.WrapContentRecyclerView;

/**
 * Instances are created only by bind, so every public field is non-null and points into the tree
 * that getRoot returns. The fields are never refreshed if that tree changes later.
 */
public final class ActivityDownloadManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLButton btnAllChoose;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDownloadedRoot;

  @NonNull
  public final LinearLayout llDownloadingRoot;

  @NonNull
  public final WrapContentRecyclerView rvDownloaded;

  @NonNull
  public final WrapContentRecyclerView rvDownloading;

  private ActivityDownloadManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLButton btnAllChoose, @NonNull Button btnDelete, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llDownloadedRoot, @NonNull LinearLayout llDownloadingRoot,
      @NonNull WrapContentRecyclerView rvDownloaded,
      @NonNull WrapContentRecyclerView rvDownloading) {
    this.rootView = rootView;
    this.btnAllChoose = btnAllChoose;
    this.btnDelete = btnDelete;
    this.llDelete = llDelete;
    this.llDownloadedRoot = llDownloadedRoot;
    this.llDownloadingRoot = llDownloadingRoot;
    this.rvDownloaded = rvDownloaded;
    this.rvDownloading = rvDownloading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root element's layout_ attributes, so the
    // caller must supply layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here and the view is added by hand below. This lets parent still
    // supply layout params, while bind gets the inflated root and not the parent that an attaching
    // inflate would return. attachToParent true needs a non-null parent, because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.activity_download_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadManagerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Every failed lookup breaks to one shared error path, so reaching the return inside this
    // block means all seven views were found. Because ids are checked in this order, the first
    // absent one is reported: if btn_delete and rv_downloaded are both missing, the message names
    // btn_delete.
    missingId: {
      id = R.id.btn_all_choose;
      BLButton btnAllChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnAllChoose == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_downloaded_root;
      LinearLayout llDownloadedRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadedRoot == null) {
        break missingId;
      }

      id = R.id.ll_downloading_root;
      LinearLayout llDownloadingRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadingRoot == null) {
        break missingId;
      }

      id = R.id.rv_downloaded;
      // The generic result is cast to WrapContentRecyclerView on assignment, so a view of another
      // class under rv_downloaded fails with a ClassCastException, not the missing-view error.
      WrapContentRecyclerView rvDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloaded == null) {
        break missingId;
      }

      id = R.id.rv_downloading;
      WrapContentRecyclerView rvDownloading = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloading == null) {
        break missingId;
      }

      return new ActivityDownloadManagerBinding((ConstraintLayout) rootView, btnAllChoose,
          btnDelete, llDelete, llDownloadedRoot, llDownloadingRoot, rvDownloaded, rvDownloading);
    }
    // getResourceName returns the full package:type/entry name, so the message ends with something
    // like :id/btn_all_choose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
