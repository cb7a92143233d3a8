/*
 * Binds the league_member_form_info_item layout, a BLLinearLayout root holding five BLTextView
 * children, to final fields. inflate inflates the layout, attaches it when asked and calls bind.
 * bind resolves each text view by id and throws with the resource name of the first missing view.
 * Only a fully resolved tree produces an instance.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LeagueMemberFormInfoItemBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView tvMemberIdcard;

  @NonNull
  public final BLTextView tvMemberIdentity;

  @NonNull
  public final BLTextView tvMemberIndex;

  @NonNull
  public final BLTextView tvMemberName;

  @NonNull
  public final BLTextView tvMemberSquadNumber;

  private LeagueMemberFormInfoItemBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView tvMemberIdcard, @NonNull BLTextView tvMemberIdentity,
      @NonNull BLTextView tvMemberIndex, @NonNull BLTextView tvMemberName,
      @NonNull BLTextView tvMemberSquadNumber) {
    this.rootView = rootView;
    this.tvMemberIdcard = tvMemberIdcard;
    this.tvMemberIdentity = tvMemberIdentity;
    this.tvMemberIndex = tvMemberIndex;
    this.tvMemberName = tvMemberName;
    this.tvMemberSquadNumber = tvMemberSquadNumber;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeagueMemberFormInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root's layout_ attributes
    // have no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeagueMemberFormInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the row root as the returned view; adding it to the parent is a
    // separate step.
    View root = inflater.inflate(R.layout.league_member_form_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeagueMemberFormInfoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is not found.
    int id;
    // All five children are typed BLTextView. A layout that swaps one for a plain TextView fails
    // with ClassCastException at its assignment, not with the missing-view message.
    missingId: {
      id = R.id.tv_member_idcard;
      BLTextView tvMemberIdcard = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberIdcard == null) {
        break missingId;
      }

      id = R.id.tv_member_identity;
      BLTextView tvMemberIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberIdentity == null) {
        break missingId;
      }

      id = R.id.tv_member_index;
      BLTextView tvMemberIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberIndex == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      BLTextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_member_squad_number;
      BLTextView tvMemberSquadNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberSquadNumber == null) {
        break missingId;
      }

      // The cast requires a BLLinearLayout root; a plain LinearLayout root would throw
      // ClassCastException here after all lookups had succeeded.
      return new LeagueMemberFormInfoItemBinding((BLLinearLayout) rootView, tvMemberIdcard,
          tvMemberIdentity, tvMemberIndex, tvMemberName, tvMemberSquadNumber);
    }
    // With tv_member_index missing, the idcard and identity lookups succeed first, id ends at
    // R.id.tv_member_index, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
