/*
 * Binds the cloud_video_first_remark_item layout, a ConstraintLayout root with nine required
 * children, to typed fields. Either inflate method builds the tree and passes the root to bind.
 * bind looks up each child by id in field order, and the first missing one is reported by resource
 * name in the thrown exception. Only when all nine are found does the private constructor create
 * the binding, so every public field refers to a found view. The children include a RecyclerView
 * and a plain View, and each lookup casts to its declared class.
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

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CloudVideoFirstRemarkItemBinding implements ViewBinding {
  /**
   * Private and exposed as ConstraintLayout through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RecyclerView rvSecondRemark;

  @NonNull
  public final TextView tvAllRemark;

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
   * Declared as plain View, so the lookup accepts any view class with this id.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private so only bind creates instances, after every lookup has succeeded. Several parameters
   * are TextViews, so the argument order must match the call in bind.
   */
  private CloudVideoFirstRemarkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull RecyclerView rvSecondRemark,
      @NonNull TextView tvAllRemark, @NonNull TextView tvDelete, @NonNull BLTextView tvMyTag,
      @NonNull TextView tvRemarkContent, @NonNull TextView tvRemarkTime,
      @NonNull TextView tvUserName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rvSecondRemark = rvSecondRemark;
    this.tvAllRemark = tvAllRemark;
    this.tvDelete = tvDelete;
    this.tvMyTag = tvMyTag;
    this.tvRemarkContent = tvRemarkContent;
    this.tvRemarkTime = tvRemarkTime;
    this.tvUserName = tvUserName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudVideoFirstRemarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams. The
    // container that later adds the view decides its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudVideoFirstRemarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent so params match that container, but it is never attached
    // here. The addView below runs only for attachToParent, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.cloud_video_first_remark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudVideoFirstRemarkItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each of the nine lookups records its id before searching, so breaking out leaves id on the
    // missing view. For example, if tv_delete is absent, lookups stop there, and tv_my_tag and
    // later views are not searched even if they are also missing.
    missingId: {
      id = R.id.iv_avatar;
      // The generic result is cast to CircleImageView on assignment. A view with this id of
      // another class throws ClassCastException rather than breaking out.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rv_second_remark;
      RecyclerView rvSecondRemark = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondRemark == null) {
        break missingId;
      }

      id = R.id.tv_all_remark;
      TextView tvAllRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRemark == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only with all nine children found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new CloudVideoFirstRemarkItemBinding((ConstraintLayout) rootView, ivAvatar,
          rvSecondRemark, tvAllRemark, tvDelete, tvMyTag, tvRemarkContent, tvRemarkTime, tvUserName,
          viewLine);
    }
    // The recorded id is turned into its full resource name for the message. An id unknown to
    // these resources throws Resources.NotFoundException instead of the NullPointerException
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
