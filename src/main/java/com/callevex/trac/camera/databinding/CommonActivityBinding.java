/*
 * Ties the root LinearLayout of common_activity to its title view and its MultiStateLayout
 * content. Both inflate overloads go through bind. bind looks up each required child by id and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callevex.common.view.MultiStateLayout;
import com.callevex.common.view.NormalTitleView;
import com.callevex.trac.camera.R;

/**
 * Binding for common_activity.
 */
public final class CommonActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final MultiStateLayout commonContent;

  private CommonActivityBinding(@NonNull LinearLayout rootView, @NonNull NormalTitleView titleView, @NonNull MultiStateLayout commonContent) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.commonContent = commonContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a given parent only supplies layout params and adding is done
    // explicitly. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of the labelled block at once. id still holds the id that failed,
    // and the error message below names it.
    missingId: {
      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.common_content;
      MultiStateLayout commonContent = ViewBindings.findChildViewById(rootView, id);
      if (commonContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new CommonActivityBinding((LinearLayout) rootView, titleView, commonContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
