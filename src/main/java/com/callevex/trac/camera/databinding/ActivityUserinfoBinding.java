/*
 * Binds the seven required children of the activity_userinfo layout to typed fields: a save
 * button, a bottom frame, two InputTeamInfoView inputs, an avatar image, an overlay and an avatar
 * title. Callers either inflate a new tree or pass an existing one to bind. Both paths yield a
 * holder whose fields never change, or they throw with the name of the first missing id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.common.view.CustomOverlay;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.InputTeamInfoView;

public final class ActivityUserinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final FrameLayout flBottom;

  /**
   * Has the same type as inputUserNick and is told apart from it only by its id. If the two ids
   * were swapped in the layout, the fields would silently swap which view they point to.
   */
  @NonNull
  public final InputTeamInfoView inputUserInfo;

  @NonNull
  public final InputTeamInfoView inputUserNick;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final CustomOverlay overlayImage;

  @NonNull
  public final TextView tvAvatarTitle;

  private ActivityUserinfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull FrameLayout flBottom, @NonNull InputTeamInfoView inputUserInfo,
      @NonNull InputTeamInfoView inputUserNick, @NonNull ImageView ivUserAvatar,
      @NonNull CustomOverlay overlayImage, @NonNull TextView tvAvatarTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.flBottom = flBottom;
    this.inputUserInfo = inputUserInfo;
    this.inputUserNick = inputUserNick;
    this.ivUserAvatar = ivUserAvatar;
    this.overlayImage = overlayImage;
    this.tvAvatarTitle = tvAvatarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach=false to the inflater and adds the root by hand, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserinfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // With several children missing, the error names only the first in this order. For example, if
    // both btn_save and tv_avatar_title are absent, only btn_save is reported.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.input_user_info;
      InputTeamInfoView inputUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (inputUserInfo == null) {
        break missingId;
      }

      id = R.id.input_user_nick;
      InputTeamInfoView inputUserNick = ViewBindings.findChildViewById(rootView, id);
      if (inputUserNick == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.overlay_image;
      CustomOverlay overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.tv_avatar_title;
      TextView tvAvatarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new ActivityUserinfoBinding((ConstraintLayout) rootView, btnSave, flBottom, inputUserInfo, inputUserNick, ivUserAvatar, overlayImage, tvAvatarTitle);
    }
    // id still holds the value set just before the failed lookup, which is why it is declared
    // outside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
