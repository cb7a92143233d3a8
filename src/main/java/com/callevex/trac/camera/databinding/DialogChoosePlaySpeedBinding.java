/*
 * Maps the dialog_choose_play_speed layout onto fields for a finish button, a content container, a
 * bottom FrameLayout, a back image and a RecyclerView, with a ConstraintLayout as root. Inflation
 * and binding are split: the inflate overloads only create and optionally attach the root, then
 * defer to bind. bind finds each child and either returns a filled instance or throws naming the
 * first absent id. The fields are final and set once in the private constructor.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;

public final class DialogChoosePlaySpeedBinding implements ViewBinding {
  /**
   * Only exposed through getRoot. bind casts its argument to ConstraintLayout, so another root
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvSpeed;

  private DialogChoosePlaySpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFinish, @NonNull BLConstraintLayout clContent,
      @NonNull FrameLayout flBottom, @NonNull ImageView ivBack, @NonNull RecyclerView rvSpeed) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.clContent = clContent;
    this.flBottom = flBottom;
    this.ivBack = ivBack;
    this.rvSpeed = rvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePlaySpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params come from a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePlaySpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView so the inflater always returns the new root. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_choose_play_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePlaySpeedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The five lookups run in declaration order. If btn_finish is found but cl_content is not, id
    // stays R.id.cl_content, the remaining three lookups are skipped, and the message below names
    // cl_content.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.cl_content;
      BLConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_speed;
      RecyclerView rvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeed == null) {
        break missingId;
      }

      return new DialogChoosePlaySpeedBinding((ConstraintLayout) rootView, btnFinish, clContent,
          flBottom, ivBack, rvSpeed);
    }
    // Only reached after a break: the id left in id is turned into its resource name and thrown
    // inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
