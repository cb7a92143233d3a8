/*
 * Inflates the cloud_video_analysis_seekbar layout straight into a caller's ViewGroup and binds
 * six of its descendants: flAttack, flDefend, flShoot, llStroke, scrollView and viewCenter. The
 * caller's container becomes the binding root, so getRoot returns that container rather than a
 * view created here. That is why only a two-argument inflate exists and parent must not be null.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.callevex.common.view.MyHorizontalScrollView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CloudVideoAnalysisSeekbarBinding implements ViewBinding {
  /**
   * Plain View because it is the container passed to bind, whatever its class, rather than a view
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flAttack;

  @NonNull
  public final FrameLayout flDefend;

  @NonNull
  public final FrameLayout flShoot;

  @NonNull
  public final LinearLayout llStroke;

  @NonNull
  public final MyHorizontalScrollView scrollView;

  /**
   * Declared as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View viewCenter;

  /**
   * Private, so instances come only from bind with all six children found. Three parameters are
   * FrameLayouts, so argument order must match the call in bind.
   */
  private CloudVideoAnalysisSeekbarBinding(@NonNull View rootView, @NonNull FrameLayout flAttack,
      @NonNull FrameLayout flDefend, @NonNull FrameLayout flShoot, @NonNull LinearLayout llStroke,
      @NonNull MyHorizontalScrollView scrollView, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.flAttack = flAttack;
    this.flDefend = flDefend;
    this.flShoot = flShoot;
    this.llStroke = llStroke;
    this.scrollView = scrollView;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudVideoAnalysisSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the parameter name. The inflated views must end up inside parent, since
    // parent is what bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. The new views become
    // parent's descendants, which is why parent, not the return value, is passed to bind.
    inflater.inflate(R.layout.cloud_video_analysis_seekbar, parent);
    return bind(parent);
  }

  @NonNull
  public static CloudVideoAnalysisSeekbarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in field order. The first one returning null ends the block with id still
    // holding that view's id, so later views are not searched.
    missingId: {
      id = R.id.fl_attack;
      // The generic result is cast to FrameLayout on assignment. A view with this id of another
      // class throws ClassCastException rather than breaking out.
      FrameLayout flAttack = ViewBindings.findChildViewById(rootView, id);
      if (flAttack == null) {
        break missingId;
      }

      id = R.id.fl_defend;
      FrameLayout flDefend = ViewBindings.findChildViewById(rootView, id);
      if (flDefend == null) {
        break missingId;
      }

      id = R.id.fl_shoot;
      FrameLayout flShoot = ViewBindings.findChildViewById(rootView, id);
      if (flShoot == null) {
        break missingId;
      }

      id = R.id.ll_stroke;
      LinearLayout llStroke = ViewBindings.findChildViewById(rootView, id);
      if (llStroke == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MyHorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // No cast on rootView: any View containing all six children can serve as root.
      return new CloudVideoAnalysisSeekbarBinding(rootView, flAttack, flDefend, flShoot, llStroke,
          scrollView, viewCenter);
    }
    // The id is resolved to its resource name for the message. An id the resources cannot resolve
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
