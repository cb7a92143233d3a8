/*
 * Binds the dialog_tactics_display_more layout to typed fields: a content root container, a close
 * image, a collect image and text, the collect, delete and share rows, and a title. inflate builds
 * the tree and passes its root to bind. bind resolves eight children and returns the holder only
 * when all of them are present; otherwise it throws naming the first missing ID.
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

/**
 * Fields are set once by the constructor and are never null, and the class keeps no state beyond
 * these references.
 */
public final class DialogTacticsDisplayMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clContentRoot;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * ivCollect and tvCollect are separate lookups alongside llCollect, and bind checks each one
   * independently, so all three IDs must exist in the layout.
   */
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

  /**
   * The constructor is private and reached only from bind, once every lookup has returned a view.
   */
  private DialogTacticsDisplayMoreBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogTacticsDisplayMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent and no attach, so the root stays detached and has
    // no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTacticsDisplayMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than parent;
    // attaching, if asked, happens on the next line.
    View root = inflater.inflate(R.layout.dialog_tactics_display_more, parent, false);
    if (attachToParent) {
      // NullPointerException is thrown when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTacticsDisplayMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.cl_content_root;
      BLConstraintLayout clContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (clContentRoot == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // The generic lookup casts on assignment, so a view of a different class under iv_close
      // throws ClassCastException instead of breaking.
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

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new DialogTacticsDisplayMoreBinding((ConstraintLayout) rootView, clContentRoot,
          ivClose, ivCollect, llCollect, llDelete, llShare, tvCollect, tvTitle);
    }
    // id still holds the lookup that failed. For example, if ll_delete and ll_share are both
    // missing, ll_delete is checked first and is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
