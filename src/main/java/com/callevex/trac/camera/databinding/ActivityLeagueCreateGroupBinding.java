/*
 * Binds the views of the activity_league_create_group layout, whose root is a LinearLayout, to
 * four typed fields. inflate builds the tree and forwards the root to bind. bind finds the child
 * ids in a fixed order and returns a binding only if all of them exist; otherwise it throws and
 * names the first absent id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.InputTeamInfoView;

public final class ActivityLeagueCreateGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final InputTeamInfoView inputGroupName;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Only bind calls this, with views it has confirmed are non-null.
   */
  private ActivityLeagueCreateGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCreate, @NonNull InputTeamInfoView inputGroupName,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.inputGroupName = inputGroupName;
    this.llBottom = llBottom;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeagueCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeagueCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_league_create_group, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeagueCreateGroupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below with its id.
    int id;
    missingId: {
      id = R.id.btn_create;
      // btnCreate is declared as a TextView, so any TextView subclass under btn_create is
      // accepted; a view of another class throws ClassCastException.
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.input_group_name;
      InputTeamInfoView inputGroupName = ViewBindings.findChildViewById(rootView, id);
      if (inputGroupName == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's root
      // element is another type, even though all four children were found.
      return new ActivityLeagueCreateGroupBinding((LinearLayout) rootView, btnCreate,
          inputGroupName, llBottom, rvList);
    }
    // Resolves the numeric id to its resource name so the message shows which layout entry is
    // missing, such as one ending in id/rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
