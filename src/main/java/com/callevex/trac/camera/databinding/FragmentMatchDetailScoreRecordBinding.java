/*
 * Wraps the fragment_match_detail_score_record layout, whose RecyclerView root is the single view
 * held and which binds no children. inflate builds the tree, optionally adds it to a parent, and
 * passes it to bind, which rejects null and casts.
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

public final class FragmentMatchDetailScoreRecordBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private FragmentMatchDetailScoreRecordBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchDetailScoreRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchDetailScoreRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, only the explicit addView attaches the root, so requesting attachment
    // without a parent throws.
    View root = inflater.inflate(R.layout.fragment_match_detail_score_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchDetailScoreRecordBinding bind(@NonNull View rootView) {
    // Fails fast on a null root, with the argument name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout root is not a RecyclerView.
    return new FragmentMatchDetailScoreRecordBinding((RecyclerView) rootView);
  }
}
