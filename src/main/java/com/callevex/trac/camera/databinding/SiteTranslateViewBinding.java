/*
 * Exposes the two text children of the site_translate_view layout, a TextView and a BLTextView, as
 * typed fields. inflate attaches the layout under a required parent and then binds that parent as
 * the root. bind checks tv_circle and then tv_title, and throws a NullPointerException naming
 * whichever is absent first.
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

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

public final class SiteTranslateViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final BLTextView tvTitle;

  private SiteTranslateViewBinding(@NonNull View rootView, @NonNull TextView tvCircle,
      @NonNull BLTextView tvTitle) {
    this.rootView = rootView;
    this.tvCircle = tvCircle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteTranslateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is refused because the content has to be attached somewhere for bind(parent)
    // to find it.
    if (parent == null) {throw new NullPointerException("parent");}
    inflater.inflate(R.layout.site_translate_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SiteTranslateViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.tv_circle;
      // If a view with this id is not a TextView, the cast throws ClassCastException before the
      // null check is reached.
      TextView tvCircle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Checked only after tv_circle was found, so when both are missing the message names
      // tv_circle.
      BLTextView tvTitle = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SiteTranslateViewBinding(rootView, tvCircle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
