/*
 * Wraps the dialog_open_ai_display layout, which has two buttons and two text views under a
 * ConstraintLayout, in one typed holder. inflate creates the tree and hands it to bind. bind
 * resolves the four IDs in turn and only then builds the object. A missing view stops bind with an
 * exception that names the first missing ID.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class DialogOpenAiDisplayBinding implements ViewBinding {
  /**
   * Private and final. It is set once by the constructor and read only by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final TextView tvAiTimeInfo;

  @NonNull
  public final TextView tvBottomDisplay;

  private DialogOpenAiDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClose, @NonNull Button btnOpen, @NonNull TextView tvAiTimeInfo,
      @NonNull TextView tvBottomDisplay) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOpen = btnOpen;
    this.tvAiTimeInfo = tvAiTimeInfo;
    this.tvBottomDisplay = tvBottomDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenAiDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenAiDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching happens below, so the tree is added to
    // parent at most once.
    View root = inflater.inflate(R.layout.dialog_open_ai_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenAiDisplayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      // btn_close is checked before btn_open, so if both buttons are gone the message names
      // btn_close.
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_open;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.tv_ai_time_info;
      TextView tvAiTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTimeInfo == null) {
        break missingId;
      }

      id = R.id.tv_bottom_display;
      TextView tvBottomDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDisplay == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Only views found beneath the root
      // are stored, so the root itself is never one of the four fields.
      return new DialogOpenAiDisplayBinding((ConstraintLayout) rootView, btnClose, btnOpen,
          tvAiTimeInfo, tvBottomDisplay);
    }
    // The failing lookup leaves its ID in id, which getResourceName turns into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
