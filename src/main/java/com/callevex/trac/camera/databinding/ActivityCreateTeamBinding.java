/*
 * Inflates or wraps the activity_create_team layout and returns one object with typed, non-null
 * references to its fifteen named child views, among them three radio groups, three radio buttons,
 * two InputTeamInfoView inputs and a CircleImageView, plus the ConstraintLayout root. inflate
 * always routes through bind, which looks the views up one by one, passes them to the private
 * constructor only when all are found, and otherwise throws naming the first missing id. The
 * fields are final, so the object stays tied to the one view tree it was built from.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.InputTeamInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCreateTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final RadioGroup gpChooseGroup;

  @NonNull
  public final RadioGroup gpChooseIdentity;

  @NonNull
  public final RadioGroup gpChooseSport;

  @NonNull
  public final InputTeamInfoView inputOrganizeName;

  @NonNull
  public final InputTeamInfoView inputTeamName;

  /**
   * CircleImageView comes from the de.hdodenhof library; the view at iv_team_avatar must be that
   * class or a subclass for the assignment cast in bind to pass.
   */
  @NonNull
  public final CircleImageView ivTeamAvatar;

  /**
   * The three RadioButton fields are looked up directly under the root, independent of the gp_
   * groups, so the binding does not check which group, if any, holds them.
   */
  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbMix;

  @NonNull
  public final TextView tvChooseAvatar;

  @NonNull
  public final TextView tvTeamChooseIdentity;

  @NonNull
  public final TextView tvTeamGroupTitle;

  @NonNull
  public final TextView tvTeamSportTitle;

  /**
   * Private: only bind creates instances, after every lookup has returned non-null.
   */
  private ActivityCreateTeamBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCreate,
      @NonNull FrameLayout flBottom, @NonNull RadioGroup gpChooseGroup,
      @NonNull RadioGroup gpChooseIdentity, @NonNull RadioGroup gpChooseSport,
      @NonNull InputTeamInfoView inputOrganizeName, @NonNull InputTeamInfoView inputTeamName,
      @NonNull CircleImageView ivTeamAvatar, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull RadioButton rbMix, @NonNull TextView tvChooseAvatar,
      @NonNull TextView tvTeamChooseIdentity, @NonNull TextView tvTeamGroupTitle,
      @NonNull TextView tvTeamSportTitle) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.flBottom = flBottom;
    this.gpChooseGroup = gpChooseGroup;
    this.gpChooseIdentity = gpChooseIdentity;
    this.gpChooseSport = gpChooseSport;
    this.inputOrganizeName = inputOrganizeName;
    this.inputTeamName = inputTeamName;
    this.ivTeamAvatar = ivTeamAvatar;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rbMix = rbMix;
    this.tvChooseAvatar = tvChooseAvatar;
    this.tvTeamChooseIdentity = tvTeamChooseIdentity;
    this.tvTeamGroupTitle = tvTeamGroupTitle;
    this.tvTeamSportTitle = tvTeamSportTitle;
  }

  /**
   * Returns the same view that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent shortcut: nothing is attached, and root layout_ attributes that need a parent are
   * not applied.
   */
  @NonNull
  public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root that bind expects;
    // with true it would be parent.
    View root = inflater.inflate(R.layout.activity_create_team, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming it; e.g. with gp_choose_identity absent,
    // btn_create, fl_bottom and gp_choose_group are found, id is R.id.gp_choose_identity at the
    // break, and the later eleven lookups never run.
    missingId: {
      id = R.id.btn_create;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.gp_choose_group;
      RadioGroup gpChooseGroup = ViewBindings.findChildViewById(rootView, id);
      if (gpChooseGroup == null) {
        break missingId;
      }

      id = R.id.gp_choose_identity;
      RadioGroup gpChooseIdentity = ViewBindings.findChildViewById(rootView, id);
      if (gpChooseIdentity == null) {
        break missingId;
      }

      id = R.id.gp_choose_sport;
      RadioGroup gpChooseSport = ViewBindings.findChildViewById(rootView, id);
      if (gpChooseSport == null) {
        break missingId;
      }

      id = R.id.input_organize_name;
      InputTeamInfoView inputOrganizeName = ViewBindings.findChildViewById(rootView, id);
      if (inputOrganizeName == null) {
        break missingId;
      }

      id = R.id.input_team_name;
      InputTeamInfoView inputTeamName = ViewBindings.findChildViewById(rootView, id);
      if (inputTeamName == null) {
        break missingId;
      }

      id = R.id.iv_team_avatar;
      // The generic result is cast to CircleImageView on assignment; a different view type at this
      // id throws ClassCastException rather than reaching the null check.
      CircleImageView ivTeamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAvatar == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rb_mix;
      RadioButton rbMix = ViewBindings.findChildViewById(rootView, id);
      if (rbMix == null) {
        break missingId;
      }

      id = R.id.tv_choose_avatar;
      TextView tvChooseAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAvatar == null) {
        break missingId;
      }

      id = R.id.tv_team_choose_identity;
      TextView tvTeamChooseIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamChooseIdentity == null) {
        break missingId;
      }

      id = R.id.tv_team_group_title;
      TextView tvTeamGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_team_sport_title;
      TextView tvTeamSportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamSportTitle == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen lookups pass; a non-ConstraintLayout root fails
      // here with ClassCastException.
      return new ActivityCreateTeamBinding((ConstraintLayout) rootView, btnCreate, flBottom,
          gpChooseGroup, gpChooseIdentity, gpChooseSport, inputOrganizeName, inputTeamName,
          ivTeamAvatar, rbFemale, rbMale, rbMix, tvChooseAvatar, tvTeamChooseIdentity,
          tvTeamGroupTitle, tvTeamSportTitle);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
