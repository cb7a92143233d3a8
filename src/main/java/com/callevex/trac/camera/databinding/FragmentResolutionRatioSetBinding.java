/*
 * Gives typed access to the views of the resolution-ratio settings layout: a private root plus
 * thirteen public final child references, each set once by the constructor and never reassigned.
 * Both inflate overloads inflate the layout and hand its root to bind, and callers with an already
 * inflated tree can call bind directly. bind resolves every required child by id in a fixed order
 * and builds the object only after all lookups succeed, so a returned instance never holds a null
 * field. The first missing id ends the lookups and becomes a NullPointerException naming that
 * resource.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.common.view.NormalTitleView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.SettingMenuItemView;

/**
 * Instances can only come from bind, since the constructor is private, and they keep no state
 * besides the view references.
 */
@SuppressWarnings("NullableProblems")
public final class FragmentResolutionRatioSetBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, which narrows the ViewBinding return type from View to
   * BLConstraintLayout for callers.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clSetStreamAddress;

  @NonNull
  public final EditText edtPullStreamAddress;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final LinearLayout llVideoSetting;

  @NonNull
  public final RadioButton rbHd;

  @NonNull
  public final RadioButton rbStandard;

  @NonNull
  public final RadioGroup rgResolutionRate;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final TextView tvEndGameDisplay;

  @NonNull
  public final SettingMenuItemView tvScoreSetting;

  @NonNull
  public final View viewLine;

  /**
   * Only stores references; bind has already done the existence and type checks before this runs.
   */
  private FragmentResolutionRatioSetBinding(@NonNull BLConstraintLayout rootView,
      @NonNull Button btnCopy, @NonNull Button btnNext,
      @NonNull ConstraintLayout clSetStreamAddress, @NonNull EditText edtPullStreamAddress,
      @NonNull FrameLayout flBottom, @NonNull LinearLayout llVideoSetting,
      @NonNull RadioButton rbHd, @NonNull RadioButton rbStandard,
      @NonNull RadioGroup rgResolutionRate, @NonNull NormalTitleView titleView,
      @NonNull TextView tvEndGameDisplay, @NonNull SettingMenuItemView tvScoreSetting,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnNext = btnNext;
    this.clSetStreamAddress = clSetStreamAddress;
    this.edtPullStreamAddress = edtPullStreamAddress;
    this.flBottom = flBottom;
    this.llVideoSetting = llVideoSetting;
    this.rbHd = rbHd;
    this.rbStandard = rbStandard;
    this.rgResolutionRate = rgResolutionRate;
    this.titleView = titleView;
    this.tvEndGameDisplay = tvEndGameDisplay;
    this.tvScoreSetting = tvScoreSetting;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes have
   * nothing to resolve against and the returned view stays detached.
   */
  @NonNull
  public static FragmentResolutionRatioSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResolutionRatioSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters for the root, and the inflater
    // never attaches. An attaching inflate would return the parent instead of the layout's own
    // root, which is what bind needs, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_resolution_ratio_set, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports only the first missing view in lookup order. For example, a layout that has btn_copy
   * but lacks btn_next leaves id at R.id.btn_next, so the exception names btn_next even if later
   * views are missing too.
   */
  @NonNull
  public static FragmentResolutionRatioSetBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Every break jumps past the return to the throw after the block. The block itself can only
    // finish through its return, so reaching the throw always means a lookup came back null.
    missingId: {
      // id is set before each lookup rather than after, so when the null check breaks out it
      // already names the view that failed.
      id = R.id.btn_copy;
      // findChildViewById is generic, so the assignment casts the found view to Button. A view of
      // another class under this id fails with a ClassCastException, not with the missing-view
      // exception.
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_set_stream_address;
      ConstraintLayout clSetStreamAddress = ViewBindings.findChildViewById(rootView, id);
      if (clSetStreamAddress == null) {
        break missingId;
      }

      id = R.id.edt_pull_stream_address;
      EditText edtPullStreamAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtPullStreamAddress == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.ll_video_setting;
      LinearLayout llVideoSetting = ViewBindings.findChildViewById(rootView, id);
      if (llVideoSetting == null) {
        break missingId;
      }

      id = R.id.rb_hd;
      RadioButton rbHd = ViewBindings.findChildViewById(rootView, id);
      if (rbHd == null) {
        break missingId;
      }

      id = R.id.rb_standard;
      RadioButton rbStandard = ViewBindings.findChildViewById(rootView, id);
      if (rbStandard == null) {
        break missingId;
      }

      id = R.id.rg_resolution_rate;
      RadioGroup rgResolutionRate = ViewBindings.findChildViewById(rootView, id);
      if (rgResolutionRate == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_end_game_display;
      TextView tvEndGameDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvEndGameDisplay == null) {
        break missingId;
      }

      id = R.id.tv_score_setting;
      SettingMenuItemView tvScoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreSetting == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast assumes the layout's root is a
      // BLConstraintLayout and throws ClassCastException otherwise.
      return new FragmentResolutionRatioSetBinding((BLConstraintLayout) rootView, btnCopy, btnNext,
          clSetStreamAddress, edtPullStreamAddress, flBottom, llVideoSetting, rbHd, rbStandard,
          rgResolutionRate, titleView, tvEndGameDisplay, tvScoreSetting, viewLine);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like Missing
    // required view with ID: <package>:id/btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
