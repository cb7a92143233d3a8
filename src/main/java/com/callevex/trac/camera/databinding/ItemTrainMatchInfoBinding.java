/*
 * Binds the item_train_match_info layout, a LinearLayout root containing a nested
 * ConstraintLayout, a PAGView, text views and two plain Views, to final fields. inflate produces a
 * detached tree, attaches it to parent only on request and then calls bind. bind searches for the
 * eight IDs in a fixed order, and the first one not found ends the search with an exception naming
 * it. Once built, the binding only holds the found views, so callers update them through these
 * fields without searching again.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.callevex.common.view.MediumBoldTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

public final class ItemTrainMatchInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout nested inside the LinearLayout root; it is one of the children bind looks
   * up, not the root itself.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A PAGView from the libpag library, which plays PAG animation files.
   */
  @NonNull
  public final PAGView ivPlaying;

  @NonNull
  public final TextView tvMatchState;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final BLTextView tvOpenAiState;

  @NonNull
  public final MediumBoldTextView tvTrainType;

  /**
   * Typed as plain View, so the lookup succeeds for any view class that carries this ID.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLine;

  private ItemTrainMatchInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull PAGView ivPlaying,
      @NonNull TextView tvMatchState, @NonNull TextView tvMatchTime,
      @NonNull BLTextView tvOpenAiState, @NonNull MediumBoldTextView tvTrainType,
      @NonNull View viewBottom, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivPlaying = ivPlaying;
    this.tvMatchState = tvMatchState;
    this.tvMatchTime = tvMatchTime;
    this.tvOpenAiState = tvOpenAiState;
    this.tvTrainType = tvTrainType;
    this.viewBottom = viewBottom;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainMatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no attach happens and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainMatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the addView below is the only attach step, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_train_match_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainMatchInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the eight lookups, so breaking out leaves it on the missing
    // view; with iv_playing absent the message names iv_playing and the later lookups never run.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_playing;
      PAGView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.tv_match_state;
      TextView tvMatchState = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchState == null) {
        break missingId;
      }

      id = R.id.tv_match_time;
      TextView tvMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTime == null) {
        break missingId;
      }

      id = R.id.tv_open_ai_state;
      BLTextView tvOpenAiState = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAiState == null) {
        break missingId;
      }

      id = R.id.tv_train_type;
      MediumBoldTextView tvTrainType = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainType == null) {
        break missingId;
      }

      // view_bottom and view_line are both required; a layout without either one fails bind even
      // though they are typed only as View.
      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the root of item_train_match_info must be a
      // LinearLayout or this throws ClassCastException.
      return new ItemTrainMatchInfoBinding((LinearLayout) rootView, clContent, ivPlaying,
          tvMatchState, tvMatchTime, tvOpenAiState, tvTrainType, viewBottom, viewLine);
    }
    // getResourceName gives a package:type/entry string for the message and throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
