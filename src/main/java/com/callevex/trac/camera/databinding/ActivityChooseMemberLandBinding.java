/*
 * Gives typed access to the activity_choose_member_land layout: a ConstraintLayout root with a
 * RecyclerView, a NestedScrollView, a PinYinSideView and a BLTextView, each found by id. The
 * inflate overloads inflate the layout and delegate to bind. bind either returns an instance with
 * all four fields set or throws, naming the first missing id. Fields are final and assigned once.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.PinYinSideView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityChooseMemberLandBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so the layout must use that
   * as its top element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PinYinSideView sideView;

  @NonNull
  public final BLTextView tvLetter;

  private ActivityChooseMemberLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull NestedScrollView scrollView,
      @NonNull PinYinSideView sideView, @NonNull BLTextView tvLetter) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.sideView = sideView;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseMemberLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseMemberLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added by hand only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_member_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseMemberLandBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // findChildViewById searches below rootView rather than only its direct children, so a view
      // nested deeper in the layout is still found.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.side_view;
      PinYinSideView sideView = ViewBindings.findChildViewById(rootView, id);
      if (sideView == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      BLTextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      // All four views were found. The root cast throws ClassCastException if the top element is
      // not a ConstraintLayout.
      return new ActivityChooseMemberLandBinding((ConstraintLayout) rootView, rvList, scrollView,
          sideView, tvLetter);
    }
    // id holds the id of the failed lookup, so the message reports the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
