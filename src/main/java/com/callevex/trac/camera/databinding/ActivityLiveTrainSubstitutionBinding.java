/*
 * Turns the activity_live_train_substitution layout into an object with one typed, final field per
 * required child view. Callers reach the home and away in-field lists, the off-team list, the
 * empty-state labels and the save and back controls without repeated ID lookups. Control runs
 * through inflate, which builds the view tree, and then bind, which finds every child by ID and
 * passes them all to the private constructor. bind either returns a fully populated instance or
 * throws, so no field is null once an instance exists.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.callevex.common.view.MediumBoldTextView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLiveTrainSubstitutionBinding implements ViewBinding {
  /**
   * The layout's own root, kept private and exposed only through getRoot. bind casts the incoming
   * view to ConstraintLayout, so a root of any other type fails with ClassCastException before an
   * instance is built.
   */
  private final ConstraintLayout rootView;

  public final BLConstraintLayout clAwayInFieldRoot;

  public final BLConstraintLayout clCenter;

  public final BLConstraintLayout clHomeInFieldRoot;

  public final ConstraintLayout clTopOrganizeInfo;

  public final AppCompatImageView ivBack;

  public final BLLinearLayout llTeamInfo;

  public final RecyclerView rvInFieldAwayMember;

  public final RecyclerView rvInFieldHomeMember;

  public final RecyclerView rvOffTeamInfo;

  public final RichText tvAddMember;

  public final TextView tvAwayInEmpty;

  public final BLTextView tvAwayTeamInfo;

  public final TextView tvHomeInEmpty;

  public final BLTextView tvHomeTeamInfo;

  public final BLTextView tvSave;

  public final TextView tvTeamEmpty;

  public final MediumBoldTextView tvTeamName;

  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null before calling here.
   */
  private ActivityLiveTrainSubstitutionBinding(ConstraintLayout rootView,
      BLConstraintLayout clAwayInFieldRoot, BLConstraintLayout clCenter,
      BLConstraintLayout clHomeInFieldRoot, ConstraintLayout clTopOrganizeInfo,
      AppCompatImageView ivBack, BLLinearLayout llTeamInfo, RecyclerView rvInFieldAwayMember,
      RecyclerView rvInFieldHomeMember, RecyclerView rvOffTeamInfo, RichText tvAddMember,
      TextView tvAwayInEmpty, BLTextView tvAwayTeamInfo, TextView tvHomeInEmpty,
      BLTextView tvHomeTeamInfo, BLTextView tvSave, TextView tvTeamEmpty,
      MediumBoldTextView tvTeamName, TextView tvTitle) {
    this.rootView = rootView;
    this.clAwayInFieldRoot = clAwayInFieldRoot;
    this.clCenter = clCenter;
    this.clHomeInFieldRoot = clHomeInFieldRoot;
    this.clTopOrganizeInfo = clTopOrganizeInfo;
    this.ivBack = ivBack;
    this.llTeamInfo = llTeamInfo;
    this.rvInFieldAwayMember = rvInFieldAwayMember;
    this.rvInFieldHomeMember = rvInFieldHomeMember;
    this.rvOffTeamInfo = rvOffTeamInfo;
    this.tvAddMember = tvAddMember;
    this.tvAwayInEmpty = tvAwayInEmpty;
    this.tvAwayTeamInfo = tvAwayTeamInfo;
    this.tvHomeInEmpty = tvHomeInEmpty;
    this.tvHomeTeamInfo = tvHomeTeamInfo;
    this.tvSave = tvSave;
    this.tvTeamEmpty = tvTeamEmpty;
    this.tvTeamName = tvTeamName;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLiveTrainSubstitutionBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so layout attributes on
    // the XML root are not applied to the returned root.
    return inflate(inflater, null, false);
  }

  public static ActivityLiveTrainSubstitutionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false, even when the caller asked to attach, makes the
    // inflater return the layout's own root rather than parent. A non-null parent still supplies
    // LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_live_train_substitution, parent, false);
    // Attaching by hand keeps root as the value handed to bind. A true flag with a null parent
    // makes addView throw NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree of this layout, not only one from inflate. Lookups search
   * rootView's children through ViewBindings.findChildViewById, and a tree missing any required ID
   * ends in an exception rather than a partial binding.
   */
  public static ActivityLiveTrainSubstitutionBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, with id still holding the ID
    // that was not found. A full pass returns from inside the block, so the code after it runs
    // only on failure.
    missingId: {
      id = R.id.cl_away_in_field_root;
      BLConstraintLayout clAwayInFieldRoot = ViewBindings.findChildViewById(rootView, id);
      if (clAwayInFieldRoot == null) {
        break missingId;
      }

      // For example, if cl_away_in_field_root is present but cl_center is absent, id is
      // R.id.cl_center at this break. The message then ends with that ID's resource name, and the
      // later IDs are never looked up.
      id = R.id.cl_center;
      BLConstraintLayout clCenter = ViewBindings.findChildViewById(rootView, id);
      if (clCenter == null) {
        break missingId;
      }

      id = R.id.cl_home_in_field_root;
      BLConstraintLayout clHomeInFieldRoot = ViewBindings.findChildViewById(rootView, id);
      if (clHomeInFieldRoot == null) {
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

      id = R.id.ll_team_info;
      BLLinearLayout llTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTeamInfo == null) {
        break missingId;
      }

      id = R.id.rv_in_field_away_member;
      RecyclerView rvInFieldAwayMember = ViewBindings.findChildViewById(rootView, id);
      if (rvInFieldAwayMember == null) {
        break missingId;
      }

      id = R.id.rv_in_field_home_member;
      RecyclerView rvInFieldHomeMember = ViewBindings.findChildViewById(rootView, id);
      if (rvInFieldHomeMember == null) {
        break missingId;
      }

      id = R.id.rv_off_team_info;
      RecyclerView rvOffTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvOffTeamInfo == null) {
        break missingId;
      }

      id = R.id.tv_add_member;
      RichText tvAddMember = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMember == null) {
        break missingId;
      }

      id = R.id.tv_away_in_empty;
      TextView tvAwayInEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayInEmpty == null) {
        break missingId;
      }

      id = R.id.tv_away_team_info;
      BLTextView tvAwayTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamInfo == null) {
        break missingId;
      }

      id = R.id.tv_home_in_empty;
      TextView tvHomeInEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeInEmpty == null) {
        break missingId;
      }

      id = R.id.tv_home_team_info;
      BLTextView tvHomeTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamInfo == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_team_empty;
      TextView tvTeamEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamEmpty == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      MediumBoldTextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a missing child surfaces as
      // NullPointerException and a wrong root type as ClassCastException.
      return new ActivityLiveTrainSubstitutionBinding((ConstraintLayout) rootView,
          clAwayInFieldRoot, clCenter, clHomeInFieldRoot, clTopOrganizeInfo, ivBack, llTeamInfo,
          rvInFieldAwayMember, rvInFieldHomeMember, rvOffTeamInfo, tvAddMember, tvAwayInEmpty,
          tvAwayTeamInfo, tvHomeInEmpty, tvHomeTeamInfo, tvSave, tvTeamEmpty, tvTeamName, tvTitle);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with this fixed prefix. Code that catches
    // it should expect this message shape.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
