/*
 * Holds typed references to the fragment_message_center layout, whose root is a SwipeRefreshLayout
 * that also serves as the refreshLayout field. inflate builds the tree and passes it to bind. bind
 * casts the root, looks up the five other children by id in a fixed order, and constructs the
 * binding only if all are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMessageCenterBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnGoLogin;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout llNoLogin;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCheck;

  @NonNull
  public final TextView tvEmptyContent;

  private FragmentMessageCenterBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnGoLogin, @NonNull ConstraintLayout clContent,
      @NonNull LinearLayout llNoLogin, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCheck, @NonNull TextView tvEmptyContent) {
    this.rootView = rootView;
    this.btnGoLogin = btnGoLogin;
    this.clContent = clContent;
    this.llNoLogin = llNoLogin;
    this.refreshLayout = refreshLayout;
    this.rvCheck = rvCheck;
    this.tvEmptyContent = tvEmptyContent;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw with id naming the failed lookup; later
    // lookups do not run.
    missingId: {
      id = R.id.btn_go_login;
      Button btnGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoLogin == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ll_no_login;
      LinearLayout llNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (llNoLogin == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the root, so the root is obtained by a
      // cast instead; a root of another type throws ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rv_check;
      RecyclerView rvCheck = ViewBindings.findChildViewById(rootView, id);
      if (rvCheck == null) {
        break missingId;
      }

      id = R.id.tv_empty_content;
      TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      // Reuses the same cast as refreshLayout, so both fields refer to one view.
      return new FragmentMessageCenterBinding((SwipeRefreshLayout) rootView, btnGoLogin, clContent,
          llNoLogin, refreshLayout, rvCheck, tvEmptyContent);
    }
    // For example, a missing login button yields a message ending in ":id/btn_go_login".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
