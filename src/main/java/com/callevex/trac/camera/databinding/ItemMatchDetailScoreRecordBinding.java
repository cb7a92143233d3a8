/*
 * Binds the item_match_detail_score_record layout: a LinearLayout root holding three BLTextView
 * children, tv_content, tv_guest_tag and tv_home_tag. Both inflate overloads funnel into bind,
 * which resolves each child by id in that order and stops at the first missing one with a
 * NullPointerException. Otherwise it wraps the root and the three views in a new instance whose
 * fields never change.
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

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

public final class ItemMatchDetailScoreRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView tvContent;

  @NonNull
  public final BLTextView tvGuestTag;

  @NonNull
  public final BLTextView tvHomeTag;

  private ItemMatchDetailScoreRecordBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView tvContent, @NonNull BLTextView tvGuestTag,
      @NonNull BLTextView tvHomeTag) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvGuestTag = tvGuestTag;
    this.tvHomeTag = tvHomeTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchDetailScoreRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchDetailScoreRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_match_detail_score_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchDetailScoreRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups search the descendants of rootView; a break leaves id at the failing id, for example
    // R.id.tv_guest_tag when only the guest tag is absent.
    missingId: {
      id = R.id.tv_content;
      BLTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_guest_tag;
      BLTextView tvGuestTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestTag == null) {
        break missingId;
      }

      id = R.id.tv_home_tag;
      BLTextView tvHomeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTag == null) {
        break missingId;
      }

      return new ItemMatchDetailScoreRecordBinding((LinearLayout) rootView, tvContent, tvGuestTag,
          tvHomeTag);
    }
    // Converts the numeric id back to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
