/*
 * Binds the live_scoring_event_edit_dialog layout to sixteen required child views and its
 * ConstraintLayout root. Either inflate overload builds the view tree and passes it to bind. bind
 * finds each view by id in turn, stops at the first one that is absent, and throws with that id's
 * resource name. If all sixteen are found, it constructs the binding. The resulting object never
 * changes, and callers use its public final fields to fill in the event's team, member, section
 * and time, and to attach listeners.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.callevex.common.view.MediumBoldTextView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;

public final class LiveScoringEventEditDialogBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot. It is the object handed to bind,
   * narrowed by the cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BLLinearLayout llChooseEvent;

  @NonNull
  public final BLLinearLayout llChooseMember;

  @NonNull
  public final BLLinearLayout llChooseTeam;

  @NonNull
  public final MediumBoldTextView tvChooseEvent;

  @NonNull
  public final MediumBoldTextView tvChooseMember;

  @NonNull
  public final MediumBoldTextView tvChooseTeamName;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final RichText tvEventTime;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final BLTextView tvSection;

  @NonNull
  public final TextView tvSquadNumber;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final BLView viewChooseTeamColor;

  @NonNull
  public final BLView viewColor;

  private LiveScoringEventEditDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull BLLinearLayout llChooseEvent,
      @NonNull BLLinearLayout llChooseMember, @NonNull BLLinearLayout llChooseTeam,
      @NonNull MediumBoldTextView tvChooseEvent, @NonNull MediumBoldTextView tvChooseMember,
      @NonNull MediumBoldTextView tvChooseTeamName, @NonNull TextView tvEventName,
      @NonNull RichText tvEventTime, @NonNull TextView tvMemberName, @NonNull TextView tvSave,
      @NonNull BLTextView tvSection, @NonNull TextView tvSquadNumber, @NonNull TextView tvTeamName,
      @NonNull BLView viewChooseTeamColor, @NonNull BLView viewColor) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llChooseEvent = llChooseEvent;
    this.llChooseMember = llChooseMember;
    this.llChooseTeam = llChooseTeam;
    this.tvChooseEvent = tvChooseEvent;
    this.tvChooseMember = tvChooseMember;
    this.tvChooseTeamName = tvChooseTeamName;
    this.tvEventName = tvEventName;
    this.tvEventTime = tvEventTime;
    this.tvMemberName = tvMemberName;
    this.tvSave = tvSave;
    this.tvSection = tvSection;
    this.tvSquadNumber = tvSquadNumber;
    this.tvTeamName = tvTeamName;
    this.viewChooseTeamColor = viewChooseTeamColor;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload has no parent, so the root's layout_ attributes get no layout params. The caller
   * must add getRoot() to a container itself.
   */
  @NonNull
  public static LiveScoringEventEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveScoringEventEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attachment is always false
    // here. This keeps the returned root equal to the layout's root, which bind needs so that it
    // can cast the root and search beneath it.
    View root = inflater.inflate(R.layout.live_scoring_event_edit_dialog, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers pass true only
    // together with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveScoringEventEditDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block turns every missing view into a jump to the throw below, and id records
    // which lookup failed. The checks follow the listed field order, so when several views are
    // missing, the message names the earliest of them.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_choose_event;
      BLLinearLayout llChooseEvent = ViewBindings.findChildViewById(rootView, id);
      if (llChooseEvent == null) {
        break missingId;
      }

      id = R.id.ll_choose_member;
      BLLinearLayout llChooseMember = ViewBindings.findChildViewById(rootView, id);
      if (llChooseMember == null) {
        break missingId;
      }

      id = R.id.ll_choose_team;
      BLLinearLayout llChooseTeam = ViewBindings.findChildViewById(rootView, id);
      if (llChooseTeam == null) {
        break missingId;
      }

      id = R.id.tv_choose_event;
      MediumBoldTextView tvChooseEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseEvent == null) {
        break missingId;
      }

      id = R.id.tv_choose_member;
      MediumBoldTextView tvChooseMember = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseMember == null) {
        break missingId;
      }

      id = R.id.tv_choose_team_name;
      MediumBoldTextView tvChooseTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTeamName == null) {
        break missingId;
      }

      id = R.id.tv_event_name;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      // findChildViewById takes its return type from the declared variable, so the RichText type
      // comes from this declaration. If a view of another class sits under tv_event_time, the
      // assignment fails with ClassCastException rather than returning null.
      id = R.id.tv_event_time;
      RichText tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_section;
      BLTextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tv_squad_number;
      TextView tvSquadNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadNumber == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.view_choose_team_color;
      BLView viewChooseTeamColor = ViewBindings.findChildViewById(rootView, id);
      if (viewChooseTeamColor == null) {
        break missingId;
      }

      id = R.id.view_color;
      BLView viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      // All sixteen views are non-null at this point. The root cast still requires the layout's
      // top element to be a ConstraintLayout, or it throws ClassCastException.
      return new LiveScoringEventEditDialogBinding((ConstraintLayout) rootView, ivBack,
          llChooseEvent, llChooseMember, llChooseTeam, tvChooseEvent, tvChooseMember,
          tvChooseTeamName, tvEventName, tvEventTime, tvMemberName, tvSave, tvSection,
          tvSquadNumber, tvTeamName, viewChooseTeamColor, viewColor);
    }
    // This line is reached only through a break, so id is the first missing view. For example, a
    // layout lacking tv_save but containing the ten views checked before it reports a name of the
    // form package:id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
