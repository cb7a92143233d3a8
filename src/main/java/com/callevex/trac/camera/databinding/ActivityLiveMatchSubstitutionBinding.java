/*
 * Wraps an inflated activity_live_match_substitution layout and exposes its root ConstraintLayout
 * and 28 descendant views as final typed fields. Control runs from inflate to bind to the private
 * constructor: inflate builds the view tree, bind looks up every id below the root, and the
 * constructor only stores the results. Every one of the 28 views is required, so bind either
 * returns a complete binding or throws a NullPointerException naming the first id, in lookup
 * order, that was not found. An instance holds no state beyond these view references, and none of
 * them can be reassigned after construction.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.VerticalDashLineView;

public final class ActivityLiveMatchSubstitutionBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout because bind casts the view it receives to that class,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final BLConstraintLayout clCenter;

  @NonNull
  public final ConstraintLayout clTopOrganizeInfo;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final BLLinearLayout llAwayChooseColor;

  @NonNull
  public final BLLinearLayout llHomeChooseColor;

  @NonNull
  public final RecyclerView rvInTheFieldAwayMember;

  @NonNull
  public final RecyclerView rvInTheFieldHomeMember;

  @NonNull
  public final RecyclerView rvOffFieldAwayMember;

  @NonNull
  public final RecyclerView rvOffFieldHomeMember;

  @NonNull
  public final RichText tvAddAwayMember;

  @NonNull
  public final RichText tvAddHomeMember;

  @NonNull
  public final TextView tvAwayInEmpty;

  @NonNull
  public final TextView tvAwayOffEmpty;

  @NonNull
  public final TextView tvAwayTeamInfo;

  @NonNull
  public final RichText tvChooseAwayMember;

  @NonNull
  public final RichText tvChooseHomeMember;

  @NonNull
  public final TextView tvHomeInEmpty;

  @NonNull
  public final TextView tvHomeOffEmpty;

  @NonNull
  public final TextView tvHomeTeamInfo;

  @NonNull
  public final TextView tvInTheField;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewAwayColor;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final BLView viewCenterCircle;

  @NonNull
  public final BLView viewHomeColor;

  @NonNull
  public final VerticalDashLineView viewVerticalLine;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor itself performs no checks and just stores the references.
   */
  private ActivityLiveMatchSubstitutionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull BLConstraintLayout clCenter,
      @NonNull ConstraintLayout clTopOrganizeInfo, @NonNull AppCompatImageView ivBack,
      @NonNull BLLinearLayout llAwayChooseColor, @NonNull BLLinearLayout llHomeChooseColor,
      @NonNull RecyclerView rvInTheFieldAwayMember, @NonNull RecyclerView rvInTheFieldHomeMember,
      @NonNull RecyclerView rvOffFieldAwayMember, @NonNull RecyclerView rvOffFieldHomeMember,
      @NonNull RichText tvAddAwayMember, @NonNull RichText tvAddHomeMember,
      @NonNull TextView tvAwayInEmpty, @NonNull TextView tvAwayOffEmpty,
      @NonNull TextView tvAwayTeamInfo, @NonNull RichText tvChooseAwayMember,
      @NonNull RichText tvChooseHomeMember, @NonNull TextView tvHomeInEmpty,
      @NonNull TextView tvHomeOffEmpty, @NonNull TextView tvHomeTeamInfo,
      @NonNull TextView tvInTheField, @NonNull BLTextView tvSave, @NonNull TextView tvTitle,
      @NonNull View viewAwayColor, @NonNull View viewBottomLine, @NonNull BLView viewCenterCircle,
      @NonNull BLView viewHomeColor, @NonNull VerticalDashLineView viewVerticalLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clCenter = clCenter;
    this.clTopOrganizeInfo = clTopOrganizeInfo;
    this.ivBack = ivBack;
    this.llAwayChooseColor = llAwayChooseColor;
    this.llHomeChooseColor = llHomeChooseColor;
    this.rvInTheFieldAwayMember = rvInTheFieldAwayMember;
    this.rvInTheFieldHomeMember = rvInTheFieldHomeMember;
    this.rvOffFieldAwayMember = rvOffFieldAwayMember;
    this.rvOffFieldHomeMember = rvOffFieldHomeMember;
    this.tvAddAwayMember = tvAddAwayMember;
    this.tvAddHomeMember = tvAddHomeMember;
    this.tvAwayInEmpty = tvAwayInEmpty;
    this.tvAwayOffEmpty = tvAwayOffEmpty;
    this.tvAwayTeamInfo = tvAwayTeamInfo;
    this.tvChooseAwayMember = tvChooseAwayMember;
    this.tvChooseHomeMember = tvChooseHomeMember;
    this.tvHomeInEmpty = tvHomeInEmpty;
    this.tvHomeOffEmpty = tvHomeOffEmpty;
    this.tvHomeTeamInfo = tvHomeTeamInfo;
    this.tvInTheField = tvInTheField;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.viewAwayColor = viewAwayColor;
    this.viewBottomLine = viewBottomLine;
    this.viewCenterCircle = viewCenterCircle;
    this.viewHomeColor = viewHomeColor;
    this.viewVerticalLine = viewVerticalLine;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the ConstraintLayout type directly
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveMatchSubstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater cannot build layout params for the root, and the returned
    // tree stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveMatchSubstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToRoot true it would return the parent
    // instead of the layout root, and bind would then search and cast the wrong view. The parent
    // is still passed so the inflater can generate layout params for the root from it.
    View root = inflater.inflate(R.layout.activity_live_match_substitution, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveMatchSubstitutionBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // still holds the id that failed. For example, if tv_save is absent, id equals R.id.tv_save
    // when control reaches the message below.
    int id;
    // Labeled block used as the single failure exit: any break skips the constructor call and
    // falls through to the throw after the block.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches below rootView for the id. Its generic result is cast to the
      // variable's type at this assignment, so a view of the wrong class fails here with
      // ClassCastException rather than with the missing-view error.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_center;
      BLConstraintLayout clCenter = ViewBindings.findChildViewById(rootView, id);
      if (clCenter == null) {
        break missingId;
      }

      id = R.id.cl_top_organize_info;
      ConstraintLayout clTopOrganizeInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTopOrganizeInfo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_away_choose_color;
      BLLinearLayout llAwayChooseColor = ViewBindings.findChildViewById(rootView, id);
      if (llAwayChooseColor == null) {
        break missingId;
      }

      id = R.id.ll_home_choose_color;
      BLLinearLayout llHomeChooseColor = ViewBindings.findChildViewById(rootView, id);
      if (llHomeChooseColor == null) {
        break missingId;
      }

      // The four RecyclerView lookups are independent, and each one aborts binding on its own if
      // its id is absent.
      id = R.id.rv_in_the_field_away_member;
      RecyclerView rvInTheFieldAwayMember = ViewBindings.findChildViewById(rootView, id);
      if (rvInTheFieldAwayMember == null) {
        break missingId;
      }

      id = R.id.rv_in_the_field_home_member;
      RecyclerView rvInTheFieldHomeMember = ViewBindings.findChildViewById(rootView, id);
      if (rvInTheFieldHomeMember == null) {
        break missingId;
      }

      id = R.id.rv_off_field_away_member;
      RecyclerView rvOffFieldAwayMember = ViewBindings.findChildViewById(rootView, id);
      if (rvOffFieldAwayMember == null) {
        break missingId;
      }

      id = R.id.rv_off_field_home_member;
      RecyclerView rvOffFieldHomeMember = ViewBindings.findChildViewById(rootView, id);
      if (rvOffFieldHomeMember == null) {
        break missingId;
      }

      id = R.id.tv_add_away_member;
      RichText tvAddAwayMember = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAwayMember == null) {
        break missingId;
      }

      id = R.id.tv_add_home_member;
      RichText tvAddHomeMember = ViewBindings.findChildViewById(rootView, id);
      if (tvAddHomeMember == null) {
        break missingId;
      }

      id = R.id.tv_away_in_empty;
      TextView tvAwayInEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayInEmpty == null) {
        break missingId;
      }

      id = R.id.tv_away_off_empty;
      TextView tvAwayOffEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayOffEmpty == null) {
        break missingId;
      }

      id = R.id.tv_away_team_info;
      TextView tvAwayTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamInfo == null) {
        break missingId;
      }

      id = R.id.tv_choose_away_member;
      RichText tvChooseAwayMember = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAwayMember == null) {
        break missingId;
      }

      id = R.id.tv_choose_home_member;
      RichText tvChooseHomeMember = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseHomeMember == null) {
        break missingId;
      }

      id = R.id.tv_home_in_empty;
      TextView tvHomeInEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeInEmpty == null) {
        break missingId;
      }

      id = R.id.tv_home_off_empty;
      TextView tvHomeOffEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeOffEmpty == null) {
        break missingId;
      }

      id = R.id.tv_home_team_info;
      TextView tvHomeTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamInfo == null) {
        break missingId;
      }

      id = R.id.tv_in_the_field;
      TextView tvInTheField = ViewBindings.findChildViewById(rootView, id);
      if (tvInTheField == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_away_color;
      View viewAwayColor = ViewBindings.findChildViewById(rootView, id);
      if (viewAwayColor == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_center_circle;
      BLView viewCenterCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterCircle == null) {
        break missingId;
      }

      id = R.id.view_home_color;
      BLView viewHomeColor = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeColor == null) {
        break missingId;
      }

      // This is the last lookup. The checks run in the same order as the field declarations, so
      // the reported id is the first gap in that order.
      id = R.id.view_vertical_line;
      VerticalDashLineView viewVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLine == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityLiveMatchSubstitutionBinding((ConstraintLayout) rootView, barrier,
          clCenter, clTopOrganizeInfo, ivBack, llAwayChooseColor, llHomeChooseColor,
          rvInTheFieldAwayMember, rvInTheFieldHomeMember, rvOffFieldAwayMember, rvOffFieldHomeMember,
          tvAddAwayMember, tvAddHomeMember, tvAwayInEmpty, tvAwayOffEmpty, tvAwayTeamInfo,
          tvChooseAwayMember, tvChooseHomeMember, tvHomeInEmpty, tvHomeOffEmpty, tvHomeTeamInfo,
          tvInTheField, tvSave, tvTitle, viewAwayColor, viewBottomLine, viewCenterCircle,
          viewHomeColor, viewVerticalLine);
    }
    // Converts the numeric id into its resource name, in package:type/entry form, so the exception
    // message names the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; once a break occurs, the later ids are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
