/*
 * Gives typed access to the views of the double vertical team chart layout, one final field per
 * child view. Both inflate overloads end in bind. bind looks up twelve child ids in a fixed order
 * and then either passes them to the private constructor or throws at the first absent id. The
 * layout root has to be a BLConstraintLayout, because bind casts to that type.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.GradientMatchDiagramTexView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMatchChartDoubleVerticalTeamBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which hands back the narrowed BLConstraintLayout type
   * instead of a plain View.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView ivAway;

  @NonNull
  public final GradientMatchDiagramTexView ivAwayFlag;

  @NonNull
  public final AppCompatImageView ivAwayWinner;

  @NonNull
  public final BLImageView ivEditAway;

  @NonNull
  public final BLImageView ivEditHome;

  @NonNull
  public final CircleImageView ivHome;

  @NonNull
  public final GradientMatchDiagramTexView ivHomeFlag;

  @NonNull
  public final AppCompatImageView ivHomeWinner;

  @NonNull
  public final BLImageView ivSwitch;

  @NonNull
  public final AppCompatTextView tvAway;

  @NonNull
  public final AppCompatTextView tvHome;

  /**
   * Private, so every instance comes from bind, and each argument has already been found under the
   * root before it is stored here.
   */
  private ViewMatchChartDoubleVerticalTeamBinding(@NonNull BLConstraintLayout rootView,
      @NonNull View divider, @NonNull CircleImageView ivAway,
      @NonNull GradientMatchDiagramTexView ivAwayFlag, @NonNull AppCompatImageView ivAwayWinner,
      @NonNull BLImageView ivEditAway, @NonNull BLImageView ivEditHome,
      @NonNull CircleImageView ivHome, @NonNull GradientMatchDiagramTexView ivHomeFlag,
      @NonNull AppCompatImageView ivHomeWinner, @NonNull BLImageView ivSwitch,
      @NonNull AppCompatTextView tvAway, @NonNull AppCompatTextView tvHome) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAway = ivAway;
    this.ivAwayFlag = ivAwayFlag;
    this.ivAwayWinner = ivAwayWinner;
    this.ivEditAway = ivEditAway;
    this.ivEditHome = ivEditHome;
    this.ivHome = ivHome;
    this.ivHomeFlag = ivHomeFlag;
    this.ivHomeWinner = ivHomeWinner;
    this.ivSwitch = ivSwitch;
    this.tvAway = tvAway;
    this.tvHome = tvHome;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchChartDoubleVerticalTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout_* attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchChartDoubleVerticalTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, with attachToRoot false. bind therefore
    // gets the layout's own root rather than the parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_match_chart_double_vertical_team, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument overload
      // avoids this by always passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchChartDoubleVerticalTeamBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the error path. A full match returns from inside the block.
    missingId: {
      // The lookup order fixes which id gets reported when several are absent, since only the
      // first failure in this sequence is named.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_away;
      CircleImageView ivAway = ViewBindings.findChildViewById(rootView, id);
      if (ivAway == null) {
        break missingId;
      }

      id = R.id.iv_away_flag;
      GradientMatchDiagramTexView ivAwayFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayFlag == null) {
        break missingId;
      }

      id = R.id.iv_away_winner;
      AppCompatImageView ivAwayWinner = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayWinner == null) {
        break missingId;
      }

      id = R.id.iv_edit_away;
      BLImageView ivEditAway = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAway == null) {
        break missingId;
      }

      id = R.id.iv_edit_home;
      BLImageView ivEditHome = ViewBindings.findChildViewById(rootView, id);
      if (ivEditHome == null) {
        break missingId;
      }

      id = R.id.iv_home;
      CircleImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_home_flag;
      GradientMatchDiagramTexView ivHomeFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeFlag == null) {
        break missingId;
      }

      id = R.id.iv_home_winner;
      AppCompatImageView ivHomeWinner = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeWinner == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      BLImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tv_away;
      AppCompatTextView tvAway = ViewBindings.findChildViewById(rootView, id);
      if (tvAway == null) {
        break missingId;
      }

      id = R.id.tv_home;
      AppCompatTextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a BLConstraintLayout, even when
      // all twelve children were found.
      return new ViewMatchChartDoubleVerticalTeamBinding((BLConstraintLayout) rootView, divider,
          ivAway, ivAwayFlag, ivAwayWinner, ivEditAway, ivEditHome, ivHome, ivHomeFlag,
          ivHomeWinner, ivSwitch, tvAway, tvHome);
    }
    // Reached only through a break. For example, if divider and iv_away are found but iv_away_flag
    // is not, id still holds R.id.iv_away_flag, and getResourceName turns it into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
