/*
 * Holds typed references to the ten required child views of the item_live_scoring layout, whose
 * root is a LinearLayout. The inflate overloads build the view tree and pass its root to bind.
 * bind finds each child by id and only then calls the private constructor, so a binding exists
 * only when every child was found. A missing child ends bind with a NullPointerException naming
 * its id, and a root that is not a LinearLayout fails at the cast.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.callevex.common.view.MediumBoldTextView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;

public final class ItemLiveScoringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final MediumBoldTextView tvEditEvent;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final RichText tvEventTime;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final BLTextView tvSection;

  @NonNull
  public final TextView tvSquadNumber;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final BLTextView tvTeamType;

  @NonNull
  public final BLView viewColor;

  /**
   * Private, and called only from bind, so each field receives a view that the lookup has already
   * shown is non-null.
   */
  private ItemLiveScoringBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull MediumBoldTextView tvEditEvent,
      @NonNull TextView tvEventName, @NonNull RichText tvEventTime, @NonNull TextView tvMemberName,
      @NonNull BLTextView tvSection, @NonNull TextView tvSquadNumber, @NonNull TextView tvTeamName,
      @NonNull BLTextView tvTeamType, @NonNull BLView viewColor) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvEditEvent = tvEditEvent;
    this.tvEventName = tvEventName;
    this.tvEventTime = tvEventTime;
    this.tvMemberName = tvMemberName;
    this.tvSection = tvSection;
    this.tvSquadNumber = tvSquadNumber;
    this.tvTeamName = tvTeamName;
    this.tvTeamType = tvTeamType;
    this.viewColor = viewColor;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not turned into LayoutParams, so the
   * caller must supply them when adding the view.
   */
  @NonNull
  public static ItemLiveScoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveScoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root itself rather than the parent; the
    // parent is still passed so the root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.item_live_scoring, parent, false);
    // Attaching happens here instead; attachToParent set to true with a null parent ends in a
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveScoringBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break from any check below skips the return and lands after the block with id still
    // holding the id that failed; for example, a missing tv_section leaves id = R.id.tv_section.
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit_event;
      MediumBoldTextView tvEditEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEditEvent == null) {
        break missingId;
      }

      id = R.id.tv_event_name;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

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

      id = R.id.tv_team_type;
      BLTextView tvTeamType = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamType == null) {
        break missingId;
      }

      id = R.id.view_color;
      BLView viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; calling bind on any other view
      // throws ClassCastException here, after all lookups pass.
      return new ItemLiveScoringBinding((LinearLayout) rootView, ivDelete, tvEditEvent, tvEventName,
          tvEventTime, tvMemberName, tvSection, tvSquadNumber, tvTeamName, tvTeamType, viewColor);
    }
    // getResourceName gives the full name, such as package:id/tv_section, so the message names the
    // view; the local shares the label's name, but labels and variables do not clash in Java.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
