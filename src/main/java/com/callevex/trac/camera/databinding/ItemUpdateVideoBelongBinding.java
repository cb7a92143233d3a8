/*
 * Binds the item_update_video_belong layout, a ConstraintLayout root with a selection image, a
 * circular image, a bottom LinearLayout and five text views, to final fields. inflate inflates
 * detached, adds the root to parent only when attachToParent is true, and returns bind on that
 * root. bind looks up the eight IDs in order, throwing at the first one missing, so a returned
 * binding never has a null field.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUpdateVideoBelongBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  /**
   * A CircleImageView from the hdodenhof library, an ImageView subclass that draws its image as a
   * circle.
   */
  @NonNull
  public final CircleImageView ivImage;

  /**
   * A LinearLayout child looked up by ID like the other views; it is not the root.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvPosition;

  @NonNull
  public final TextView tvTeamInfo;

  @NonNull
  public final BLTextView tvTempSquadTag;

  private ItemUpdateVideoBelongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChoose, @NonNull CircleImageView ivImage, @NonNull LinearLayout llBottom,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNumber,
      @NonNull AppCompatTextView tvPosition, @NonNull TextView tvTeamInfo,
      @NonNull BLTextView tvTempSquadTag) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivImage = ivImage;
    this.llBottom = llBottom;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPosition = tvPosition;
    this.tvTeamInfo = tvTeamInfo;
    this.tvTempSquadTag = tvTempSquadTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateVideoBelongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller is responsible for adding the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateVideoBelongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and the add below is the only attach step.
    View root = inflater.inflate(R.layout.item_update_video_belong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateVideoBelongBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup, so a break reports the view that was not found, for example one of
    // the form package:id/tv_position when only tv_position is absent.
    missingId: {
      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      CircleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // IDs such as tv_name and tv_number also appear in other layouts, but the search runs only
      // under this rootView, so views in other layouts cannot be matched here.
      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_position;
      AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_team_info;
      TextView tvTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamInfo == null) {
        break missingId;
      }

      id = R.id.tv_temp_squad_tag;
      BLTextView tvTempSquadTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTempSquadTag == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and any other root class throws ClassCastException.
      return new ItemUpdateVideoBelongBinding((ConstraintLayout) rootView, ivChoose, ivImage,
          llBottom, tvName, tvNumber, tvPosition, tvTeamInfo, tvTempSquadTag);
    }
    // getResourceName turns id into a package:type/entry string and throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
