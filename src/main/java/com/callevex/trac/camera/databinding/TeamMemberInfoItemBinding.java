/*
 * Inflates team_member_info_item or binds an existing view, exposing its LinearLayout root and six
 * children: a ConstraintLayout, a CircleImageView, two TextViews, a BLTextView and a plain View.
 * Both inflate overloads lead into bind, which checks the children one at a time and builds the
 * binding only after every lookup succeeds. The fields are final and set once by the private
 * constructor, so callers can get an instance only through inflate or bind.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TeamMemberInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final CircleImageView ivMemberAvatar;

  @NonNull
  public final TextView tvMemberInfo;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final BLTextView tvMyTag;

  @NonNull
  public final View viewBottom;

  private TeamMemberInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLeft, @NonNull CircleImageView ivMemberAvatar,
      @NonNull TextView tvMemberInfo, @NonNull TextView tvMemberName, @NonNull BLTextView tvMyTag,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.clLeft = clLeft;
    this.ivMemberAvatar = ivMemberAvatar;
    this.tvMemberInfo = tvMemberInfo;
    this.tvMemberName = tvMemberName;
    this.tvMyTag = tvMyTag;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamMemberInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamMemberInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only provides layout parameters unless
    // attachToParent is true, in which case parent must be non-null for addView.
    View root = inflater.inflate(R.layout.team_member_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMemberInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit: any missing child breaks out of it, skips the
    // constructor and lands on the throw below.
    missingId: {
      id = R.id.cl_left;
      ConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.iv_member_avatar;
      CircleImageView ivMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberAvatar == null) {
        break missingId;
      }

      id = R.id.tv_member_info;
      TextView tvMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberInfo == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_my_tag;
      BLTextView tvMyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTag == null) {
        break missingId;
      }

      // view_bottom is checked last, so it is reported only when the five earlier lookups have all
      // succeeded.
      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new TeamMemberInfoItemBinding((LinearLayout) rootView, clLeft, ivMemberAvatar,
          tvMemberInfo, tvMemberName, tvMyTag, viewBottom);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, a missing avatar view reports the iv_member_avatar resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
