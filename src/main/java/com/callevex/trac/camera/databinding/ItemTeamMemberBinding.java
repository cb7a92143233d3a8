/*
 * Binds the item_team_member layout, a ConstraintLayout root holding one ImageView, two TextViews
 * and two BLTextViews, to final fields. inflate creates the tree, attaches it to parent only when
 * attachToParent is true, and then passes it to bind. bind finds each child by ID in a fixed order
 * and either builds the binding with all five views or throws naming the first missing ID.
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

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTeamMemberBinding implements ViewBinding {
  /**
   * Returned by getRoot; the child fields below all sit somewhere under this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final BLTextView tvNewTag;

  @NonNull
  public final BLTextView tvStartIcon;

  private ItemTeamMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore,
      @NonNull TextView tvId, @NonNull TextView tvMemberName, @NonNull BLTextView tvNewTag,
      @NonNull BLTextView tvStartIcon) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvId = tvId;
    this.tvMemberName = tvMemberName;
    this.tvNewTag = tvNewTag;
    this.tvStartIcon = tvStartIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; the add below is the only way it joins parent.
    View root = inflater.inflate(R.layout.item_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches under rootView, and id keeps the ID being searched, so the exception
    // after the block names the view that was not found, for example one of the form
    // package:id/tv_new_tag.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_new_tag;
      BLTextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTag == null) {
        break missingId;
      }

      id = R.id.tv_start_icon;
      BLTextView tvStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvStartIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root class throws
      // ClassCastException here.
      return new ItemTeamMemberBinding((ConstraintLayout) rootView, ivMore, tvId, tvMemberName,
          tvNewTag, tvStartIcon);
    }
    // Reached only through a break; a successful lookup of all five views returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
