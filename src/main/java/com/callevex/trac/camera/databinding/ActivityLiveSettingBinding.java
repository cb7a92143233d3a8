/*
 * Wraps the activity_live_setting layout, a LinearLayout root holding two CheckBoxes, an EditText,
 * a BLLinearLayout and a TextView, as final typed fields. inflate builds the tree and calls bind.
 * bind resolves the five ids in declaration order and stops at the first one not found, throwing a
 * NullPointerException that carries its resource name. Otherwise it passes all five views to the
 * private constructor. The binding only holds references; it reads or validates no checkbox state
 * or typed text.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;

public final class ActivityLiveSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chbRound;

  @NonNull
  public final CheckBox chbScoreSetting;

  /**
   * This binding exposes the raw EditText, so any parsing or range checking of its text is left to
   * the caller.
   */
  @NonNull
  public final EditText edtSectionTime;

  @NonNull
  public final BLLinearLayout llSectionTime;

  @NonNull
  public final TextView tvMinuteUnit;

  /**
   * Private, so every instance passes through bind's null checks before its fields are set.
   */
  private ActivityLiveSettingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chbRound,
      @NonNull CheckBox chbScoreSetting, @NonNull EditText edtSectionTime,
      @NonNull BLLinearLayout llSectionTime, @NonNull TextView tvMinuteUnit) {
    this.rootView = rootView;
    this.chbRound = chbRound;
    this.chbScoreSetting = chbScoreSetting;
    this.edtSectionTime = edtSectionTime;
    this.llSectionTime = llSectionTime;
    this.tvMinuteUnit = tvMinuteUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the LinearLayout root that bind
    // casts. Passing a parent still lets the inflater derive layout params for that root.
    View root = inflater.inflate(R.layout.activity_live_setting, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.chb_round;
      CheckBox chbRound = ViewBindings.findChildViewById(rootView, id);
      if (chbRound == null) {
        break missingId;
      }

      id = R.id.chb_score_setting;
      CheckBox chbScoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (chbScoreSetting == null) {
        break missingId;
      }

      id = R.id.edt_section_time;
      EditText edtSectionTime = ViewBindings.findChildViewById(rootView, id);
      if (edtSectionTime == null) {
        break missingId;
      }

      id = R.id.ll_section_time;
      BLLinearLayout llSectionTime = ViewBindings.findChildViewById(rootView, id);
      if (llSectionTime == null) {
        break missingId;
      }

      id = R.id.tv_minute_unit;
      TextView tvMinuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteUnit == null) {
        break missingId;
      }

      // All five views were found. The cast requires the layout root to be a LinearLayout, or a
      // ClassCastException is thrown.
      return new ActivityLiveSettingBinding((LinearLayout) rootView, chbRound, chbScoreSetting,
          edtSectionTime, llSectionTime, tvMinuteUnit);
    }
    // Resolves the failing id to its resource name so the NullPointerException message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
