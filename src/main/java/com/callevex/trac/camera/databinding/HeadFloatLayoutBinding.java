/*
 * Holds typed references to the views of the head_float_layout layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which finds the horizontal scroll view, the
 * llHeadRoot container and the first title, in that order. The first absent id ends the call with
 * a NullPointerException carrying its resource name. Only when all three exist is the private
 * constructor reached.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.common.view.NoSlidingHorizontalScrollView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.AutoBreakTextView;

public final class HeadFloatLayoutBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; llHeadRoot is a separate view found by id among its
   * children.
   */
  private final LinearLayout rootView;

  public final NoSlidingHorizontalScrollView hscrollView;

  public final LinearLayout llHeadRoot;

  public final AutoBreakTextView tvFirstTitle;

  private HeadFloatLayoutBinding(LinearLayout rootView,
      NoSlidingHorizontalScrollView hscrollView, LinearLayout llHeadRoot,
      AutoBreakTextView tvFirstTitle) {
    this.rootView = rootView;
    this.hscrollView = hscrollView;
    this.llHeadRoot = llHeadRoot;
    this.tvFirstTitle = tvFirstTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached.
   */
  public static HeadFloatLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching; addView attaches afterwards when attachToParent is
   * true, so parent must then be non-null.
   */
  public static HeadFloatLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_float_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeadFloatLayoutBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is set before every lookup, so after a break it names the missing view, for example
    // tv_first_title when only the third lookup fails.
    missingId: {
      id = R.id.hscroll_view;
      NoSlidingHorizontalScrollView hscrollView = ViewBindings.findChildViewById(rootView, id);
      if (hscrollView == null) {
        break missingId;
      }

      id = R.id.ll_head_root;
      LinearLayout llHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (llHeadRoot == null) {
        break missingId;
      }

      id = R.id.tv_first_title;
      AutoBreakTextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException only
      // after all three lookups have passed.
      return new HeadFloatLayoutBinding((LinearLayout) rootView, hscrollView, llHeadRoot,
          tvFirstTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
