/*
 * Binds the live_scoring_choose_team_dialog layout to typed references for its twelve required
 * child views plus its ConstraintLayout root. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each required id in a fixed order and then either builds
 * the binding or throws an exception naming the first id it could not find. Once built, the
 * binding holds fixed references: callers reach child views through its public final fields and
 * place the tree on screen through getRoot.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.common.view.MediumBoldTextView;
import com.callevex.trac.camera.R;

public final class LiveScoringChooseTeamDialogBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot. It is the same View instance that
   * was passed to bind, narrowed to ConstraintLayout by the cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivAwayChoose;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHomeChoose;

  @NonNull
  public final LinearLayout llAwayChoose;

  @NonNull
  public final LinearLayout llHomeChoose;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final MediumBoldTextView tvAwayTeamName;

  @NonNull
  public final MediumBoldTextView tvHomeTeamName;

  @NonNull
  public final View viewAwayColor;

  @NonNull
  public final View viewHomeColor;

  private LiveScoringChooseTeamDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSure, @NonNull FrameLayout flBottom, @NonNull ImageView ivAwayChoose,
      @NonNull ImageView ivBack, @NonNull ImageView ivHomeChoose,
      @NonNull LinearLayout llAwayChoose, @NonNull LinearLayout llHomeChoose,
      @NonNull RelativeLayout rlTitle, @NonNull MediumBoldTextView tvAwayTeamName,
      @NonNull MediumBoldTextView tvHomeTeamName, @NonNull View viewAwayColor,
      @NonNull View viewHomeColor) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.flBottom = flBottom;
    this.ivAwayChoose = ivAwayChoose;
    this.ivBack = ivBack;
    this.ivHomeChoose = ivHomeChoose;
    this.llAwayChoose = llAwayChoose;
    this.llHomeChoose = llHomeChoose;
    this.rlTitle = rlTitle;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvHomeTeamName = tvHomeTeamName;
    this.viewAwayColor = viewAwayColor;
    this.viewHomeColor = viewHomeColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout_ attributes, and the tree stays
   * detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static LiveScoringChooseTeamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveScoringChooseTeamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from the
    // root's layout_ attributes without adding the root yet. The root is added separately below,
    // so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.live_scoring_choose_team_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveScoringChooseTeamDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, leaving id set to the
    // view that was missing. Because the checks run in this order and stop at the first failure,
    // only one missing id is ever reported, and the later ids are not checked.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_away_choose;
      ImageView ivAwayChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayChoose == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_home_choose;
      ImageView ivHomeChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeChoose == null) {
        break missingId;
      }

      id = R.id.ll_away_choose;
      LinearLayout llAwayChoose = ViewBindings.findChildViewById(rootView, id);
      if (llAwayChoose == null) {
        break missingId;
      }

      id = R.id.ll_home_choose;
      LinearLayout llHomeChoose = ViewBindings.findChildViewById(rootView, id);
      if (llHomeChoose == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_away_team_name;
      MediumBoldTextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tv_home_team_name;
      MediumBoldTextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      id = R.id.view_away_color;
      View viewAwayColor = ViewBindings.findChildViewById(rootView, id);
      if (viewAwayColor == null) {
        break missingId;
      }

      id = R.id.view_home_color;
      View viewHomeColor = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeColor == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all twelve lookups have succeeded.
      return new LiveScoringChooseTeamDialogBinding((ConstraintLayout) rootView, btnSure, flBottom,
          ivAwayChoose, ivBack, ivHomeChoose, llAwayChoose, llHomeChoose, rlTitle, tvAwayTeamName,
          tvHomeTeamName, viewAwayColor, viewHomeColor);
    }
    // For example, if iv_back is absent, the first four lookups pass and id still holds
    // R.id.iv_back. getResourceName then returns a name of the form package:id/iv_back, and that
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
