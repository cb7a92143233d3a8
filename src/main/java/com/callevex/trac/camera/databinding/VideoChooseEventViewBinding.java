/*
 * Binds a panel holding a BLConstraintLayout, a FlexboxLayout, an image view and two text views.
 * The layout's children are inflated directly into the given parent, which then serves as the root
 * passed to bind. bind searches the five children in order and throws naming the first one that is
 * absent.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;

public final class VideoChooseEventViewBinding implements ViewBinding {
  /**
   * This is the parent given to inflate, or whatever view was passed to bind, not a view created
   * for this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BLConstraintLayout clChooseRoot;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final TextView tvSportName;

  @NonNull
  public final TextView tvTitle;

  private VideoChooseEventViewBinding(@NonNull View rootView,
      @NonNull BLConstraintLayout clChooseRoot, @NonNull FlexboxLayout flexLayout,
      @NonNull ImageView ivDown, @NonNull TextView tvSportName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clChooseRoot = clChooseRoot;
    this.flexLayout = flexLayout;
    this.ivDown = ivDown;
    this.tvSportName = tvSportName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoChooseEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Without a parent there is nowhere to add the children and no root to bind, so null is
    // rejected up front with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent whenever parent is non-null, which the check
    // above guarantees.
    inflater.inflate(R.layout.video_choose_event_view, parent);
    return bind(parent);
  }

  @NonNull
  public static VideoChooseEventViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_choose_root;
      BLConstraintLayout clChooseRoot = ViewBindings.findChildViewById(rootView, id);
      if (clChooseRoot == null) {
        break missingId;
      }

      id = R.id.flex_layout;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.tv_sport_name;
      TextView tvSportName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VideoChooseEventViewBinding(rootView, clChooseRoot, flexLayout, ivDown,
          tvSportName, tvTitle);
    }
    // Example: if cl_choose_root and flex_layout are found but iv_down is not, id still equals
    // R.id.iv_down and the exception names it; tv_sport_name and tv_title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
