/*
 * Binds R.layout.include_tactics_formation_shoot_finish, whose LinearLayout root holds a
 * BLTextView and an AppCompatTextView, to typed fields. Both inflate overloads inflate the layout
 * detached and pass its root to bind. bind requires both child views before it builds the
 * instance.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeTacticsFormationShootFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView tvBack;

  @NonNull
  public final AppCompatTextView tvText;

  private IncludeTacticsFormationShootFinishBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView tvBack, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTacticsFormationShootFinishBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTacticsFormationShootFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root, not parent. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_tactics_formation_shoot_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTacticsFormationShootFinishBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is reassigned before each lookup. If tv_back is found but tv_text is not, the break
    // leaves id equal to R.id.tv_text for the message below.
    missingId: {
      id = R.id.tv_back;
      BLTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new IncludeTacticsFormationShootFinishBinding((LinearLayout) rootView, tvBack, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
