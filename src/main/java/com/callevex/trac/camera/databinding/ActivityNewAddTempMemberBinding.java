/*
 * Binds activity_new_add_temp_member: a ConstraintLayout root with a titled header, a close icon,
 * a scrolling flexbox of entries, an add-member row and a save button. The inflate overloads
 * create the tree and defer to bind. bind looks up fl_data, iv_close, ll_add_member, rl_title,
 * scroll_view, tv_save and tv_title in that order and throws on the first one absent, so callers
 * either get every view or none.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.flexbox.FlexboxLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the views of activity_new_add_temp_member. bind returns an instance only
 * when all seven are found under the root.
 */
public final class ActivityNewAddTempMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flData;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAddMember;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references; it is private, so the sole way in is through bind after all lookups
   * succeed.
   */
  private ActivityNewAddTempMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flData, @NonNull ImageView ivClose, @NonNull LinearLayout llAddMember, @NonNull RelativeLayout rlTitle,
      @NonNull NestedScrollView scrollView, @NonNull BLTextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flData = flData;
    this.ivClose = ivClose;
    this.llAddMember = llAddMember;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAddTempMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAddTempMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself, which
    // bind needs; attaching, if asked for, happens next by hand.
    View root = inflater.inflate(R.layout.activity_new_add_temp_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so a missing view throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewAddTempMemberBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each break jumps straight past the return to the throw, carrying the id set
    // just before the failed lookup.
    missingId: {
      id = R.id.fl_data;
      FlexboxLayout flData = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flData == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_add_member;
      LinearLayout llAddMember = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddMember == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // scroll_view is searched only under this root, so a view with the same id in another layout
      // does not satisfy it.
      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityNewAddTempMemberBinding((ConstraintLayout) rootView, flData, ivClose,
          llAddMember, rlTitle, scrollView, tvSave, tvTitle);
    }
    // For example, if only tv_title is absent, six lookups succeed, id is R.id.tv_title at the
    // break, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
