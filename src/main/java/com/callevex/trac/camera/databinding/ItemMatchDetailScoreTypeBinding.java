/*
 * Binds the item_match_detail_score_type layout, whose root is a BLConstraintLayout, to five child
 * views: one image view and four text views. inflate creates the tree from the layout resource and
 * forwards the root to bind. bind collects the children in declared order and either builds the
 * binding or throws a NullPointerException that names the first absent id. The fields are public
 * and final, set once by the private constructor.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

public final class ItemMatchDetailScoreTypeBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLImageView ivArrorRight;

  @NonNull
  public final BLTextView tvContinueMatch;

  @NonNull
  public final AppCompatTextView tvMark;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private ItemMatchDetailScoreTypeBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLImageView ivArrorRight, @NonNull BLTextView tvContinueMatch,
      @NonNull AppCompatTextView tvMark, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivArrorRight = ivArrorRight;
    this.tvContinueMatch = tvContinueMatch;
    this.tvMark = tvMark;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchDetailScoreTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchDetailScoreTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root, which bind needs; a non-null parent
    // still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.item_match_detail_score_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchDetailScoreTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break skips the constructor call: with iv_arror_right present but tv_continue_match
    // missing, control leaves the block with id = R.id.tv_continue_match.
    missingId: {
      id = R.id.iv_arror_right;
      BLImageView ivArrorRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrorRight == null) {
        break missingId;
      }

      id = R.id.tv_continue_match;
      BLTextView tvContinueMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueMatch == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      AppCompatTextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a BLConstraintLayout passes the lookups and then fails here with
      // ClassCastException.
      return new ItemMatchDetailScoreTypeBinding((BLConstraintLayout) rootView, ivArrorRight,
          tvContinueMatch, tvMark, tvSubTitle, tvTitle);
    }
    // This is the break target: id names the child that failed, and it is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
