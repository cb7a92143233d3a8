/*
 * Gives typed, final references to the views of the dialog_wechat_invite_working_personnel layout.
 * Either inflate overload builds the view tree from that layout and passes its root to bind. bind
 * looks up five required children in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. On success bind casts the root to ConstraintLayout and keeps it for
 * getRoot, and nothing changes after construction.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

public final class DialogWechatInviteWorkingPersonnelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clContentRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLTextView tvInviteLeagueManagement;

  @NonNull
  public final BLTextView tvInviteScorekeeper;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private DialogWechatInviteWorkingPersonnelBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clContentRoot, @NonNull ImageView ivClose,
      @NonNull BLTextView tvInviteLeagueManagement, @NonNull BLTextView tvInviteScorekeeper,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContentRoot = clContentRoot;
    this.ivClose = ivClose;
    this.tvInviteLeagueManagement = tvInviteLeagueManagement;
    this.tvInviteScorekeeper = tvInviteScorekeeper;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatInviteWorkingPersonnelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from its XML attributes until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatInviteWorkingPersonnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so inflate returns the layout's own root rather than
    // parent; a non-null parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.dialog_wechat_invite_working_personnel, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatInviteWorkingPersonnelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labelled block to the reporting code below, where id
    // still holds the id that failed.
    missingId: {
      id = R.id.cl_content_root;
      BLConstraintLayout clContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (clContentRoot == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_invite_league_management;
      BLTextView tvInviteLeagueManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteLeagueManagement == null) {
        break missingId;
      }

      id = R.id.tv_invite_scorekeeper;
      BLTextView tvInviteScorekeeper = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteScorekeeper == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException even though all five children were found.
      return new DialogWechatInviteWorkingPersonnelBinding((ConstraintLayout) rootView,
          clContentRoot, ivClose, tvInviteLeagueManagement, tvInviteScorekeeper, tvTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/tv_title, so the
    // message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
