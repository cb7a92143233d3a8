/*
 * Binds a layout of thirty required child views: the ConstraintLayout cl_center_data, the
 * ImageView iv_big_image, fourteen numbered ImageViews and fourteen numbered DescriptionTextViews.
 * inflate adds the layout's views straight into the caller's container and then passes that
 * container to bind. As a result, the binding's root is the caller's view rather than one created
 * here. bind looks up every child in a fixed order and stops at the first missing one, reporting
 * its resource name. Only when all thirty lookups succeed does it pass the views to the private
 * constructor in that same order.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.DescriptionTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HitRateViewLayoutBinding implements ViewBinding {
  /**
   * This is the view given to bind; after inflate it is the caller's parent container, so getRoot
   * returns that container.
   */
  @NonNull
  private final View rootView;

  /**
   * findChildViewById's result is cast to this type on assignment, so the view with id
   * cl_center_data must be a ConstraintLayout or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clCenterData;

  @NonNull
  public final ImageView ivBigImage;

  /**
   * ivLayer001 through ivLayer014 are fourteen ImageViews. Their numbering appears only in names
   * and ids, and the binding sets up no link between them and the text views below.
   */
  @NonNull
  public final ImageView ivLayer001;

  @NonNull
  public final ImageView ivLayer002;

  @NonNull
  public final ImageView ivLayer003;

  @NonNull
  public final ImageView ivLayer004;

  @NonNull
  public final ImageView ivLayer005;

  @NonNull
  public final ImageView ivLayer006;

  @NonNull
  public final ImageView ivLayer007;

  @NonNull
  public final ImageView ivLayer008;

  @NonNull
  public final ImageView ivLayer009;

  @NonNull
  public final ImageView ivLayer010;

  @NonNull
  public final ImageView ivLayer011;

  @NonNull
  public final ImageView ivLayer012;

  @NonNull
  public final ImageView ivLayer013;

  @NonNull
  public final ImageView ivLayer014;

  /**
   * tvLayer001 through tvLayer013 plus tvLayer14 make fourteen DescriptionTextViews. The views at
   * those ids must be of that class or a subclass for the casts in bind to pass.
   */
  @NonNull
  public final DescriptionTextView tvLayer001;

  @NonNull
  public final DescriptionTextView tvLayer002;

  @NonNull
  public final DescriptionTextView tvLayer003;

  @NonNull
  public final DescriptionTextView tvLayer004;

  @NonNull
  public final DescriptionTextView tvLayer005;

  @NonNull
  public final DescriptionTextView tvLayer006;

  @NonNull
  public final DescriptionTextView tvLayer007;

  @NonNull
  public final DescriptionTextView tvLayer008;

  @NonNull
  public final DescriptionTextView tvLayer009;

  @NonNull
  public final DescriptionTextView tvLayer010;

  @NonNull
  public final DescriptionTextView tvLayer011;

  @NonNull
  public final DescriptionTextView tvLayer012;

  @NonNull
  public final DescriptionTextView tvLayer013;

  @NonNull
  public final DescriptionTextView tvLayer14;

  /**
   * Takes the root followed by the thirty children in the order bind finds them. Every field is
   * final, so a binding never changes which views it refers to.
   */
  private HitRateViewLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clCenterData, @NonNull ImageView ivBigImage,
      @NonNull ImageView ivLayer001, @NonNull ImageView ivLayer002, @NonNull ImageView ivLayer003,
      @NonNull ImageView ivLayer004, @NonNull ImageView ivLayer005, @NonNull ImageView ivLayer006,
      @NonNull ImageView ivLayer007, @NonNull ImageView ivLayer008, @NonNull ImageView ivLayer009,
      @NonNull ImageView ivLayer010, @NonNull ImageView ivLayer011, @NonNull ImageView ivLayer012,
      @NonNull ImageView ivLayer013, @NonNull ImageView ivLayer014,
      @NonNull DescriptionTextView tvLayer001, @NonNull DescriptionTextView tvLayer002,
      @NonNull DescriptionTextView tvLayer003, @NonNull DescriptionTextView tvLayer004,
      @NonNull DescriptionTextView tvLayer005, @NonNull DescriptionTextView tvLayer006,
      @NonNull DescriptionTextView tvLayer007, @NonNull DescriptionTextView tvLayer008,
      @NonNull DescriptionTextView tvLayer009, @NonNull DescriptionTextView tvLayer010,
      @NonNull DescriptionTextView tvLayer011, @NonNull DescriptionTextView tvLayer012,
      @NonNull DescriptionTextView tvLayer013, @NonNull DescriptionTextView tvLayer14) {
    this.rootView = rootView;
    this.clCenterData = clCenterData;
    this.ivBigImage = ivBigImage;
    this.ivLayer001 = ivLayer001;
    this.ivLayer002 = ivLayer002;
    this.ivLayer003 = ivLayer003;
    this.ivLayer004 = ivLayer004;
    this.ivLayer005 = ivLayer005;
    this.ivLayer006 = ivLayer006;
    this.ivLayer007 = ivLayer007;
    this.ivLayer008 = ivLayer008;
    this.ivLayer009 = ivLayer009;
    this.ivLayer010 = ivLayer010;
    this.ivLayer011 = ivLayer011;
    this.ivLayer012 = ivLayer012;
    this.ivLayer013 = ivLayer013;
    this.ivLayer014 = ivLayer014;
    this.tvLayer001 = tvLayer001;
    this.tvLayer002 = tvLayer002;
    this.tvLayer003 = tvLayer003;
    this.tvLayer004 = tvLayer004;
    this.tvLayer005 = tvLayer005;
    this.tvLayer006 = tvLayer006;
    this.tvLayer007 = tvLayer007;
    this.tvLayer008 = tvLayer008;
    this.tvLayer009 = tvLayer009;
    this.tvLayer010 = tvLayer010;
    this.tvLayer011 = tvLayer011;
    this.tvLayer012 = tvLayer012;
    this.tvLayer013 = tvLayer013;
    this.tvLayer14 = tvLayer14;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Has no parentless overload: the two-argument inflate call attaches the layout's views to
   * parent whenever a parent is given.
   */
  @NonNull
  public static HitRateViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this explicit check makes a null parent fail here with
    // the message parent rather than inside the inflater or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored; the inflated views now sit inside parent, so binding parent
    // lets the id lookups find them.
    inflater.inflate(R.layout.hit_rate_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HitRateViewLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // Example: if both iv_layer003 and tv_layer005 are missing, the checks stop at iv_layer003 and
    // only that id is reported.
    missingId: {
      // The lookup order is clCenterData, then ivBigImage, then the ImageViews 001 to 014, then
      // the text views. This order decides which missing id is reported.
      id = R.id.cl_center_data;
      ConstraintLayout clCenterData = ViewBindings.findChildViewById(rootView, id);
      if (clCenterData == null) {
        break missingId;
      }

      id = R.id.iv_big_image;
      ImageView ivBigImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBigImage == null) {
        break missingId;
      }

      id = R.id.iv_layer001;
      ImageView ivLayer001 = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer001 == null) {
        break missingId;
      }

      id = R.id.iv_layer002;
      ImageView ivLayer002 = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer002 == null) {
        break missingId;
      }

      id = R.id.iv_layer003;
      ImageView ivLayer003 = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer003 == null) {
        break missingId;
      }

      id = R.id.iv_layer004;
      ImageView ivLayer004 = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer004 == null) {
        break missingId;
      }

      id = R.id.iv_layer005;
      ImageView ivLayer005 = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer005 == null) {
        break missingId;
      }

      id = R.id.iv_layer006;
      ImageView ivLayer006 = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer006 == null) {
        break missingId;
      }

      id = R.id.iv_layer007;
      ImageView ivLayer007 = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer007 == null) {
        break missingId;
      }

      id = R.id.iv_layer008;
      ImageView ivLayer008 = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer008 == null) {
        break missingId;
      }

      id = R.id.iv_layer009;
      ImageView ivLayer009 = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer009 == null) {
        break missingId;
      }

      id = R.id.iv_layer010;
      ImageView ivLayer010 = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer010 == null) {
        break missingId;
      }

      id = R.id.iv_layer011;
      ImageView ivLayer011 = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer011 == null) {
        break missingId;
      }

      id = R.id.iv_layer012;
      ImageView ivLayer012 = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer012 == null) {
        break missingId;
      }

      id = R.id.iv_layer013;
      ImageView ivLayer013 = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer013 == null) {
        break missingId;
      }

      id = R.id.iv_layer014;
      ImageView ivLayer014 = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer014 == null) {
        break missingId;
      }

      // The text views are checked only after all fourteen ImageViews are found, so a missing text
      // view is reported only when every image view exists.
      id = R.id.tv_layer001;
      DescriptionTextView tvLayer001 = ViewBindings.findChildViewById(rootView, id);
      if (tvLayer001 == null) {
        break missingId;
      }

      id = R.id.tv_layer002;
      DescriptionTextView tvLayer002 = ViewBindings.findChildViewById(rootView, id);
      if (tvLayer002 == null) {
        break missingId;
      }

      id = R.id.tv_layer003;
      DescriptionTextView tvLayer003 = ViewBindings.findChildViewById(rootView, id);
      if (tvLayer003 == null) {
        break missingId;
      }

      id = R.id.tv_layer004;
      DescriptionTextView tvLayer004 = ViewBindings.findChildViewById(rootView, id);
      if (tvLayer004 == null) {
        break missingId;
      }

      id = R.id.tv_layer005;
      DescriptionTextView tvLayer005 = ViewBindings.findChildViewById(rootView, id);
      if (tvLayer005 == null) {
        break missingId;
      }

      id = R.id.tv_layer006;
      DescriptionTextView tvLayer006 = ViewBindings.findChildViewById(rootView, id);
      if (tvLayer006 == null) {
        break missingId;
      }

      id = R.id.tv_layer007;
      DescriptionTextView tvLayer007 = ViewBindings.findChildViewById(rootView, id);
      if (tvLayer007 == null) {
        break missingId;
      }

      id = R.id.tv_layer008;
      DescriptionTextView tvLayer008 = ViewBindings.findChildViewById(rootView, id);
      if (tvLayer008 == null) {
        break missingId;
      }

      id = R.id.tv_layer009;
      DescriptionTextView tvLayer009 = ViewBindings.findChildViewById(rootView, id);
      if (tvLayer009 == null) {
        break missingId;
      }

      id = R.id.tv_layer010;
      DescriptionTextView tvLayer010 = ViewBindings.findChildViewById(rootView, id);
      if (tvLayer010 == null) {
        break missingId;
      }

      id = R.id.tv_layer011;
      DescriptionTextView tvLayer011 = ViewBindings.findChildViewById(rootView, id);
      if (tvLayer011 == null) {
        break missingId;
      }

      id = R.id.tv_layer012;
      DescriptionTextView tvLayer012 = ViewBindings.findChildViewById(rootView, id);
      if (tvLayer012 == null) {
        break missingId;
      }

      id = R.id.tv_layer013;
      DescriptionTextView tvLayer013 = ViewBindings.findChildViewById(rootView, id);
      if (tvLayer013 == null) {
        break missingId;
      }

      id = R.id.tv_layer14;
      DescriptionTextView tvLayer14 = ViewBindings.findChildViewById(rootView, id);
      if (tvLayer14 == null) {
        break missingId;
      }

      // The arguments must line up with the constructor's parameter list. All the ImageViews share
      // one type, so two of them swapped would still compile but would bind the wrong views.
      return new HitRateViewLayoutBinding(rootView, clCenterData, ivBigImage, ivLayer001, ivLayer002,
          ivLayer003, ivLayer004, ivLayer005, ivLayer006, ivLayer007, ivLayer008, ivLayer009,
          ivLayer010, ivLayer011, ivLayer012, ivLayer013, ivLayer014, tvLayer001, tvLayer002,
          tvLayer003, tvLayer004, tvLayer005, tvLayer006, tvLayer007, tvLayer008, tvLayer009,
          tvLayer010, tvLayer011, tvLayer012, tvLayer013, tvLayer14);
    }
    // Example: a missing tv_layer007 yields a message ending in :id/tv_layer007.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view and a null parent both raise NullPointerException; only the message text
    // tells them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
