/*
 * Wraps the fragment_match_detail_score layout, exposing a radio group with record and type
 * buttons, a no-subscribe text view and a ViewPager under a LinearLayout root. inflate builds the
 * tree and hands it to bind. bind resolves the five children in a fixed order and throws a
 * NullPointerException naming the first one not found. Otherwise it passes every view to the
 * private constructor. The binding stores references only and does not wire the tabs to the pager.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMatchDetailScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLRadioButton rbtnRecord;

  @NonNull
  public final BLRadioButton rbtnType;

  @NonNull
  public final BLRadioGroup rgpTab;

  @NonNull
  public final AppCompatTextView tvNoSubscribe;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMatchDetailScoreBinding(@NonNull LinearLayout rootView,
      @NonNull BLRadioButton rbtnRecord, @NonNull BLRadioButton rbtnType,
      @NonNull BLRadioGroup rgpTab, @NonNull AppCompatTextView tvNoSubscribe,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.rbtnRecord = rbtnRecord;
    this.rbtnType = rbtnType;
    this.rgpTab = rgpTab;
    this.tvNoSubscribe = tvNoSubscribe;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchDetailScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchDetailScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, so attachToParent true requires a
    // non-null parent; a given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_match_detail_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchDetailScoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so a break reports exactly that view: with
    // rbtn_record and rbtn_type found but rgp_tab absent, the message names rgp_tab and the last
    // two are never searched.
    missingId: {
      id = R.id.rbtn_record;
      BLRadioButton rbtnRecord = ViewBindings.findChildViewById(rootView, id);
      if (rbtnRecord == null) {
        break missingId;
      }

      id = R.id.rbtn_type;
      BLRadioButton rbtnType = ViewBindings.findChildViewById(rootView, id);
      if (rbtnType == null) {
        break missingId;
      }

      id = R.id.rgp_tab;
      BLRadioGroup rgpTab = ViewBindings.findChildViewById(rootView, id);
      if (rgpTab == null) {
        break missingId;
      }

      id = R.id.tv_no_subscribe;
      AppCompatTextView tvNoSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSubscribe == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentMatchDetailScoreBinding((LinearLayout) rootView, rbtnRecord, rbtnType,
          rgpTab, tvNoSubscribe, viewPager);
    }
    // Converts the numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
