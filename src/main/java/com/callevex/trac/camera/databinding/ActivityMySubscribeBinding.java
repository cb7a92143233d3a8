/*
 * Binds activity_my_subscribe, whose root is a MySwipeRefreshLayout wrapping a subscription list,
 * an empty-content label and a create-button panel. bind checks btn_create,
 * ll_no_create_organize_root, rv_sub and tv_empty_content in that order, then builds the holder.
 * The first absent id ends the search with a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.MySwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMySubscribeBinding implements ViewBinding {
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final LinearLayout llNoCreateOrganizeRoot;

  /**
   * Same object as the private root; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSub;

  @NonNull
  public final TextView tvEmptyContent;

  private ActivityMySubscribeBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull Button btnCreate, @NonNull LinearLayout llNoCreateOrganizeRoot,
      @NonNull MySwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvSub,
      @NonNull TextView tvEmptyContent) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.llNoCreateOrganizeRoot = llNoCreateOrganizeRoot;
    this.refreshLayout = refreshLayout;
    this.rvSub = rvSub;
    this.tvEmptyContent = tvEmptyContent;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySubscribeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_create;
      Button btnCreate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.ll_no_create_organize_root;
      LinearLayout llNoCreateOrganizeRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoCreateOrganizeRoot == null) {
        break missingId;
      }

      // Taken from the root itself without setting id, so it can never trigger the missing-view
      // path; a root of another class fails here with ClassCastException.
      MySwipeRefreshLayout refreshLayout = (MySwipeRefreshLayout) rootView;

      id = R.id.rv_sub;
      RecyclerView rvSub = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSub == null) {
        break missingId;
      }

      id = R.id.tv_empty_content;
      TextView tvEmptyContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      return new ActivityMySubscribeBinding((MySwipeRefreshLayout) rootView, btnCreate,
          llNoCreateOrganizeRoot, refreshLayout, rvSub, tvEmptyContent);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
