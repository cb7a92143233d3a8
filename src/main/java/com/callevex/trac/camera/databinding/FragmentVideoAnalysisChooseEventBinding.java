/*
 * Binds the fragment_video_analysis_choose_event layout: eight VideoChooseEventView children, a
 * RichText and a title TextView, all looked up under a BLLinearLayout root. It follows the same
 * inflate-then-bind path as the other binding, failing on the first missing id. The llContent
 * field is the only one not found by id: it is the root itself.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.VideoChooseEventView;

public final class FragmentVideoAnalysisChooseEventBinding implements ViewBinding {
  /**
   * The same object as llContent. getRoot and llContent therefore always return one instance.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final VideoChooseEventView chooseViewAttack;

  @NonNull
  public final VideoChooseEventView chooseViewDefend;

  @NonNull
  public final VideoChooseEventView chooseViewFoul;

  @NonNull
  public final VideoChooseEventView chooseViewOffenceRound;

  @NonNull
  public final VideoChooseEventView chooseViewSection;

  @NonNull
  public final VideoChooseEventView chooseViewShoot;

  @NonNull
  public final VideoChooseEventView chooseViewTactic;

  @NonNull
  public final VideoChooseEventView chooseViewTeamUser;

  /**
   * Assigned from the root in bind, not looked up by id, so no missing-view error can name it.
   */
  @NonNull
  public final BLLinearLayout llContent;

  @NonNull
  public final RichText tvAllClear;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. llContent is passed
   * separately even though it is the same view as rootView.
   */
  private FragmentVideoAnalysisChooseEventBinding(@NonNull BLLinearLayout rootView,
      @NonNull VideoChooseEventView chooseViewAttack,
      @NonNull VideoChooseEventView chooseViewDefend, @NonNull VideoChooseEventView chooseViewFoul,
      @NonNull VideoChooseEventView chooseViewOffenceRound,
      @NonNull VideoChooseEventView chooseViewSection,
      @NonNull VideoChooseEventView chooseViewShoot, @NonNull VideoChooseEventView chooseViewTactic,
      @NonNull VideoChooseEventView chooseViewTeamUser, @NonNull BLLinearLayout llContent,
      @NonNull RichText tvAllClear, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chooseViewAttack = chooseViewAttack;
    this.chooseViewDefend = chooseViewDefend;
    this.chooseViewFoul = chooseViewFoul;
    this.chooseViewOffenceRound = chooseViewOffenceRound;
    this.chooseViewSection = chooseViewSection;
    this.chooseViewShoot = chooseViewShoot;
    this.chooseViewTactic = chooseViewTactic;
    this.chooseViewTeamUser = chooseViewTeamUser;
    this.llContent = llContent;
    this.tvAllClear = tvAllClear;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoAnalysisChooseEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoAnalysisChooseEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then attaches manually when asked. A null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_video_analysis_choose_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoAnalysisChooseEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.choose_view_attack;
      VideoChooseEventView chooseViewAttack = ViewBindings.findChildViewById(rootView, id);
      if (chooseViewAttack == null) {
        break missingId;
      }

      id = R.id.choose_view_defend;
      VideoChooseEventView chooseViewDefend = ViewBindings.findChildViewById(rootView, id);
      if (chooseViewDefend == null) {
        break missingId;
      }

      id = R.id.choose_view_foul;
      VideoChooseEventView chooseViewFoul = ViewBindings.findChildViewById(rootView, id);
      if (chooseViewFoul == null) {
        break missingId;
      }

      id = R.id.choose_view_offence_round;
      VideoChooseEventView chooseViewOffenceRound = ViewBindings.findChildViewById(rootView, id);
      if (chooseViewOffenceRound == null) {
        break missingId;
      }

      id = R.id.choose_view_section;
      VideoChooseEventView chooseViewSection = ViewBindings.findChildViewById(rootView, id);
      if (chooseViewSection == null) {
        break missingId;
      }

      id = R.id.choose_view_shoot;
      VideoChooseEventView chooseViewShoot = ViewBindings.findChildViewById(rootView, id);
      if (chooseViewShoot == null) {
        break missingId;
      }

      id = R.id.choose_view_tactic;
      VideoChooseEventView chooseViewTactic = ViewBindings.findChildViewById(rootView, id);
      if (chooseViewTactic == null) {
        break missingId;
      }

      id = R.id.choose_view_team_user;
      VideoChooseEventView chooseViewTeamUser = ViewBindings.findChildViewById(rootView, id);
      if (chooseViewTeamUser == null) {
        break missingId;
      }

      // The root is cast here instead of being searched for, because findChildViewById searches
      // only the root's children and would never find the root's own id. A root of another class
      // throws ClassCastException at this point, after the eight choose views have been found.
      BLLinearLayout llContent = (BLLinearLayout) rootView;

      id = R.id.tv_all_clear;
      RichText tvAllClear = ViewBindings.findChildViewById(rootView, id);
      if (tvAllClear == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root is cast again for the rootView argument, so both references point to a
      // single object.
      return new FragmentVideoAnalysisChooseEventBinding((BLLinearLayout) rootView,
          chooseViewAttack, chooseViewDefend, chooseViewFoul, chooseViewOffenceRound,
          chooseViewSection, chooseViewShoot, chooseViewTactic, chooseViewTeamUser, llContent,
          tvAllClear, tvTitle);
    }
    // The id still holds the lookup that failed; getResourceName turns it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
