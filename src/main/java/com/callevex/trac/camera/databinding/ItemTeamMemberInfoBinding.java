/*
 * Binds the item_team_member_info layout, a LinearLayout root with eleven child views, to final
 * fields for an avatar, a delete image, several tags and text fields. inflate inflates the layout
 * detached, optionally adds it to parent, and delegates to bind, the single place where the
 * binding is built. bind looks up the eleven IDs one after another and stops at the first one
 * absent, reporting it by resource name; otherwise every field is set once and never changes.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLTextView;
import com.callevex.common.view.MediumBoldTextView;
import com.callevex.trac.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTeamMemberInfoBinding implements ViewBinding {
  /**
   * Private; getRoot returns it with its LinearLayout type for adding to a list or container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CircleImageView, an ImageView subclass from the hdodenhof library that draws its image
   * clipped to a circle.
   */
  @NonNull
  public final CircleImageView ivUserAvatar;

  /**
   * Typed as ImageView, so only image methods are available on it despite the tv prefix of its
   * name.
   */
  @NonNull
  public final ImageView tvDeleteMember;

  @NonNull
  public final TextView tvGoodAtPosition;

  @NonNull
  public final BLTextView tvInviteMember;

  @NonNull
  public final BLTextView tvMyTag;

  @NonNull
  public final BLTextView tvSquadNum;

  @NonNull
  public final TextView tvTempTag;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final MediumBoldTextView tvUniformNumber;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRole;

  /**
   * Private, so bind is the only way to create an instance and every field is assigned exactly
   * once, with no checks of its own.
   */
  private ItemTeamMemberInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivUserAvatar, @NonNull ImageView tvDeleteMember,
      @NonNull TextView tvGoodAtPosition, @NonNull BLTextView tvInviteMember,
      @NonNull BLTextView tvMyTag, @NonNull BLTextView tvSquadNum, @NonNull TextView tvTempTag,
      @NonNull TextView tvTypeTitle, @NonNull MediumBoldTextView tvUniformNumber,
      @NonNull TextView tvUserName, @NonNull TextView tvUserRole) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.tvDeleteMember = tvDeleteMember;
    this.tvGoodAtPosition = tvGoodAtPosition;
    this.tvInviteMember = tvInviteMember;
    this.tvMyTag = tvMyTag;
    this.tvSquadNum = tvSquadNum;
    this.tvTempTag = tvTempTag;
    this.tvTypeTitle = tvTypeTitle;
    this.tvUniformNumber = tvUniformNumber;
    this.tvUserName = tvUserName;
    this.tvUserRole = tvUserRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so layout params come from parent without attaching; attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_team_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamMemberInfoBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so whichever of the eleven lookups fails first,
    // from iv_user_avatar down to tv_user_role, its ID is the one reported after the block.
    missingId: {
      id = R.id.iv_user_avatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_delete_member;
      ImageView tvDeleteMember = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteMember == null) {
        break missingId;
      }

      id = R.id.tv_good_at_position;
      TextView tvGoodAtPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAtPosition == null) {
        break missingId;
      }

      id = R.id.tv_invite_member;
      BLTextView tvInviteMember = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteMember == null) {
        break missingId;
      }

      id = R.id.tv_my_tag;
      BLTextView tvMyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTag == null) {
        break missingId;
      }

      id = R.id.tv_squad_num;
      BLTextView tvSquadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadNum == null) {
        break missingId;
      }

      id = R.id.tv_temp_tag;
      TextView tvTempTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTag == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_uniform_number;
      MediumBoldTextView tvUniformNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUniformNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_role;
      TextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRole == null) {
        break missingId;
      }

      // The eleven views are passed in the same order as the constructor's parameters; the root is
      // cast to LinearLayout, and any other root type throws ClassCastException.
      return new ItemTeamMemberInfoBinding((LinearLayout) rootView, ivUserAvatar, tvDeleteMember,
          tvGoodAtPosition, tvInviteMember, tvMyTag, tvSquadNum, tvTempTag, tvTypeTitle,
          tvUniformNumber, tvUserName, tvUserRole);
    }
    // Builds a message such as one ending in package:id/tv_temp_tag; an id with no resource makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
