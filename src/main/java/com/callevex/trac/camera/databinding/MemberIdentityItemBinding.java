/*
 * Maps member_identity_item onto a binding: a LinearLayout root holding member-name and
 * squad-number TextViews. The inflate overloads create the root unattached and add it to the
 * parent when asked. bind looks up both text views in order and throws, naming the first one it
 * cannot find.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class MemberIdentityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvSquadNumber;

  private MemberIdentityItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMemberName, @NonNull TextView tvSquadNumber) {
    this.rootView = rootView;
    this.tvMemberName = tvMemberName;
    this.tvSquadNumber = tvSquadNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberIdentityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberIdentityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step when
    // requested.
    View root = inflater.inflate(R.layout.member_identity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberIdentityItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id tracks the lookup in progress, so the failure path always reports the view that was
    // absent.
    missingId: {
      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      // The same resource ID is used by LiveSquadnumberItemBinding. The search is scoped to this
      // rootView, so the two layouts resolve their own views.
      id = R.id.tv_squad_number;
      TextView tvSquadNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadNumber == null) {
        break missingId;
      }

      // The cast requires the item root to be a LinearLayout.
      return new MemberIdentityItemBinding((LinearLayout) rootView, tvMemberName, tvSquadNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
