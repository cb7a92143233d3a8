/*
 * Binds the choose_league_item layout, a ConstraintLayout root with a RichText, two TextViews and
 * a BLTextView, to one field per child. inflate creates the tree and hands its root to bind, which
 * finds the four children in a fixed order. The binding is built only when all four are present; a
 * missing child ends bind with an exception naming that child's ID.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChooseLeagueItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RichText from com.callevex.common.view. bind relies on the view under R.id.iv_detail
   * being of that class; otherwise the assignment throws ClassCastException.
   */
  @NonNull
  public final RichText ivDetail;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvLeagueTime;

  /**
   * A BLTextView rather than a plain TextView, so its own methods are reachable without casting.
   */
  @NonNull
  public final BLTextView tvShareTag;

  private ChooseLeagueItemBinding(@NonNull ConstraintLayout rootView, @NonNull RichText ivDetail,
      @NonNull TextView tvLeagueName, @NonNull TextView tvLeagueTime,
      @NonNull BLTextView tvShareTag) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.tvLeagueName = tvLeagueName;
    this.tvLeagueTime = tvLeagueTime;
    this.tvShareTag = tvShareTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseLeagueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseLeagueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent from receiving the view here, while still letting a non-null parent
    // shape the root's layout params.
    View root = inflater.inflate(R.layout.choose_league_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseLeagueItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_detail, tv_league_name, tv_league_time, tv_share_tag; if tv_league_time
    // and tv_share_tag are both missing, the error names tv_league_time.
    missingId: {
      id = R.id.iv_detail;
      RichText ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.tv_league_name;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tv_league_time;
      TextView tvLeagueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueTime == null) {
        break missingId;
      }

      id = R.id.tv_share_tag;
      BLTextView tvShareTag = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTag == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ChooseLeagueItemBinding((ConstraintLayout) rootView, ivDetail, tvLeagueName,
          tvLeagueTime, tvShareTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
