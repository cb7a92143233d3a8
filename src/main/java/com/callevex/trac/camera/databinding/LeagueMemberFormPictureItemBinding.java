/*
 * Gives typed access to the league_member_form_picture_item layout: inflate builds the view tree
 * and passes its root to bind, which looks up the iv_member_picture, tv_member_name and view_line
 * children and stores them with the root. bind throws on the first absent child, so a layout that
 * drops or renames one of these IDs fails at bind time.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

public final class LeagueMemberFormPictureItemBinding implements ViewBinding {
  /**
   * Typed as BLLinearLayout because bind casts the given view to it; a root of another type throws
   * ClassCastException in bind.
   */
  private final com.noober.background.view.BLLinearLayout rootView;

  public final ImageView ivMemberPicture;

  public final TextView tvMemberName;

  public final View viewLine;

  private LeagueMemberFormPictureItemBinding(com.noober.background.view.BLLinearLayout rootView,
      ImageView ivMemberPicture, TextView tvMemberName,
      View viewLine) {
    this.rootView = rootView;
    this.ivMemberPicture = ivMemberPicture;
    this.tvMemberName = tvMemberName;
    this.viewLine = viewLine;
  }

  @Override
  public com.noober.background.view.BLLinearLayout getRoot() {
    return rootView;
  }

  public static LeagueMemberFormPictureItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LeagueMemberFormPictureItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the layout's own root is returned, since attaching would return
    // parent instead; parent still supplies layout params, and addView attaches when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.league_member_form_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LeagueMemberFormPictureItemBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_member_picture;
      // The lookup result is cast to the declared type, so a view with this ID of another class
      // throws ClassCastException instead of reaching the null check.
      ImageView ivMemberPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberPicture == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new LeagueMemberFormPictureItemBinding((BLLinearLayout) rootView, ivMemberPicture,
          tvMemberName, viewLine);
    }
    // Runs only after a break; id then names the lookup that failed, reported in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
