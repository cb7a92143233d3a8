/*
 * Binds the choose_team_item layout. inflate creates the view tree, and bind searches under its
 * root for chbTeam, tvChooseVisible and tvTeamName, in that order. If all three are found, the
 * private constructor stores them with the root, which must be a LinearLayout. Otherwise bind
 * throws, naming the first id it could not find.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChooseTeamItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chbTeam;

  @NonNull
  public final TextView tvChooseVisible;

  @NonNull
  public final TextView tvTeamName;

  private ChooseTeamItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chbTeam,
      @NonNull TextView tvChooseVisible, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.chbTeam = chbTeam;
    this.tvChooseVisible = tvChooseVisible;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root params suited to that container, even when the view
    // is not attached. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.choose_team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseTeamItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup records its id before searching, so a break leaves id pointing at the missing
    // view. For example, if both tv_choose_visible and tv_team_name are absent, only
    // tv_choose_visible is reported.
    missingId: {
      id = R.id.chb_team;
      // The generic return is cast to CheckBox on assignment. A view with this id but of another
      // class throws ClassCastException rather than breaking.
      CheckBox chbTeam = ViewBindings.findChildViewById(rootView, id);
      if (chbTeam == null) {
        break missingId;
      }

      id = R.id.tv_choose_visible;
      TextView tvChooseVisible = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseVisible == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Only reached with all children non-null. A root that is not a LinearLayout throws
      // ClassCastException.
      return new ChooseTeamItemBinding((LinearLayout) rootView, chbTeam, tvChooseVisible,
          tvTeamName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
