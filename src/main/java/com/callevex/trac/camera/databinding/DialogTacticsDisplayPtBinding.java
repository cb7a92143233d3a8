/*
 * Holds typed references to the views of the dialog_tactics_display_pt layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds a fresh view tree and passes
 * it to bind, while bind alone can wrap a tree that already exists; both paths end in the private
 * constructor. bind resolves eight child IDs in a fixed order and either returns a complete
 * binding or throws. As a result, every public field is set once and is non-null, and the root is
 * kept privately and exposed through getRoot.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.callevex.trac.camera.R;

public final class DialogTacticsDisplayPtBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it must be a ConstraintLayout because bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clContentRoot;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final BLImageView ivCollect;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogTacticsDisplayPtBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clContentRoot, @NonNull AppCompatImageView ivClose,
      @NonNull BLImageView ivCollect, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llShare,
      @NonNull AppCompatTextView tvCollect, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clContentRoot = clContentRoot;
    this.ivClose = ivClose;
    this.ivCollect = ivCollect;
    this.llCollect = llCollect;
    this.llDelete = llDelete;
    this.llShare = llShare;
    this.tvCollect = tvCollect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTacticsDisplayPtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTacticsDisplayPtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach here; parent is passed only so the root gets layout
    // params suited to it, and attachment is done separately below.
    View root = inflater.inflate(R.layout.dialog_tactics_display_pt, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTacticsDisplayPtBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so a break out of this labeled block leaves id
    // holding the first ID that was not found.
    missingId: {
      id = R.id.cl_content_root;
      BLConstraintLayout clContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (clContentRoot == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      BLImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      AppCompatTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new DialogTacticsDisplayPtBinding((ConstraintLayout) rootView, clContentRoot, ivClose,
          ivCollect, llCollect, llDelete, llShare, tvCollect, tvTitle);
    }
    // The label and this local share a name but live in separate namespaces. For a layout lacking
    // iv_close, id still equals R.id.iv_close here, and the message ends in that ID's
    // package-qualified resource name, id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
