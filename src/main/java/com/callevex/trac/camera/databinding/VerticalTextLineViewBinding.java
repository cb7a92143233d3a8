/*
 * Holds typed references to a LinearLayout row and its squad number, title, bottom and
 * vertical-line children. The one-argument inflate delegates with no parent. The three-argument
 * form inflates detached, optionally adds the result to parent and always finishes in bind. bind
 * casts the root and looks up the four children in a fixed order, throwing on the first one that
 * is absent.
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

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

public final class VerticalTextLineViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root once and stores it under both fields.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BLTextView tvSquadNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewVerticalLine;

  private VerticalTextLineViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull BLTextView tvSquadNum, @NonNull TextView tvTitle, @NonNull View viewBottom,
      @NonNull View viewVerticalLine) {
    this.rootView = rootView;
    this.root = root;
    this.tvSquadNum = tvSquadNum;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
    this.viewVerticalLine = viewVerticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalTextLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalTextLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for parent
    // without adding the view; adding is left to the attachToParent branch.
    View root = inflater.inflate(R.layout.vertical_text_line_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalTextLineViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs before
      // any child lookup.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_squad_num;
      BLTextView tvSquadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_vertical_line;
      View viewVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLine == null) {
        break missingId;
      }

      return new VerticalTextLineViewBinding((LinearLayout) rootView, root, tvSquadNum, tvTitle,
          viewBottom, viewVerticalLine);
    }
    // id still holds the last ID tried, for example R.id.view_bottom if the first two children
    // were found and the third was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
