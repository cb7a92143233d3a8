/*
 * Wraps the fragment_match_detail_formation layout, exposing a radio group with home and guest
 * buttons and a ViewPager under a LinearLayout root. inflate builds the tree and passes it to
 * bind. bind looks up the two buttons, the group and the pager in that order. It throws on the
 * first one missing, or otherwise hands all of them to the private constructor. The fields only
 * hold references; nothing here links the tab buttons to the pager.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMatchDetailFormationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLRadioButton rbtnGuest;

  @NonNull
  public final BLRadioButton rbtnHome;

  @NonNull
  public final BLRadioGroup rgpTab;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMatchDetailFormationBinding(@NonNull LinearLayout rootView,
      @NonNull BLRadioButton rbtnGuest, @NonNull BLRadioButton rbtnHome,
      @NonNull BLRadioGroup rgpTab, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.rbtnGuest = rbtnGuest;
    this.rbtnHome = rbtnHome;
    this.rgpTab = rgpTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchDetailFormationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchDetailFormationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while a given parent still sets layout params;
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_match_detail_formation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchDetailFormationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id still set to that view's id: if rbtn_guest is present but
    // rbtn_home is absent, the message names rbtn_home and later views are never searched.
    missingId: {
      id = R.id.rbtn_guest;
      BLRadioButton rbtnGuest = ViewBindings.findChildViewById(rootView, id);
      if (rbtnGuest == null) {
        break missingId;
      }

      id = R.id.rbtn_home;
      BLRadioButton rbtnHome = ViewBindings.findChildViewById(rootView, id);
      if (rbtnHome == null) {
        break missingId;
      }

      id = R.id.rgp_tab;
      BLRadioGroup rgpTab = ViewBindings.findChildViewById(rootView, id);
      if (rgpTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a non-LinearLayout root throws ClassCastException
      // here.
      return new FragmentMatchDetailFormationBinding((LinearLayout) rootView, rbtnGuest, rbtnHome,
          rgpTab, viewPager);
    }
    // getResourceName converts the failing numeric id into its package:type/name text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
