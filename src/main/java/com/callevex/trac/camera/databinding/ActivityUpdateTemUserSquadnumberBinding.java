/*
 * Holds typed references to the views of a layout with a ConstraintLayout root that contains an
 * editable text field and the views around it. Both inflate overloads inflate the layout and pass
 * its root to bind. bind checks nine children by id in a fixed order and throws on the first one
 * it cannot find. Only after all of them are present does it call the private constructor, so
 * every public field is non-null and final once an instance exists.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUpdateTemUserSquadnumberBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind casts the view it receives to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clTitle;

  public final BLConstraintLayout clTop;

  public final BLEditText edtTempSquadNumber;

  public final ImageView ivBack;

  public final BLLinearLayout llTop;

  public final RichText tvMemberName;

  public final BLTextView tvSave;

  public final TextView tvSquadNumberLeftLength;

  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, which has already verified each argument is non-null.
   */
  private ActivityUpdateTemUserSquadnumberBinding(ConstraintLayout rootView,
      ConstraintLayout clTitle, BLConstraintLayout clTop,
      BLEditText edtTempSquadNumber, ImageView ivBack,
      BLLinearLayout llTop, RichText tvMemberName, BLTextView tvSave,
      TextView tvSquadNumberLeftLength, TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.clTop = clTop;
    this.edtTempSquadNumber = edtTempSquadNumber;
    this.ivBack = ivBack;
    this.llTop = llTop;
    this.tvMemberName = tvMemberName;
    this.tvSave = tvSave;
    this.tvSquadNumberLeftLength = tvSquadNumberLeftLength;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given container-derived layout
   * params.
   */
  public static ActivityUpdateTemUserSquadnumberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUpdateTemUserSquadnumberBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root; attachment
    // then happens via addView only when attachToParent is true, and parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.activity_update_tem_user_squadnumber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityUpdateTemUserSquadnumberBinding bind(View rootView) {
    int id;
    // id is overwritten before each search so a break leaves it naming the first missing view; for
    // example, if cl_title and cl_top are found but edt_temp_squad_number is not, the message
    // names edt_temp_squad_number and the remaining lookups never run.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_top;
      BLConstraintLayout clTop = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.edt_temp_squad_number;
      BLEditText edtTempSquadNumber = (BLEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtTempSquadNumber == null) {
        break missingId;
      }

      // iv_back also appears in another binding, but the search is limited to this rootView's
      // subtree, so it resolves only to this layout's own view.
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_top;
      BLLinearLayout llTop = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      RichText tvMemberName = (RichText) ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_squad_number_left_length;
      TextView tvSquadNumberLeftLength = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSquadNumberLeftLength == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine checks pass; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityUpdateTemUserSquadnumberBinding((ConstraintLayout) rootView, clTitle,
          clTop, edtTempSquadNumber, ivBack, llTop, tvMemberName, tvSave, tvSquadNumberLeftLength,
          tvTitle);
    }
    // Converts the failing numeric id into its full resource name so the NullPointerException
    // message identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
