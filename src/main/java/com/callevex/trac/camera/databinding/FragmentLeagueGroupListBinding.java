/*
 * Wraps fragment_league_group_list, whose LinearLayout root contains two BLRadioButtons, a
 * BLRadioGroup and a ViewPager, and exposes each as a final field. Callers get an instance from
 * inflate, which inflates detached, attaches if asked and calls bind, or from bind on an existing
 * root. bind resolves rbtn_match, rbtn_part, rgp_tab and view_pager in that order and throws,
 * naming the first id it cannot find.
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

public final class FragmentLeagueGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each button is looked up by its own id from the root, not reached through rgpTab.
   */
  @NonNull
  public final BLRadioButton rbtnMatch;

  @NonNull
  public final BLRadioButton rbtnPart;

  @NonNull
  public final BLRadioGroup rgpTab;

  @NonNull
  public final ViewPager viewPager;

  private FragmentLeagueGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull BLRadioButton rbtnMatch, @NonNull BLRadioButton rbtnPart,
      @NonNull BLRadioGroup rgpTab, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.rbtnMatch = rbtnMatch;
    this.rbtnPart = rbtnPart;
    this.rgpTab = rgpTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that the root LinearLayout itself is returned for bind;
    // attachToParent true calls addView and therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_league_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueGroupListBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being searched, so a break leaves it naming the
    // missing view; with view_pager absent, the three earlier lookups succeed and the message
    // names view_pager.
    missingId: {
      id = R.id.rbtn_match;
      BLRadioButton rbtnMatch = ViewBindings.findChildViewById(rootView, id);
      if (rbtnMatch == null) {
        break missingId;
      }

      id = R.id.rbtn_part;
      BLRadioButton rbtnPart = ViewBindings.findChildViewById(rootView, id);
      if (rbtnPart == null) {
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

      // The root is cast to LinearLayout, which throws ClassCastException if the layout root has
      // another type.
      return new FragmentLeagueGroupListBinding((LinearLayout) rootView, rbtnMatch, rbtnPart,
          rgpTab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
