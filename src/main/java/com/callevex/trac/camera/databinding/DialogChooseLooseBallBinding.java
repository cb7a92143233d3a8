/*
 * Inflates the dialog_choose_loose_ball layout and binds its ConstraintLayout root with ten
 * required descendants: two ImageViews, two BLLinearLayouts, a NormalTitleView, three TextViews
 * and two BLViews. Several views come in paired home and away fields, each pair found under its
 * own id. Both inflate overloads pass the new root to bind. bind either returns an instance with
 * every field non-null or throws NullPointerException for the first id it cannot find. The fields
 * are final and set once, so the binding always refers to the tree it was built from.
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

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;
import com.callevex.common.view.NormalTitleView;
import com.callevex.trac.camera.R;

public final class DialogChooseLooseBallBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChooseAway;

  @NonNull
  public final ImageView ivChooseHome;

  @NonNull
  public final BLLinearLayout llAwayInfo;

  @NonNull
  public final BLLinearLayout llHomeInfo;

  /**
   * Typed as NormalTitleView, so the view under title_view must be that class or a subclass. The
   * typed lookup in bind casts to it.
   */
  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvHomeTag;

  @NonNull
  public final TextView tvHomeTeamName;

  @NonNull
  public final BLView viewAwayLine;

  @NonNull
  public final BLView viewHomeLine;

  /**
   * Private so that instances exist only after bind has found all ten views.
   */
  private DialogChooseLooseBallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChooseAway, @NonNull ImageView ivChooseHome,
      @NonNull BLLinearLayout llAwayInfo, @NonNull BLLinearLayout llHomeInfo,
      @NonNull NormalTitleView titleView, @NonNull TextView tvAwayTeamName,
      @NonNull TextView tvHomeTag, @NonNull TextView tvHomeTeamName, @NonNull BLView viewAwayLine,
      @NonNull BLView viewHomeLine) {
    this.rootView = rootView;
    this.ivChooseAway = ivChooseAway;
    this.ivChooseHome = ivChooseHome;
    this.llAwayInfo = llAwayInfo;
    this.llHomeInfo = llHomeInfo;
    this.titleView = titleView;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvHomeTag = tvHomeTag;
    this.tvHomeTeamName = tvHomeTeamName;
    this.viewAwayLine = viewAwayLine;
    this.viewHomeLine = viewHomeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseLooseBallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseLooseBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is this layout's root. A given parent is
    // still used for the root's layout params.
    View root = inflater.inflate(R.layout.dialog_choose_loose_ball, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null, so the two
      // arguments must be given together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseLooseBallBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // The lookups run in a fixed order, and id is updated before each one. If several views are
      // missing, only the first in this order is reported. For example, with both line views
      // absent, the message names view_away_line.
      id = R.id.iv_choose_away;
      ImageView ivChooseAway = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseAway == null) {
        break missingId;
      }

      id = R.id.iv_choose_home;
      ImageView ivChooseHome = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseHome == null) {
        break missingId;
      }

      id = R.id.ll_away_info;
      BLLinearLayout llAwayInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAwayInfo == null) {
        break missingId;
      }

      id = R.id.ll_home_info;
      BLLinearLayout llHomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHomeInfo == null) {
        break missingId;
      }

      // The lookup casts the view it finds to NormalTitleView. A view of another class under
      // title_view causes a ClassCastException, not the missing-view error.
      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_away_team_name;
      TextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tv_home_tag;
      TextView tvHomeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTag == null) {
        break missingId;
      }

      id = R.id.tv_home_team_name;
      TextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      id = R.id.view_away_line;
      BLView viewAwayLine = ViewBindings.findChildViewById(rootView, id);
      if (viewAwayLine == null) {
        break missingId;
      }

      id = R.id.view_home_line;
      BLView viewHomeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeLine == null) {
        break missingId;
      }

      // The root cast is the last check. A root that is not a ConstraintLayout fails here after
      // every child has been found.
      return new DialogChooseLooseBallBinding((ConstraintLayout) rootView, ivChooseAway,
          ivChooseHome, llAwayInfo, llHomeInfo, titleView, tvAwayTeamName, tvHomeTag,
          tvHomeTeamName, viewAwayLine, viewHomeLine);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
