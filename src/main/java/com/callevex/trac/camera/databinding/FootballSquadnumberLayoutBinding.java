/*
 * Inflates or wraps the football_squadnumber_layout layout and binds its card container, number
 * text, two BLView cards and a divider view. bind checks the children by id in a fixed order and
 * throws on the first one absent. The ConstraintLayout root is exposed twice: through getRoot and
 * through llRootView. The no-parent inflate overload returns a detached view tree that the caller
 * must add somewhere.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.callevex.trac.camera.R;

public final class FootballSquadnumberLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCardRoot;

  @NonNull
  public final ConstraintLayout llRootView;

  @NonNull
  public final TextView tvSquadNumber;

  @NonNull
  public final BLView viewLeftCard;

  @NonNull
  public final View viewLine;

  @NonNull
  public final BLView viewRightCard;

  private FootballSquadnumberLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCardRoot, @NonNull ConstraintLayout llRootView,
      @NonNull TextView tvSquadNumber, @NonNull BLView viewLeftCard, @NonNull View viewLine,
      @NonNull BLView viewRightCard) {
    this.rootView = rootView;
    this.clCardRoot = clCardRoot;
    this.llRootView = llRootView;
    this.tvSquadNumber = tvSquadNumber;
    this.viewLeftCard = viewLeftCard;
    this.viewLine = viewLine;
    this.viewRightCard = viewRightCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballSquadnumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballSquadnumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards gives the same result as letting the
    // inflater attach. A null parent is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.football_squadnumber_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballSquadnumberLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // This lookup comes before the root cast, so a missing cl_card_root is reported by name even
      // when the root is not a ConstraintLayout.
      id = R.id.cl_card_root;
      ConstraintLayout clCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (clCardRoot == null) {
        break missingId;
      }

      ConstraintLayout llRootView = (ConstraintLayout) rootView;

      id = R.id.tv_squad_number;
      TextView tvSquadNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadNumber == null) {
        break missingId;
      }

      id = R.id.view_left_card;
      BLView viewLeftCard = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftCard == null) {
        break missingId;
      }

      id = R.id.view_line;
      // The result of findChildViewById is cast to the type it is assigned to, so the BLView
      // lookups throw ClassCastException on a view of another class, while viewLine accepts any
      // View.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_right_card;
      BLView viewRightCard = ViewBindings.findChildViewById(rootView, id);
      if (viewRightCard == null) {
        break missingId;
      }

      return new FootballSquadnumberLayoutBinding((ConstraintLayout) rootView, clCardRoot, llRootView,
          tvSquadNumber, viewLeftCard, viewLine, viewRightCard);
    }
    // id holds the last id tried, so if view_left_card is the first id found missing, its resource
    // name is what the exception carries, whatever follows it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
