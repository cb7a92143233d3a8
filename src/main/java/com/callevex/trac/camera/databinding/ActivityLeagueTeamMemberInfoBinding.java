/*
 * Gives typed access to the views of the league team member info layout: an inflate method builds
 * the tree, bind finds six required child views by ID, and the private constructor keeps them next
 * to the root. Only bind creates instances, and only when every lookup returned a view, so fields
 * are never null. A missing view makes bind throw a NullPointerException naming the first absent
 * ID; the root must be a BLConstraintLayout, since bind casts it.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

public final class ActivityLeagueTeamMemberInfoBinding implements ViewBinding {
  /**
   * Root of the tree, of the same type as clContent but a different object.
   */
  private final BLConstraintLayout rootView;

  /**
   * Found by ID among the root's descendants; findChildViewById never returns rootView itself, so
   * this cannot be the root even though the types match.
   */
  public final BLConstraintLayout clContent;

  public final ImageView ivBack;

  public final RecyclerView rvData;

  public final TextView tvOrganizeName;

  public final TextView tvTeamName;

  /**
   * Typed as BLTextView, so a plain TextView carrying this ID fails with ClassCastException in
   * bind rather than being accepted.
   */
  public final BLTextView tvTempState;

  /**
   * Only bind calls this, after checking each child view for null.
   */
  private ActivityLeagueTeamMemberInfoBinding(BLConstraintLayout rootView,
      BLConstraintLayout clContent, ImageView ivBack, RecyclerView rvData, TextView tvOrganizeName,
      TextView tvTeamName, BLTextView tvTempState) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.rvData = rvData;
    this.tvOrganizeName = tvOrganizeName;
    this.tvTeamName = tvTeamName;
    this.tvTempState = tvTempState;
  }

  @Override
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller must add getRoot to a container.
   */
  public static ActivityLeagueTeamMemberInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLeagueTeamMemberInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching follows when the flag is true, and a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_league_team_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The six lookups run in a fixed order, and that order decides which ID the exception names when
   * several views are missing.
   */
  public static ActivityLeagueTeamMemberInfoBinding bind(View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is written before each search, so after a break it still holds the failing ID: if
      // cl_content is missing, the later lookups never run and cl_content is reported.
      id = R.id.cl_content;
      BLConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_organize_name;
      TextView tvOrganizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizeName == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Last lookup; getting past it means all six children were found under rootView.
      id = R.id.tv_temp_state;
      BLTextView tvTempState = ViewBindings.findChildViewById(rootView, id);
      if (tvTempState == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a root of the wrong type surfaces
      // here as ClassCastException.
      return new ActivityLeagueTeamMemberInfoBinding((BLConstraintLayout) rootView, clContent,
          ivBack, rvData, tvOrganizeName, tvTeamName, tvTempState);
    }
    // Converts the failing int ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
