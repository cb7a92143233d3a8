/*
 * Binds the item_select_league_group layout. It holds a LinearLayout root with an
 * AppCompatImageView, a nested LinearLayout, a RecyclerView and two AppCompatTextViews. inflate
 * builds the tree from that layout and passes its top view to bind, which can also take a view
 * built elsewhere. Lookups run in a fixed order, and the object is constructed only after all five
 * succeed, so its public final fields are never null.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectLeagueGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDirection;

  /**
   * Found by id inside the root. Callers reach the root itself only through getRoot, because the
   * root field is private.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvChoose;

  @NonNull
  public final AppCompatTextView tvGroupTitle;

  private ItemSelectLeagueGroupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDirection, @NonNull LinearLayout llHeader,
      @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvChoose,
      @NonNull AppCompatTextView tvGroupTitle) {
    this.rootView = rootView;
    this.ivDirection = ivDirection;
    this.llHeader = llHeader;
    this.rvList = rvList;
    this.tvChoose = tvChoose;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectLeagueGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLeagueGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's top view that bind
    // expects. Any attaching is done by hand next.
    View root = inflater.inflate(R.layout.item_select_league_group, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectLeagueGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_direction;
      AppCompatImageView ivDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivDirection == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      AppCompatTextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      AppCompatTextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's. tvChoose and tvGroupTitle share a type,
      // so swapping them would still compile but fill the wrong fields. A root that is not a
      // LinearLayout throws ClassCastException.
      return new ItemSelectLeagueGroupBinding((LinearLayout) rootView, ivDirection, llHeader,
          rvList, tvChoose, tvGroupTitle);
    }
    // If everything but rv_list is present, the first two lookups pass, id stays at R.id.rv_list,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
