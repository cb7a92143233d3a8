/*
 * Binds the activity_main_container layout, which holds a ViewPager subclass for the main pages
 * and an included bottom layout with its own nested binding. bind finds the include's root by ID
 * and wraps it with MainPaperBottomLayoutBinding.bind. It then finds the pager and constructs the
 * instance only when both lookups have succeeded.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.common.view.NoSlidingViewPager;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainContainerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included bottom layout, so that layout's children are reached through
   * this field rather than directly on this class.
   */
  public final MainPaperBottomLayoutBinding bottomLayout;

  public final NoSlidingViewPager mainViewpager;

  private ActivityMainContainerBinding(ConstraintLayout rootView,
      MainPaperBottomLayoutBinding bottomLayout, NoSlidingViewPager mainViewpager) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.mainViewpager = mainViewpager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMainContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainContainerBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // Looked up as a plain View because only the nested binding's bind method uses it. Typed
      // access to its children comes from that binding.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested binding is built before main_viewpager is checked, so anything this call throws
      // surfaces before a missing pager would be reported.
      MainPaperBottomLayoutBinding bottomLayoutBinding = MainPaperBottomLayoutBinding.bind(bottomLayout);

      id = R.id.main_viewpager;
      NoSlidingViewPager mainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager == null) {
        break missingId;
      }

      return new ActivityMainContainerBinding((ConstraintLayout) rootView, bottomLayoutBinding,
          mainViewpager);
    }
    // Turns the id left by the failing lookup, bottom_layout or main_viewpager, into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
