/*
 * Binds the activity_tactics_list layout, whose root is a DrawerLayout, to typed fields, including
 * a nested binding for the included drawer_right section. inflate creates the tree and passes it
 * to bind. bind casts the root first, then resolves drawer_right through
 * IncludeTacticsFormationSetupBinding, and then looks up the remaining ids one by one. The first
 * id not found ends the lookups and is reported in a NullPointerException. Only a fully resolved
 * tree reaches the private constructor.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;
import com.noober.background.view.BLTextView;
import com.callevex.common.view.NormalTitleView;
import com.callevex.trac.camera.R;

public final class ActivityTacticsListBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Points at the same object as rootView; both fields are filled from the root passed to bind.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A nested binding object rather than a view. This class stores whatever
   * IncludeTacticsFormationSetupBinding.bind returned for the drawer_right view.
   */
  @NonNull
  public final IncludeTacticsFormationSetupBinding drawerRight;

  @NonNull
  public final BLEditText etSearch;

  @NonNull
  public final BLRadioButton rbtnAll;

  @NonNull
  public final BLRadioButton rbtnRecommend;

  @NonNull
  public final BLRadioButton rbtnTeam;

  @NonNull
  public final BLRadioGroup rgpTab;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final BLTextView tvCreate;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final BLTextView tvPlate;

  /**
   * Private; only bind calls it, after all lookups succeeded, so no field is null.
   */
  private ActivityTacticsListBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull IncludeTacticsFormationSetupBinding drawerRight,
      @NonNull BLEditText etSearch, @NonNull BLRadioButton rbtnAll,
      @NonNull BLRadioButton rbtnRecommend, @NonNull BLRadioButton rbtnTeam,
      @NonNull BLRadioGroup rgpTab, @NonNull RecyclerView rvList, @NonNull NormalTitleView titleView,
      @NonNull BLTextView tvCreate, @NonNull AppCompatTextView tvNoData,
      @NonNull BLTextView tvPlate) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.drawerRight = drawerRight;
    this.etSearch = etSearch;
    this.rbtnAll = rbtnAll;
    this.rbtnRecommend = rbtnRecommend;
    this.rbtnTeam = rbtnTeam;
    this.rgpTab = rgpTab;
    this.rvList = rvList;
    this.titleView = titleView;
    this.tvCreate = tvCreate;
    this.tvNoData = tvNoData;
    this.tvPlate = tvPlate;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTacticsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTacticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, attach is false in the inflate call and addView attaches the
    // root instead. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tactics_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTacticsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a DrawerLayout fails at once
      // with ClassCastException, before any child search. The same reference later fills both
      // rootView and drawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_right;
      // Found as a plain View because the field keeps a binding built from it, not the view
      // itself.
      View drawerRight = ViewBindings.findChildViewById(rootView, id);
      if (drawerRight == null) {
        break missingId;
      }
      // The nested bind runs right away, before et_search is looked up. Any exception it raises
      // ends this bind before the remaining lookups.
      IncludeTacticsFormationSetupBinding binddrawerRight = IncludeTacticsFormationSetupBinding.bind(drawerRight);

      id = R.id.et_search;
      BLEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rbtn_all;
      BLRadioButton rbtnAll = ViewBindings.findChildViewById(rootView, id);
      if (rbtnAll == null) {
        break missingId;
      }

      id = R.id.rbtn_recommend;
      BLRadioButton rbtnRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rbtnRecommend == null) {
        break missingId;
      }

      id = R.id.rbtn_team;
      BLRadioButton rbtnTeam = ViewBindings.findChildViewById(rootView, id);
      if (rbtnTeam == null) {
        break missingId;
      }

      id = R.id.rgp_tab;
      BLRadioGroup rgpTab = ViewBindings.findChildViewById(rootView, id);
      if (rgpTab == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_create;
      BLTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      BLTextView tvPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded. The second cast of rootView cannot fail
      // here, because the cast at the top already succeeded on the same object.
      return new ActivityTacticsListBinding((DrawerLayout) rootView, drawerLayout, binddrawerRight,
          etSearch, rbtnAll, rbtnRecommend, rbtnTeam, rgpTab, rvList, titleView, tvCreate, tvNoData,
          tvPlate);
    }
    // id names whichever lookup in this method broke out, drawer_right included. An exception
    // thrown inside the nested bind propagates directly and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
