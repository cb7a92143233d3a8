/*
 * Binds the cloud_video_line_title_hscroll_item layout. The inflate overloads inflate the layout
 * and pass its root to bind, which resolves four child views by id and wraps them with the root.
 * One field, llTeamStatisticRoot, is not looked up: it is the root LinearLayout itself, so it and
 * getRoot() return the same object. If a child is missing, bind throws rather than returning a
 * partial binding.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.WrapContentRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CloudVideoLineTitleHscrollItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFoundationTitle;

  /**
   * Same instance as rootView, so changes made through either reference affect the one root view.
   */
  @NonNull
  public final LinearLayout llTeamStatisticRoot;

  @NonNull
  public final WrapContentRecyclerView rvData;

  @NonNull
  public final HorizontalScrollView svContent;

  @NonNull
  public final TextView tvTitle;

  private CloudVideoLineTitleHscrollItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFoundationTitle, @NonNull LinearLayout llTeamStatisticRoot,
      @NonNull WrapContentRecyclerView rvData, @NonNull HorizontalScrollView svContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llFoundationTitle = llFoundationTitle;
    this.llTeamStatisticRoot = llTeamStatisticRoot;
    this.rvData = rvData;
    this.svContent = svContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudVideoLineTitleHscrollItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudVideoLineTitleHscrollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.cloud_video_line_title_hscroll_item, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudVideoLineTitleHscrollItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ll_foundation_title;
      LinearLayout llFoundationTitle = ViewBindings.findChildViewById(rootView, id);
      if (llFoundationTitle == null) {
        break missingId;
      }

      // No lookup and no id assignment: the root is cast directly, so a root that is not a
      // LinearLayout throws ClassCastException here, and a failure message can never name this
      // field.
      LinearLayout llTeamStatisticRoot = (LinearLayout) rootView;

      id = R.id.rv_data;
      WrapContentRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.sv_content;
      HorizontalScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CloudVideoLineTitleHscrollItemBinding((LinearLayout) rootView, llFoundationTitle,
          llTeamStatisticRoot, rvData, svContent, tvTitle);
    }
    // id still holds the last value assigned before the break, which is always one of the four
    // looked-up views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
