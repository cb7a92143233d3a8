/*
 * Holds typed references to the views of one layout whose root is a ConstraintLayout, so callers
 * avoid repeated id lookups. Both inflate overloads build the layout and hand its root to bind.
 * bind resolves each required child by id in a fixed order and either returns a fully populated
 * instance or throws. The constructor is private and only bind calls it, after every null check
 * has passed, so no instance ever holds a null view, and all fields are final.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.InputTeamInfoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTeamInfoBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind casts whatever view it receives to
   * ConstraintLayout before storing it here.
   */
  private final ConstraintLayout rootView;

  public final Button btnSave;

  public final ConstraintLayout clTeamEvent;

  public final FrameLayout flBottom;

  public final RadioGroup gpChooseSport;

  public final InputTeamInfoView inputTeamName;

  public final ImageView ivUserAvatar;

  public final TextView tvAvatarTitle;

  public final TextView tvTeamEventTitle;

  private ActivityTeamInfoBinding(ConstraintLayout rootView, Button btnSave,
      ConstraintLayout clTeamEvent, FrameLayout flBottom,
      RadioGroup gpChooseSport, InputTeamInfoView inputTeamName,
      ImageView ivUserAvatar, TextView tvAvatarTitle,
      TextView tvTeamEventTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clTeamEvent = clTeamEvent;
    this.flBottom = flBottom;
    this.gpChooseSport = gpChooseSport;
    this.inputTeamName = inputTeamName;
    this.ivUserAvatar = ivUserAvatar;
    this.tvAvatarTitle = tvAvatarTitle;
    this.tvTeamEventTitle = tvTeamEventTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no layout params from a container and is
   * left detached.
   */
  public static ActivityTeamInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTeamInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root's layout params from
    // parent while this method decides attachment itself; when attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_team_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTeamInfoBinding bind(View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // naming the first missing view in the order below; for example, if btn_save is found but
    // cl_team_event is not, the exception names cl_team_event.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_team_event;
      ConstraintLayout clTeamEvent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTeamEvent == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.gp_choose_sport;
      RadioGroup gpChooseSport = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (gpChooseSport == null) {
        break missingId;
      }

      id = R.id.input_team_name;
      InputTeamInfoView inputTeamName = (InputTeamInfoView) ViewBindings.findChildViewById(rootView, id);
      if (inputTeamName == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_avatar_title;
      TextView tvAvatarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarTitle == null) {
        break missingId;
      }

      id = R.id.tv_team_event_title;
      TextView tvTeamEventTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeamEventTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityTeamInfoBinding((ConstraintLayout) rootView, btnSave, clTeamEvent,
          flBottom, gpChooseSport, inputTeamName, ivUserAvatar, tvAvatarTitle, tvTeamEventTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
