/*
 * Binds the dialog_event_screening layout to an immutable object exposing its ConstraintLayout
 * root and thirteen required views, among them two BLButtons, a FlexboxLayout, four RadioButtons
 * and a RadioGroup. Both inflate overloads finish in bind, which looks up every id below the root
 * in a fixed order. bind returns a new binding only when all thirteen are present, and otherwise
 * throws a NullPointerException for the first id it misses. The binding keeps no other state, so
 * binding a second view tree means calling bind again and getting a separate instance.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.noober.background.view.BLButton;
import com.callevex.trac.camera.R;

public final class DialogEventScreeningBinding implements ViewBinding {
  /**
   * Only reachable through getRoot(); every public field below refers to a view somewhere beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLButton btnOk;

  @NonNull
  public final BLButton btnRecover;

  /**
   * Typed as the flexbox library's FlexboxLayout, so a view carrying fl_time_root that is some
   * other ViewGroup fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final FlexboxLayout flTimeRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * The four RadioButtons and rgGameType are found separately from the root, so this binding does
   * not tie them together; grouping comes from the layout itself.
   */
  @NonNull
  public final RadioButton rbAllGame;

  @NonNull
  public final RadioButton rbFriendlyMatch;

  @NonNull
  public final RadioButton rbLeagueMatch;

  @NonNull
  public final RadioButton rbPracticeMatch;

  @NonNull
  public final RadioGroup rgGameType;

  @NonNull
  public final TextView tvSportGameTitle;

  @NonNull
  public final TextView tvTimeScope;

  @NonNull
  public final TextView tvTitle;

  /**
   * The fourteen parameters follow the field order and the argument order used in bind; adding a
   * view means updating the field, this constructor and bind together.
   */
  private DialogEventScreeningBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLButton btnOk, @NonNull BLButton btnRecover, @NonNull FlexboxLayout flTimeRoot,
      @NonNull ImageView ivBack, @NonNull LinearLayout llBottom, @NonNull RadioButton rbAllGame,
      @NonNull RadioButton rbFriendlyMatch, @NonNull RadioButton rbLeagueMatch,
      @NonNull RadioButton rbPracticeMatch, @NonNull RadioGroup rgGameType,
      @NonNull TextView tvSportGameTitle, @NonNull TextView tvTimeScope, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnRecover = btnRecover;
    this.flTimeRoot = flTimeRoot;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.rbAllGame = rbAllGame;
    this.rbFriendlyMatch = rbFriendlyMatch;
    this.rbLeagueMatch = rbLeagueMatch;
    this.rbPracticeMatch = rbPracticeMatch;
    this.rgGameType = rgGameType;
    this.tvSportGameTitle = tvSportGameTitle;
    this.tvTimeScope = tvTimeScope;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventScreeningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams, so a caller that later adds getRoot() to a
    // container must give it some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventScreeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attachToRoot is false so the returned view is the
    // layout root. Attaching is done below, and a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_event_screening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventScreeningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go alphabetically by id name, btn_ok first and tv_title last, and each searches
      // all descendants of rootView but not rootView itself.
      id = R.id.btn_ok;
      BLButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_recover;
      BLButton btnRecover = ViewBindings.findChildViewById(rootView, id);
      if (btnRecover == null) {
        break missingId;
      }

      id = R.id.fl_time_root;
      FlexboxLayout flTimeRoot = ViewBindings.findChildViewById(rootView, id);
      if (flTimeRoot == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rb_all_game;
      RadioButton rbAllGame = ViewBindings.findChildViewById(rootView, id);
      if (rbAllGame == null) {
        break missingId;
      }

      id = R.id.rb_friendly_match;
      RadioButton rbFriendlyMatch = ViewBindings.findChildViewById(rootView, id);
      if (rbFriendlyMatch == null) {
        break missingId;
      }

      id = R.id.rb_league_match;
      RadioButton rbLeagueMatch = ViewBindings.findChildViewById(rootView, id);
      if (rbLeagueMatch == null) {
        break missingId;
      }

      id = R.id.rb_practice_match;
      RadioButton rbPracticeMatch = ViewBindings.findChildViewById(rootView, id);
      if (rbPracticeMatch == null) {
        break missingId;
      }

      id = R.id.rg_game_type;
      RadioGroup rgGameType = ViewBindings.findChildViewById(rootView, id);
      if (rgGameType == null) {
        break missingId;
      }

      id = R.id.tv_sport_game_title;
      TextView tvSportGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSportGameTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_scope;
      TextView tvTimeScope = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeScope == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded, so no argument is null. The
      // ConstraintLayout cast runs here, so a root of another type fails with ClassCastException
      // instead of the missing-view error.
      return new DialogEventScreeningBinding((ConstraintLayout) rootView, btnOk, btnRecover,
          flTimeRoot, ivBack, llBottom, rbAllGame, rbFriendlyMatch, rbLeagueMatch, rbPracticeMatch,
          rgGameType, tvSportGameTitle, tvTimeScope, tvTitle);
    }
    // For example, if rb_all_game and rb_friendly_match resolve but rb_league_match does not, id
    // equals R.id.rb_league_match and the message names it. The views already found are dropped,
    // and the remaining ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
