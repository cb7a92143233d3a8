/*
 * Binds game_info_item, pairing a TextView with a WrapContentRecyclerView under a
 * BLConstraintLayout root. inflate creates the tree and hands it to bind, which resolves both
 * children before constructing the object and throws naming the first one missing.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.WrapContentRecyclerView;

public final class GameInfoItemBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final WrapContentRecyclerView rvVideoList;

  @NonNull
  public final TextView tvGameInfo;

  private GameInfoItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull WrapContentRecyclerView rvVideoList, @NonNull TextView tvGameInfo) {
    this.rootView = rootView;
    this.rvVideoList = rvVideoList;
    this.tvGameInfo = tvGameInfo;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the call returns the item root, not the parent. Attaching
    // is manual, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.game_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameInfoItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its id.
    int id;
    // rv_video_list is tried before tv_game_info, so when both are missing the error names
    // rv_video_list only.
    missingId: {
      id = R.id.rv_video_list;
      WrapContentRecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.tv_game_info;
      TextView tvGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGameInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a BLConstraintLayout.
      return new GameInfoItemBinding((BLConstraintLayout) rootView, rvVideoList, tvGameInfo);
    }
    // Reached only via break, with id holding the failed lookup; getResourceName gives the
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
