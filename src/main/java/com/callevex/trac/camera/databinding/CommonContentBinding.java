/*
 * Binds the root FrameLayout of common_content to its single MultiStateLayout child. Inflation
 * always goes through bind, which finds the child by id or throws a NullPointerException that
 * names the missing resource.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callevex.common.view.MultiStateLayout;
import com.callevex.trac.camera.R;

/**
 * Binding for common_content.
 */
public final class CommonContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MultiStateLayout commonContent;

  private CommonContentBinding(@NonNull FrameLayout rootView, @NonNull MultiStateLayout commonContent) {
    this.rootView = rootView;
    this.commonContent = commonContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a parent, when given, only supplies layout params. attachToParent
    // true then needs a non-null parent.
    View root = inflater.inflate(R.layout.common_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the error below can name the view that was not found.
      id = R.id.common_content;
      MultiStateLayout commonContent = ViewBindings.findChildViewById(rootView, id);
      if (commonContent == null) {
        break missingId;
      }

      // The root is cast, so the layout's root must be a FrameLayout.
      return new CommonContentBinding((FrameLayout) rootView, commonContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
