/*
 * Binds the item_switch_organize layout: a constraint-layout root with two buttons and one text
 * view, exposed as final fields. The inflate overloads create the tree and pass it to bind, which
 * finds the buttons first and the text view last, then builds the binding. A missing child ends in
 * a NullPointerException naming its id, so no half-filled binding is returned.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSwitchOrganizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChooseLeagueReport;

  @NonNull
  public final Button btnSwitch;

  @NonNull
  public final TextView tvOrganizeName;

  private ItemSwitchOrganizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChooseLeagueReport, @NonNull Button btnSwitch,
      @NonNull TextView tvOrganizeName) {
    this.rootView = rootView;
    this.btnChooseLeagueReport = btnChooseLeagueReport;
    this.btnSwitch = btnSwitch;
    this.tvOrganizeName = tvOrganizeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchOrganizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchOrganizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root is returned detached, still carrying layout params built
    // from parent when one is given. Passing true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_switch_organize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchOrganizeBinding bind(@NonNull View rootView) {
    // Each id is assigned before its lookup so that a missing view can be reported by name.
    int id;
    // Lookup order matters only for which id is reported. If both buttons are missing, id stops at
    // btn_choose_league_report, because the first failed lookup breaks out.
    missingId: {
      id = R.id.btn_choose_league_report;
      Button btnChooseLeagueReport = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseLeagueReport == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      Button btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.tv_organize_name;
      TextView tvOrganizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizeName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemSwitchOrganizeBinding((ConstraintLayout) rootView, btnChooseLeagueReport,
          btnSwitch, tvOrganizeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
