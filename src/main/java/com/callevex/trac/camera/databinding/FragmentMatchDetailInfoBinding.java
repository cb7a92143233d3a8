/*
 * Wraps the fragment_match_detail_info layout, whose root is a RecyclerView and which binds no
 * child views. inflate builds the tree, optionally adds it to a parent, and passes it to bind,
 * which checks for null and casts.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentMatchDetailInfoBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private FragmentMatchDetailInfoBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching relies on addView below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_match_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchDetailInfoBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the argument, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is not a RecyclerView throws ClassCastException.
    return new FragmentMatchDetailInfoBinding((RecyclerView) rootView);
  }
}
