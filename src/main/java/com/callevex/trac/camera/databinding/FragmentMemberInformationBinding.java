/*
 * Holds typed references to the six required children of the fragment_member_information layout
 * and its ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks up each
 * child by id in a fixed order and constructs the binding only when all six are found; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.common.view.CustomLoadingView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.NoSwipeWrapContentRecyclerView;
import com.callevex.trac.camera.view.VerticalTextButtonView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMemberInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalTextButtonView emptyView;

  @NonNull
  public final LinearLayout llInviteMember;

  @NonNull
  public final CustomLoadingView loadingView;

  @NonNull
  public final NoSwipeWrapContentRecyclerView rvMemberType;

  /**
   * Declared as an ImageView, so only image APIs are available on it whatever the name suggests.
   */
  @NonNull
  public final ImageView tvDescription;

  @NonNull
  public final AppCompatTextView tvNoSubscribe;

  private FragmentMemberInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalTextButtonView emptyView, @NonNull LinearLayout llInviteMember,
      @NonNull CustomLoadingView loadingView, @NonNull NoSwipeWrapContentRecyclerView rvMemberType,
      @NonNull ImageView tvDescription, @NonNull AppCompatTextView tvNoSubscribe) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llInviteMember = llInviteMember;
    this.loadingView = loadingView;
    this.rvMemberType = rvMemberType;
    this.tvDescription = tvDescription;
    this.tvNoSubscribe = tvNoSubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind needs; attaching
    // is done below.
    View root = inflater.inflate(R.layout.fragment_member_information, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break here skips the return and jumps to the throw with id naming the failed lookup; the
    // remaining checks are skipped.
    missingId: {
      id = R.id.empty_view;
      VerticalTextButtonView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_invite_member;
      LinearLayout llInviteMember = ViewBindings.findChildViewById(rootView, id);
      if (llInviteMember == null) {
        break missingId;
      }

      id = R.id.loading_view;
      CustomLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_member_type;
      NoSwipeWrapContentRecyclerView rvMemberType = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberType == null) {
        break missingId;
      }

      id = R.id.tv_description;
      ImageView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_no_subscribe;
      AppCompatTextView tvNoSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSubscribe == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // ConstraintLayout; it runs only after all six lookups succeed.
      return new FragmentMemberInformationBinding((ConstraintLayout) rootView, emptyView,
          llInviteMember, loadingView, rvMemberType, tvDescription, tvNoSubscribe);
    }
    // For example, a missing loading view produces a message ending in ":id/loading_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
