/*
 * Binds the cloud_video_second_remark_item layout: a CircleImageView, a BLTextView and four
 * TextViews under a ConstraintLayout root. The inflate overloads inflate the layout and delegate
 * to bind. bind checks six ids in order and stops at the first one not found; otherwise it hands
 * all six views and the root to the private constructor. Callers get either a binding with every
 * field non-null or an exception.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CloudVideoSecondRemarkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final BLTextView tvMyTag;

  @NonNull
  public final TextView tvRemarkContent;

  @NonNull
  public final TextView tvRemarkTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private CloudVideoSecondRemarkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvDelete, @NonNull BLTextView tvMyTag,
      @NonNull TextView tvRemarkContent, @NonNull TextView tvRemarkTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDelete = tvDelete;
    this.tvMyTag = tvMyTag;
    this.tvRemarkContent = tvRemarkContent;
    this.tvRemarkTime = tvRemarkTime;
    this.tvUserName = tvUserName;
  }

  /**
   * Gives the root as ConstraintLayout rather than the plain View of the interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudVideoSecondRemarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudVideoSecondRemarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloud_video_second_remark_item, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudVideoSecondRemarkItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names the failed view, e.g.
    // "Missing required view with ID: com.callevex.trac.camera:id/tv_my_tag". Only the first missing
    // view in this order is reported.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_my_tag;
      BLTextView tvMyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTag == null) {
        break missingId;
      }

      id = R.id.tv_remark_content;
      TextView tvRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkContent == null) {
        break missingId;
      }

      id = R.id.tv_remark_time;
      TextView tvRemarkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CloudVideoSecondRemarkItemBinding((ConstraintLayout) rootView, ivAvatar, tvDelete,
          tvMyTag, tvRemarkContent, tvRemarkTime, tvUserName);
    }
    // Converts the id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
