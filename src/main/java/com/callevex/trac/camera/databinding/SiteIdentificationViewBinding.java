/*
 * Binds the eleven SiteTranslateView children of the site_identification_view layout to typed
 * public fields, so callers do not need repeated findViewById calls. inflate adds the layout's
 * content under a parent the caller must supply, then passes that same parent to bind, so the
 * parent becomes the binding's root rather than a newly created view. bind resolves the required
 * ids in a fixed order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first id that was absent.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.SiteTranslateView;

public final class SiteIdentificationViewBinding implements ViewBinding {
  /**
   * The view the children were looked up under. After inflate it is the caller's parent, not a
   * view created by this class.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public field is assigned once, from a lookup that bind has already checked for null, so
   * no field of a built binding is null.
   */
  @NonNull
  public final SiteTranslateView siteCenterPosition;

  @NonNull
  public final SiteTranslateView siteLeftBottom;

  @NonNull
  public final SiteTranslateView siteLeftEquinox;

  @NonNull
  public final SiteTranslateView siteLeftFreeThrow;

  @NonNull
  public final SiteTranslateView siteLeftRim;

  @NonNull
  public final SiteTranslateView siteLeftTop;

  @NonNull
  public final SiteTranslateView siteRightBottom;

  @NonNull
  public final SiteTranslateView siteRightEquinox;

  @NonNull
  public final SiteTranslateView siteRightFreeThrow;

  @NonNull
  public final SiteTranslateView siteRightRim;

  @NonNull
  public final SiteTranslateView siteRightTop;

  /**
   * Private, so bind is the only path to an instance, and bind calls it only after all eleven
   * views have been found.
   */
  private SiteIdentificationViewBinding(@NonNull View rootView,
      @NonNull SiteTranslateView siteCenterPosition, @NonNull SiteTranslateView siteLeftBottom,
      @NonNull SiteTranslateView siteLeftEquinox, @NonNull SiteTranslateView siteLeftFreeThrow,
      @NonNull SiteTranslateView siteLeftRim, @NonNull SiteTranslateView siteLeftTop,
      @NonNull SiteTranslateView siteRightBottom, @NonNull SiteTranslateView siteRightEquinox,
      @NonNull SiteTranslateView siteRightFreeThrow, @NonNull SiteTranslateView siteRightRim,
      @NonNull SiteTranslateView siteRightTop) {
    this.rootView = rootView;
    this.siteCenterPosition = siteCenterPosition;
    this.siteLeftBottom = siteLeftBottom;
    this.siteLeftEquinox = siteLeftEquinox;
    this.siteLeftFreeThrow = siteLeftFreeThrow;
    this.siteLeftRim = siteLeftRim;
    this.siteLeftTop = siteLeftTop;
    this.siteRightBottom = siteRightBottom;
    this.siteRightEquinox = siteRightEquinox;
    this.siteRightFreeThrow = siteRightFreeThrow;
    this.siteRightRim = siteRightRim;
    this.siteRightTop = siteRightTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Supports only the parent-based form: there is no overload that inflates without a container or
   * skips attaching.
   */
  @NonNull
  public static SiteIdentificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The two-argument LayoutInflater.inflate attaches the content to parent, and bind then
    // searches parent. A null parent would leave nothing to search, so it is refused here with a
    // NullPointerException whose message is only "parent".
    if (parent == null) {throw new NullPointerException("parent");}
    inflater.inflate(R.layout.site_identification_view, parent);
    // Because parent itself is bound, the lookups cover all of parent's children, not only the
    // ones this call just inflated.
    return bind(parent);
  }

  /**
   * Accepts any view, not only one from inflate. ViewBindings.findChildViewById searches beneath
   * rootView and never matches rootView itself, so a root that carries one of these ids does not
   * count.
   */
  @NonNull
  public static SiteIdentificationViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // id is declared outside the block so that after a break it still holds the id that failed,
    // and the code after the block turns it into a name. Example: if site_left_rim and
    // site_right_top are both absent, the lookups stop at site_left_rim, the fifth checked, and
    // only that name appears in the message.
    missingId: {
      id = R.id.site_center_position;
      // The cast assumes this id sits on a SiteTranslateView. A view of another type under the id
      // ends in a ClassCastException instead of the missing-id message.
      SiteTranslateView siteCenterPosition = (SiteTranslateView) ViewBindings.findChildViewById(rootView, id);
      if (siteCenterPosition == null) {
        break missingId;
      }

      id = R.id.site_left_bottom;
      SiteTranslateView siteLeftBottom = (SiteTranslateView) ViewBindings.findChildViewById(rootView, id);
      if (siteLeftBottom == null) {
        break missingId;
      }

      id = R.id.site_left_equinox;
      SiteTranslateView siteLeftEquinox = (SiteTranslateView) ViewBindings.findChildViewById(rootView, id);
      if (siteLeftEquinox == null) {
        break missingId;
      }

      id = R.id.site_left_free_throw;
      SiteTranslateView siteLeftFreeThrow = (SiteTranslateView) ViewBindings.findChildViewById(rootView, id);
      if (siteLeftFreeThrow == null) {
        break missingId;
      }

      id = R.id.site_left_rim;
      SiteTranslateView siteLeftRim = (SiteTranslateView) ViewBindings.findChildViewById(rootView, id);
      if (siteLeftRim == null) {
        break missingId;
      }

      id = R.id.site_left_top;
      SiteTranslateView siteLeftTop = (SiteTranslateView) ViewBindings.findChildViewById(rootView, id);
      if (siteLeftTop == null) {
        break missingId;
      }

      id = R.id.site_right_bottom;
      SiteTranslateView siteRightBottom = (SiteTranslateView) ViewBindings.findChildViewById(rootView, id);
      if (siteRightBottom == null) {
        break missingId;
      }

      id = R.id.site_right_equinox;
      SiteTranslateView siteRightEquinox = (SiteTranslateView) ViewBindings.findChildViewById(rootView, id);
      if (siteRightEquinox == null) {
        break missingId;
      }

      id = R.id.site_right_free_throw;
      SiteTranslateView siteRightFreeThrow = (SiteTranslateView) ViewBindings.findChildViewById(rootView, id);
      if (siteRightFreeThrow == null) {
        break missingId;
      }

      id = R.id.site_right_rim;
      SiteTranslateView siteRightRim = (SiteTranslateView) ViewBindings.findChildViewById(rootView, id);
      if (siteRightRim == null) {
        break missingId;
      }

      id = R.id.site_right_top;
      SiteTranslateView siteRightTop = (SiteTranslateView) ViewBindings.findChildViewById(rootView, id);
      if (siteRightTop == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new SiteIdentificationViewBinding(rootView, siteCenterPosition, siteLeftBottom,
          siteLeftEquinox, siteLeftFreeThrow, siteLeftRim, siteLeftTop, siteRightBottom,
          siteRightEquinox, siteRightFreeThrow, siteRightRim, siteRightTop);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
