/*
 * Gives typed access to the views of the site identification layout: a ConstraintLayout root and
 * eighteen child views, among them six radio buttons, three radio groups and four display labels.
 * Either inflate overload inflates the layout and passes its root to bind. bind resolves each
 * child by id in a fixed order and constructs the object only when all eighteen are found. The
 * references are final and set once, so an instance never changes which views it points to, and
 * none of them is null. A missing child aborts binding with a NullPointerException naming the
 * first absent id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

/**
 * The private constructor leaves bind as the only way to obtain an instance, so every instance has
 * passed all lookups.
 */
@SuppressWarnings("NullableProblems")
public final class FragmentSiteIdentificationBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so callers can use it without casting the plain
   * View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  /**
   * Declared as ConstraintLayout, so the view under this id must be that class or a subclass;
   * otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout ivSiteDescription;

  /**
   * The six radio buttons are bound as standalone references; nothing in this class ties them to
   * any of the three RadioGroup fields.
   */
  @NonNull
  public final RadioButton rbBigCourt;

  @NonNull
  public final RadioButton rbBigLeft;

  @NonNull
  public final RadioButton rbBigRight;

  @NonNull
  public final RadioButton rbSmallCourt;

  @NonNull
  public final RadioButton rbSmallLeft;

  @NonNull
  public final RadioButton rbSmallRight;

  @NonNull
  public final RadioGroup rgChooseBigCourt;

  @NonNull
  public final RadioGroup rgChooseScreen;

  @NonNull
  public final RadioGroup rgChooseSmallCourt;

  @NonNull
  public final TextView tvChooseScreen;

  /**
   * Typed as BLTextView rather than TextView, so the lookup accepts only that class or a subclass
   * for this id.
   */
  @NonNull
  public final BLTextView tvCircleFirstDisplay;

  @NonNull
  public final BLTextView tvCircleSecondDisplay;

  @NonNull
  public final TextView tvSiteFirstDisplay;

  @NonNull
  public final TextView tvSiteSecondDisplay;

  /**
   * Assigns the root and the eighteen children in parameter order, which mirrors the order bind
   * uses.
   */
  private FragmentSiteIdentificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStart, @NonNull ImageView ivBack, @NonNull ImageView ivImage,
      @NonNull ConstraintLayout ivSiteDescription, @NonNull RadioButton rbBigCourt,
      @NonNull RadioButton rbBigLeft, @NonNull RadioButton rbBigRight,
      @NonNull RadioButton rbSmallCourt, @NonNull RadioButton rbSmallLeft,
      @NonNull RadioButton rbSmallRight, @NonNull RadioGroup rgChooseBigCourt,
      @NonNull RadioGroup rgChooseScreen, @NonNull RadioGroup rgChooseSmallCourt,
      @NonNull TextView tvChooseScreen, @NonNull BLTextView tvCircleFirstDisplay,
      @NonNull BLTextView tvCircleSecondDisplay, @NonNull TextView tvSiteFirstDisplay,
      @NonNull TextView tvSiteSecondDisplay) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivSiteDescription = ivSiteDescription;
    this.rbBigCourt = rbBigCourt;
    this.rbBigLeft = rbBigLeft;
    this.rbBigRight = rbBigRight;
    this.rbSmallCourt = rbSmallCourt;
    this.rbSmallLeft = rbSmallLeft;
    this.rbSmallRight = rbSmallRight;
    this.rgChooseBigCourt = rgChooseBigCourt;
    this.rgChooseScreen = rgChooseScreen;
    this.rgChooseSmallCourt = rgChooseSmallCourt;
    this.tvChooseScreen = tvChooseScreen;
    this.tvCircleFirstDisplay = tvCircleFirstDisplay;
    this.tvCircleSecondDisplay = tvCircleSecondDisplay;
    this.tvSiteFirstDisplay = tvSiteFirstDisplay;
    this.tvSiteSecondDisplay = tvSiteSecondDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the view comes back detached and its root
   * layout_ attributes are not applied.
   */
  @NonNull
  public static FragmentSiteIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiteIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because an attaching inflate returns the parent rather than the
    // layout root that bind must receive; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_site_identification, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When several ids are missing, only the earliest one in this order is reported. For example,
   * with both iv_back and rb_small_left absent, the message names iv_back, because the walk stops
   * there.
   */
  @NonNull
  public static FragmentSiteIdentificationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Leaving the block by break skips the constructor call and falls through to the throw,
    // carrying the last id assigned.
    missingId: {
      // Each step sets id before looking it up, so the failing step's id is already in place when
      // it breaks.
      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_site_description;
      ConstraintLayout ivSiteDescription = ViewBindings.findChildViewById(rootView, id);
      if (ivSiteDescription == null) {
        break missingId;
      }

      id = R.id.rb_big_court;
      RadioButton rbBigCourt = ViewBindings.findChildViewById(rootView, id);
      if (rbBigCourt == null) {
        break missingId;
      }

      id = R.id.rb_big_left;
      RadioButton rbBigLeft = ViewBindings.findChildViewById(rootView, id);
      if (rbBigLeft == null) {
        break missingId;
      }

      id = R.id.rb_big_right;
      RadioButton rbBigRight = ViewBindings.findChildViewById(rootView, id);
      if (rbBigRight == null) {
        break missingId;
      }

      id = R.id.rb_small_court;
      RadioButton rbSmallCourt = ViewBindings.findChildViewById(rootView, id);
      if (rbSmallCourt == null) {
        break missingId;
      }

      id = R.id.rb_small_left;
      RadioButton rbSmallLeft = ViewBindings.findChildViewById(rootView, id);
      if (rbSmallLeft == null) {
        break missingId;
      }

      id = R.id.rb_small_right;
      RadioButton rbSmallRight = ViewBindings.findChildViewById(rootView, id);
      if (rbSmallRight == null) {
        break missingId;
      }

      // The three RadioGroup lookups come after all six RadioButtons, so a missing button is
      // reported before a missing group.
      id = R.id.rg_choose_big_court;
      RadioGroup rgChooseBigCourt = ViewBindings.findChildViewById(rootView, id);
      if (rgChooseBigCourt == null) {
        break missingId;
      }

      id = R.id.rg_choose_screen;
      RadioGroup rgChooseScreen = ViewBindings.findChildViewById(rootView, id);
      if (rgChooseScreen == null) {
        break missingId;
      }

      id = R.id.rg_choose_small_court;
      RadioGroup rgChooseSmallCourt = ViewBindings.findChildViewById(rootView, id);
      if (rgChooseSmallCourt == null) {
        break missingId;
      }

      id = R.id.tv_choose_screen;
      TextView tvChooseScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseScreen == null) {
        break missingId;
      }

      id = R.id.tv_circle_first_display;
      BLTextView tvCircleFirstDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleFirstDisplay == null) {
        break missingId;
      }

      id = R.id.tv_circle_second_display;
      BLTextView tvCircleSecondDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleSecondDisplay == null) {
        break missingId;
      }

      id = R.id.tv_site_first_display;
      TextView tvSiteFirstDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteFirstDisplay == null) {
        break missingId;
      }

      id = R.id.tv_site_second_display;
      TextView tvSiteSecondDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteSecondDisplay == null) {
        break missingId;
      }

      // Runs only after eighteen successful lookups; the cast requires the root view itself to be
      // a ConstraintLayout.
      return new FragmentSiteIdentificationBinding((ConstraintLayout) rootView, btnStart, ivBack,
          ivImage, ivSiteDescription, rbBigCourt, rbBigLeft, rbBigRight, rbSmallCourt, rbSmallLeft,
          rbSmallRight, rgChooseBigCourt, rgChooseScreen, rgChooseSmallCourt, tvChooseScreen,
          tvCircleFirstDisplay, tvCircleSecondDisplay, tvSiteFirstDisplay, tvSiteSecondDisplay);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
