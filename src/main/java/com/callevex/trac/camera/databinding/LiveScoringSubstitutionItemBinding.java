/*
 * Binds the single squad number label of live_scoring_substitution_item, whose root is the
 * BLLinearLayout returned by getRoot. inflate creates that root detached, adds it to a parent only
 * on request, and hands it to bind. bind throws a NullPointerException naming tv_squad_number if
 * that child is absent.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveScoringSubstitutionItemBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView tvSquadNumber;

  private LiveScoringSubstitutionItemBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView tvSquadNumber) {
    this.rootView = rootView;
    this.tvSquadNumber = tvSquadNumber;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveScoringSubstitutionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the layout file are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveScoringSubstitutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params. Attaching is left to
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.live_scoring_substitution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveScoringSubstitutionItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_squad_number;
      BLTextView tvSquadNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadNumber == null) {
        break missingId;
      }

      // The cast requires the bound view to be a BLLinearLayout; any other root type throws
      // ClassCastException even though the child was found.
      return new LiveScoringSubstitutionItemBinding((BLLinearLayout) rootView, tvSquadNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
