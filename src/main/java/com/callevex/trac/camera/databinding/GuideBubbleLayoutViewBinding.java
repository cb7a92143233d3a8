/*
 * Binds the guide_bubble_layout_view layout by inflating it into a caller-supplied parent and then
 * binding that parent itself, so getRoot returns the caller's parent rather than a root of the
 * layout's own. inflate therefore requires a parent and has no overload without one. bind resolves
 * four required children in order and throws a NullPointerException naming the first absent id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

public final class GuideBubbleLayoutViewBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever parent the caller passed to inflate, or
   * whatever view was given to bind.
   */
  private final View rootView;

  public final ImageView ivGuideCircle;

  public final ImageView ivGuideTriangle;

  public final BLTextView tvGuideContent;

  public final BLTextView tvKnow;

  private GuideBubbleLayoutViewBinding(View rootView, ImageView ivGuideCircle,
      ImageView ivGuideTriangle, BLTextView tvGuideContent,
      BLTextView tvKnow) {
    this.rootView = rootView;
    this.ivGuideCircle = ivGuideCircle;
    this.ivGuideTriangle = ivGuideTriangle;
    this.tvGuideContent = tvGuideContent;
    this.tvKnow = tvKnow;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is checked up front because the layout is added into it and it then becomes the
   * root of the binding.
   */
  public static GuideBubbleLayoutViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent because parent is non-null, so no
    // separate addView is needed.
    inflater.inflate(R.layout.guide_bubble_layout_view, parent);
    // Binds parent, not the inflated result, so the lookups search under the parent.
    return bind(parent);
  }

  public static GuideBubbleLayoutViewBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id tracks the id being sought, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.iv_guide_circle;
      ImageView ivGuideCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideCircle == null) {
        break missingId;
      }

      id = R.id.iv_guide_triangle;
      ImageView ivGuideTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideTriangle == null) {
        break missingId;
      }

      id = R.id.tv_guide_content;
      BLTextView tvGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideContent == null) {
        break missingId;
      }

      id = R.id.tv_know;
      BLTextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // rootView is stored uncast, since bind accepts any View type.
      return new GuideBubbleLayoutViewBinding(rootView, ivGuideCircle, ivGuideTriangle,
          tvGuideContent, tvKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
