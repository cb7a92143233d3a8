/*
 * Wraps the fragment_match_detail_team_formation layout under a NestedScrollView root. It exposes
 * an empty-formation panel with a button and a rich-text view, plus a formation preview view.
 * inflate builds the tree and passes it to bind. bind resolves the four children in a fixed order,
 * throws a NullPointerException naming the first one missing, and otherwise builds the binding.
 * The binding holds references only; it does not decide whether the preview or the empty panel is
 * shown.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.activity.match.detail.formation.FootballFormationPreviewView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMatchDetailTeamFormationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llNoFormation;

  /**
   * Declared as an AppCompatButton despite the tv prefix, so the layout must use a button type
   * here.
   */
  @NonNull
  public final AppCompatButton tvInitFormation;

  @NonNull
  public final RichText tvSetFormation;

  @NonNull
  public final FootballFormationPreviewView viewFormationPreview;

  private FragmentMatchDetailTeamFormationBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llNoFormation, @NonNull AppCompatButton tvInitFormation,
      @NonNull RichText tvSetFormation, @NonNull FootballFormationPreviewView viewFormationPreview) {
    this.rootView = rootView;
    this.llNoFormation = llNoFormation;
    this.tvInitFormation = tvInitFormation;
    this.tvSetFormation = tvSetFormation;
    this.viewFormationPreview = viewFormationPreview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchDetailTeamFormationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchDetailTeamFormationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_match_detail_team_formation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchDetailTeamFormationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so a break reports the view that was null: with
    // ll_no_formation found and tv_init_formation absent, the message names tv_init_formation.
    missingId: {
      id = R.id.ll_no_formation;
      LinearLayout llNoFormation = ViewBindings.findChildViewById(rootView, id);
      if (llNoFormation == null) {
        break missingId;
      }

      id = R.id.tv_init_formation;
      AppCompatButton tvInitFormation = ViewBindings.findChildViewById(rootView, id);
      if (tvInitFormation == null) {
        break missingId;
      }

      id = R.id.tv_set_formation;
      RichText tvSetFormation = ViewBindings.findChildViewById(rootView, id);
      if (tvSetFormation == null) {
        break missingId;
      }

      id = R.id.view_formation_preview;
      FootballFormationPreviewView viewFormationPreview = ViewBindings.findChildViewById(rootView, id);
      if (viewFormationPreview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a NestedScrollView.
      return new FragmentMatchDetailTeamFormationBinding((NestedScrollView) rootView, llNoFormation,
          tvInitFormation, tvSetFormation, viewFormationPreview);
    }
    // Turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
