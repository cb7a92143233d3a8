/*
 * Wraps the item_league_choose_member layout, a LinearLayout root with a choice CheckBox, a
 * circular avatar, a nested LinearLayout llRightRoot, and text views for good-at position, tag,
 * type title, uniform number and user name. Both inflate overloads hand the root to bind. bind
 * checks the eight children in field order and returns a binding only when all are present;
 * otherwise it throws naming the first missing id. The fields are fixed once bound, and every one
 * is non-null.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ItemLeagueChooseMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chbChoose;

  @NonNull
  public final CircleImageView ivUserAvatar;

  /**
   * A child container; views nested inside it, such as the text views, can still be found by bind
   * because the lookup searches all descendants of the root.
   */
  @NonNull
  public final LinearLayout llRightRoot;

  @NonNull
  public final TextView tvGoodAtPosition;

  @NonNull
  public final BLTextView tvMyTag;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final MediumBoldTextView tvUniformNumber;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that an instance exists only after bind has found all eight children.
   */
  private ItemLeagueChooseMemberBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chbChoose, @NonNull CircleImageView ivUserAvatar,
      @NonNull LinearLayout llRightRoot, @NonNull TextView tvGoodAtPosition,
      @NonNull BLTextView tvMyTag, @NonNull TextView tvTypeTitle,
      @NonNull MediumBoldTextView tvUniformNumber, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.chbChoose = chbChoose;
    this.ivUserAvatar = ivUserAvatar;
    this.llRightRoot = llRightRoot;
    this.tvGoodAtPosition = tvGoodAtPosition;
    this.tvMyTag = tvMyTag;
    this.tvTypeTitle = tvTypeTitle;
    this.tvUniformNumber = tvUniformNumber;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueChooseMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueChooseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and with parent used for layout params; addView below
    // attaches it only when asked, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_league_choose_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueChooseMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before each lookup so a break exits with it. The order chb_choose,
      // iv_user_avatar, ll_right_root, tv_good_at_position, tv_my_tag, tv_type_title,
      // tv_uniform_number, tv_user_name sets which id is reported.
      id = R.id.chb_choose;
      CheckBox chbChoose = ViewBindings.findChildViewById(rootView, id);
      if (chbChoose == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // Example: if ll_right_root and tv_user_name are both absent, the break here reports
      // ll_right_root and the later lookups never run.
      id = R.id.ll_right_root;
      LinearLayout llRightRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRightRoot == null) {
        break missingId;
      }

      id = R.id.tv_good_at_position;
      TextView tvGoodAtPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAtPosition == null) {
        break missingId;
      }

      id = R.id.tv_my_tag;
      BLTextView tvMyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTag == null) {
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

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemLeagueChooseMemberBinding((LinearLayout) rootView, chbChoose, ivUserAvatar,
          llRightRoot, tvGoodAtPosition, tvMyTag, tvTypeTitle, tvUniformNumber, tvUserName);
    }
    // The readable resource name lets the message identify which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
