/*
 * Maps match_item onto a binding: a ConstraintLayout root holding a BLLinearLayout and three
 * TextViews. Inflation is unattached, followed by an optional addView on the parent, and bind then
 * resolves the four children in order. The first one that cannot be found ends the search with a
 * named error; otherwise the binding is built through the private constructor.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

public final class MatchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BLLinearLayout, so the view with this ID must be that class or a subclass, or the
   * assignment in bind throws.
   */
  @NonNull
  public final BLLinearLayout llHomeGuestInfo;

  @NonNull
  public final TextView tvGuestInfo;

  @NonNull
  public final TextView tvHomeInfo;

  @NonNull
  public final TextView tvMatchDate;

  private MatchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout llHomeGuestInfo, @NonNull TextView tvGuestInfo,
      @NonNull TextView tvHomeInfo, @NonNull TextView tvMatchDate) {
    this.rootView = rootView;
    this.llHomeGuestInfo = llHomeGuestInfo;
    this.tvGuestInfo = tvGuestInfo;
    this.tvHomeInfo = tvHomeInfo;
    this.tvMatchDate = tvMatchDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is this item's layout, not the parent.
    View root = inflater.inflate(R.layout.match_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Order matters for the message only. With tv_guest_info and tv_match_date both absent, the
    // error names tv_guest_info.
    missingId: {
      id = R.id.ll_home_guest_info;
      // findChildViewById searches all descendants of the root, not only its direct children.
      BLLinearLayout llHomeGuestInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHomeGuestInfo == null) {
        break missingId;
      }

      id = R.id.tv_guest_info;
      TextView tvGuestInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestInfo == null) {
        break missingId;
      }

      id = R.id.tv_home_info;
      TextView tvHomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeInfo == null) {
        break missingId;
      }

      id = R.id.tv_match_date;
      TextView tvMatchDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDate == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the root must be a ConstraintLayout.
      return new MatchItemBinding((ConstraintLayout) rootView, llHomeGuestInfo, tvGuestInfo,
          tvHomeInfo, tvMatchDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
