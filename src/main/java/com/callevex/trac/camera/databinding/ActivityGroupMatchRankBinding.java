/*
 * Binds the group match rank layout's views to typed fields so callers can reach them without
 * repeated lookups. Control runs inflate, then bind, then the private constructor. inflate builds
 * the view tree. bind resolves ten child IDs in a fixed order and fails on the first one not
 * found. The constructor only stores what bind found, and getRoot hands back the same LinearLayout
 * that bind received.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.LeagueGroupMatchRankView;

public final class ActivityGroupMatchRankBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed by cast to LinearLayout; getRoot returns it with
   * that type instead of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCloseTip;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final AppCompatTextView tvRankTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LeagueGroupMatchRankView viewMatchRank;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; no
   * check is repeated here.
   */
  private ActivityGroupMatchRankBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCloseTip, @NonNull AppCompatImageView ivImage,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llTip,
      @NonNull AppCompatTextView tvRankTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull LeagueGroupMatchRankView viewMatchRank) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.ivCloseTip = ivCloseTip;
    this.ivImage = ivImage;
    this.llBottom = llBottom;
    this.llTip = llTip;
    this.tvRankTitle = tvRankTitle;
    this.tvTitle = tvTitle;
    this.viewMatchRank = viewMatchRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMatchRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMatchRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build layout params; with true it
    // would return the parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.activity_group_match_rank, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMatchRankBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btn_ok;
      // findChildViewById is generic, so its result is cast to TextView on assignment; a view with
      // this ID but another class throws ClassCastException here rather than giving null.
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close_tip;
      AppCompatImageView ivCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTip == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.tv_rank_title;
      AppCompatTextView tvRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_match_rank;
      LeagueGroupMatchRankView viewMatchRank = ViewBindings.findChildViewById(rootView, id);
      if (viewMatchRank == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout fails with
      // ClassCastException only after all ten lookups succeed.
      return new ActivityGroupMatchRankBinding((LinearLayout) rootView, btnOk, clContent, ivBack,
          ivCloseTip, ivImage, llBottom, llTip, tvRankTitle, tvTitle, viewMatchRank);
    }
    // Turns the numeric ID into its package:type/entry name, e.g. one ending in id/tv_title, so
    // the message shows the XML ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
