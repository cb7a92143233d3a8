/*
 * Maps main_paper_bottom_layout, a BLRadioGroup root holding four TabRadioButtons, onto a binding.
 * bind looks up the buttons by ID in the order rb_live, rb_match, rb_mine, rb_team. It exposes the
 * group twice: privately as rootView for getRoot, and publicly as rgTabContainer. Inflation
 * follows the same unattached-then-optional-addView path as the other item bindings.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLRadioGroup;
import com.callevex.common.view.TabRadioButton;
import com.callevex.trac.camera.R;

public final class MainPaperBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final BLRadioGroup rootView;

  @NonNull
  public final TabRadioButton rbLive;

  @NonNull
  public final TabRadioButton rbMatch;

  @NonNull
  public final TabRadioButton rbMine;

  @NonNull
  public final TabRadioButton rbTeam;

  /**
   * The same object as rootView. It is taken from the root rather than found by ID, so it can
   * never be the view reported missing.
   */
  @NonNull
  public final BLRadioGroup rgTabContainer;

  private MainPaperBottomLayoutBinding(@NonNull BLRadioGroup rootView,
      @NonNull TabRadioButton rbLive, @NonNull TabRadioButton rbMatch,
      @NonNull TabRadioButton rbMine, @NonNull TabRadioButton rbTeam,
      @NonNull BLRadioGroup rgTabContainer) {
    this.rootView = rootView;
    this.rbLive = rbLive;
    this.rbMatch = rbMatch;
    this.rbMine = rbMine;
    this.rbTeam = rbTeam;
    this.rgTabContainer = rgTabContainer;
  }

  @Override
  @NonNull
  public BLRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPaperBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPaperBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; on success the returned root is the radio group itself.
    View root = inflater.inflate(R.layout.main_paper_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPaperBottomLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Only the first absent button is reported. If rb_mine and rb_team are both absent, the
      // message names rb_mine.
      id = R.id.rb_live;
      TabRadioButton rbLive = ViewBindings.findChildViewById(rootView, id);
      if (rbLive == null) {
        break missingId;
      }

      id = R.id.rb_match;
      TabRadioButton rbMatch = ViewBindings.findChildViewById(rootView, id);
      if (rbMatch == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      TabRadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_team;
      TabRadioButton rbTeam = ViewBindings.findChildViewById(rootView, id);
      if (rbTeam == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById searches only below rootView and the
      // group is rootView itself.
      BLRadioGroup rgTabContainer = (BLRadioGroup) rootView;

      // The root is cast once per parameter, and both casts yield the same group, so rootView and
      // rgTabContainer stay identical.
      return new MainPaperBottomLayoutBinding((BLRadioGroup) rootView, rbLive, rbMatch, rbMine,
          rbTeam, rgTabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
