/*
 * Gives typed access to the single TacticsPathPanelView of the tactics formation container layout.
 * inflate adds the layout's views to a required parent and binds that parent as the root. bind
 * performs its one lookup directly, without the labeled block the multi-view bindings use.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.TacticsPathPanelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTacticsFormationContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TacticsPathPanelView viewPathPanel;

  private ViewTacticsFormationContainerBinding(@NonNull View rootView,
      @NonNull TacticsPathPanelView viewPathPanel) {
    this.rootView = rootView;
    this.viewPathPanel = viewPathPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTacticsFormationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since the views have nowhere else to be attached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_tactics_formation_container, parent);
    // The parent, not a newly inflated view, becomes the root returned by getRoot.
    return bind(parent);
  }

  @NonNull
  public static ViewTacticsFormationContainerBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.view_path_panel;
    TacticsPathPanelView viewPathPanel = ViewBindings.findChildViewById(rootView, id);
    // With only one required view there is no labeled block; the absent id is reported right here
    // by its resource name.
    if (viewPathPanel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewTacticsFormationContainerBinding(rootView, viewPathPanel);
  }
}
