/*
 * Binds the item_league_confirm_information layout to typed fields, so callers reach its 22 child
 * views and the LinearLayout root without doing their own lookups. Both inflate overloads build
 * the view tree from the layout and pass its root to bind. Code that already holds an inflated
 * root can call bind directly. bind looks up each child by id in a fixed order and calls the
 * private constructor only when every one is found. If a lookup fails, it throws a
 * NullPointerException that names the id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.AutoSmallOneTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A binding can only be built through bind, which checks every child first, so no public field is
 * null once an instance exists.
 */
public final class ItemLeagueConfirmInformationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the supplied root to LinearLayout,
   * so the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMoreAuthInfo;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llAuthMoreInfo;

  @NonNull
  public final LinearLayout llAuthType;

  @NonNull
  public final BLLinearLayout llTeamInfo;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final RichText tvAuthState;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGoodsPositionNum;

  @NonNull
  public final AutoSmallOneTextView tvHandInput;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvIdcardType;

  @NonNull
  public final AutoSmallOneTextView tvInviteInput;

  @NonNull
  public final BLTextView tvManagerState;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final BLTextView tvMyTag;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final BLTextView tvTeamLeader;

  @NonNull
  public final BLTextView tvTemp;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so the only way to get an instance is through bind. The argument order must match the
   * call in bind exactly, because several neighbouring parameters share a type and a swap would
   * still compile.
   */
  private ItemLeagueConfirmInformationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ImageView ivMoreAuthInfo, @NonNull CircleImageView ivUserAvatar,
      @NonNull LinearLayout llAuthMoreInfo, @NonNull LinearLayout llAuthType,
      @NonNull BLLinearLayout llTeamInfo, @NonNull LinearLayout llUserName,
      @NonNull RichText tvAuthState, @NonNull TextView tvBirthday,
      @NonNull TextView tvGoodsPositionNum, @NonNull AutoSmallOneTextView tvHandInput,
      @NonNull TextView tvIdCard, @NonNull TextView tvIdcardType,
      @NonNull AutoSmallOneTextView tvInviteInput, @NonNull BLTextView tvManagerState,
      @NonNull TextView tvMobile, @NonNull BLTextView tvMyTag, @NonNull TextView tvSex,
      @NonNull BLTextView tvTeamLeader, @NonNull BLTextView tvTemp, @NonNull TextView tvTypeTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivMoreAuthInfo = ivMoreAuthInfo;
    this.ivUserAvatar = ivUserAvatar;
    this.llAuthMoreInfo = llAuthMoreInfo;
    this.llAuthType = llAuthType;
    this.llTeamInfo = llTeamInfo;
    this.llUserName = llUserName;
    this.tvAuthState = tvAuthState;
    this.tvBirthday = tvBirthday;
    this.tvGoodsPositionNum = tvGoodsPositionNum;
    this.tvHandInput = tvHandInput;
    this.tvIdCard = tvIdCard;
    this.tvIdcardType = tvIdcardType;
    this.tvInviteInput = tvInviteInput;
    this.tvManagerState = tvManagerState;
    this.tvMobile = tvMobile;
    this.tvMyTag = tvMyTag;
    this.tvSex = tvSex;
    this.tvTeamLeader = tvTeamLeader;
    this.tvTemp = tvTemp;
    this.tvTypeTitle = tvTypeTitle;
    this.tvUserName = tvUserName;
  }

  /**
   * Narrows the View declared by ViewBinding to LinearLayout, so callers get the root's layout
   * type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root. The layout_width and
   * layout_height set on the layout's root element are then dropped, and whichever container later
   * adds the view supplies default params.
   */
  @NonNull
  public static ItemLeagueConfirmInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueConfirmInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create the root's layout params from the XML.
    // Passing false stops the inflater from attaching the view, which is done explicitly below.
    View root = inflater.inflate(R.layout.item_league_confirm_information, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a child is missing and bind throws, the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemLeagueConfirmInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // id is assigned before each lookup, so the value it holds on a break is exactly the id that
    // failed. The checks run in declaration order: if iv_edit and tv_user_name are both absent,
    // the message names iv_edit.
    missingId: {
      id = R.id.iv_edit;
      // The result is cast to the local's declared type. A view carrying this id but of another
      // class therefore throws ClassCastException here instead of being reported as missing.
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_more_auth_info;
      ImageView ivMoreAuthInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAuthInfo == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_auth_more_info;
      LinearLayout llAuthMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAuthMoreInfo == null) {
        break missingId;
      }

      id = R.id.ll_auth_type;
      LinearLayout llAuthType = ViewBindings.findChildViewById(rootView, id);
      if (llAuthType == null) {
        break missingId;
      }

      id = R.id.ll_team_info;
      BLLinearLayout llTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTeamInfo == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.tv_auth_state;
      RichText tvAuthState = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthState == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_goods_position_num;
      TextView tvGoodsPositionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPositionNum == null) {
        break missingId;
      }

      id = R.id.tv_hand_input;
      AutoSmallOneTextView tvHandInput = ViewBindings.findChildViewById(rootView, id);
      if (tvHandInput == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_idcard_type;
      TextView tvIdcardType = ViewBindings.findChildViewById(rootView, id);
      if (tvIdcardType == null) {
        break missingId;
      }

      id = R.id.tv_invite_input;
      AutoSmallOneTextView tvInviteInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteInput == null) {
        break missingId;
      }

      id = R.id.tv_manager_state;
      BLTextView tvManagerState = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerState == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_my_tag;
      BLTextView tvMyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTag == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_team_leader;
      BLTextView tvTeamLeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamLeader == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      BLTextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed. The cast of rootView happens here, so a root of
      // the wrong type is reported only when no child is missing.
      return new ItemLeagueConfirmInformationBinding((LinearLayout) rootView, ivEdit,
          ivMoreAuthInfo, ivUserAvatar, llAuthMoreInfo, llAuthType, llTeamInfo, llUserName,
          tvAuthState, tvBirthday, tvGoodsPositionNum, tvHandInput, tvIdCard, tvIdcardType,
          tvInviteInput, tvManagerState, tvMobile, tvMyTag, tvSex, tvTeamLeader, tvTemp,
          tvTypeTitle, tvUserName);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry. For
    // example, when tv_mobile is absent, the message ends in id/tv_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout mismatch must catch NullPointerException, since
    // that is the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
