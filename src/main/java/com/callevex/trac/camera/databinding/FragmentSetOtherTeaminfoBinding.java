/*
 * Binds fragment_set_other_teaminfo, a BLLinearLayout root holding a title view, two
 * InputTeamInfoView inputs, a LinearLayout container and a save button. inflate creates the tree
 * and passes it to bind. bind resolves the five children in order and builds the binding only when
 * every one is present.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.callevex.common.view.NormalTitleView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.InputTeamInfoView;

public final class FragmentSetOtherTeaminfoBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * inputOtherOrganize and inputOtherTeam share a type, so only their ids tell them apart;
   * exchanging those ids in the layout would exchange the fields without any error.
   */
  @NonNull
  public final InputTeamInfoView inputOtherOrganize;

  @NonNull
  public final InputTeamInfoView inputOtherTeam;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final NormalTitleView titleView;

  private FragmentSetOtherTeaminfoBinding(@NonNull BLLinearLayout rootView,
      @NonNull Button btnSave, @NonNull InputTeamInfoView inputOtherOrganize,
      @NonNull InputTeamInfoView inputOtherTeam, @NonNull LinearLayout llHistory,
      @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.inputOtherOrganize = inputOtherOrganize;
    this.inputOtherTeam = inputOtherTeam;
    this.llHistory = llHistory;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetOtherTeaminfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetOtherTeaminfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the return is the new root rather than the
    // parent. Attaching happens manually afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_set_other_teaminfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetOtherTeaminfoBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its id.
    int id;
    // If input_other_team is absent, the first two lookups pass and id stays R.id.input_other_team
    // when the break fires. The thrown message carries that name, and ll_history and title_view
    // are never tried.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.input_other_organize;
      InputTeamInfoView inputOtherOrganize = ViewBindings.findChildViewById(rootView, id);
      if (inputOtherOrganize == null) {
        break missingId;
      }

      id = R.id.input_other_team;
      InputTeamInfoView inputOtherTeam = ViewBindings.findChildViewById(rootView, id);
      if (inputOtherTeam == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a BLLinearLayout.
      return new FragmentSetOtherTeaminfoBinding((BLLinearLayout) rootView, btnSave,
          inputOtherOrganize, inputOtherTeam, llHistory, titleView);
    }
    // Runs only after a break. The numeric id is turned back into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
