/*
 * Binds the live_scoring_event_list_dialog layout to its ConstraintLayout root and eleven required
 * child views. These include a RecyclerView, an empty-state TextView and six BLTextView items.
 * inflate creates the tree, and bind resolves every id. bind either returns a binding whose public
 * final fields stay fixed or throws with the resource name of the first id it failed to find.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;

public final class LiveScoringEventListDialogBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot. It is the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BLLinearLayout llEventRoot;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final BLTextView tvFifth;

  @NonNull
  public final BLTextView tvFirst;

  @NonNull
  public final BLTextView tvForth;

  @NonNull
  public final RichText tvRollbackDelete;

  @NonNull
  public final BLTextView tvSecond;

  @NonNull
  public final BLTextView tvSixth;

  @NonNull
  public final BLTextView tvThird;

  /**
   * Only bind calls this private constructor, and it does so after confirming that none of the
   * eleven lookups returned null.
   */
  private LiveScoringEventListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull BLLinearLayout llEventRoot,
      @NonNull RecyclerView rvData, @NonNull TextView tvEmpty, @NonNull BLTextView tvFifth,
      @NonNull BLTextView tvFirst, @NonNull BLTextView tvForth, @NonNull RichText tvRollbackDelete,
      @NonNull BLTextView tvSecond, @NonNull BLTextView tvSixth, @NonNull BLTextView tvThird) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llEventRoot = llEventRoot;
    this.rvData = rvData;
    this.tvEmpty = tvEmpty;
    this.tvFifth = tvFifth;
    this.tvFirst = tvFirst;
    this.tvForth = tvForth;
    this.tvRollbackDelete = tvRollbackDelete;
    this.tvSecond = tvSecond;
    this.tvSixth = tvSixth;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root stays unattached and its layout_ attributes are not applied until
   * the caller adds getRoot() to a container.
   */
  @NonNull
  public static LiveScoringEventListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveScoringEventListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps root pointing at the layout's own top view, which is
    // what bind casts. parent, when present, only supplies layout params.
    View root = inflater.inflate(R.layout.live_scoring_event_list_dialog, parent, false);
    // parent.addView requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveScoringEventListDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the throw below, with id left on that view. The order is
    // alphabetical by field name, not first to sixth, so tv_fifth is checked before tv_first. If
    // both are absent, the error names tv_fifth.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_event_root;
      BLLinearLayout llEventRoot = ViewBindings.findChildViewById(rootView, id);
      if (llEventRoot == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_fifth;
      BLTextView tvFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvFifth == null) {
        break missingId;
      }

      id = R.id.tv_first;
      BLTextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_forth;
      BLTextView tvForth = ViewBindings.findChildViewById(rootView, id);
      if (tvForth == null) {
        break missingId;
      }

      id = R.id.tv_rollback_delete;
      RichText tvRollbackDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvRollbackDelete == null) {
        break missingId;
      }

      id = R.id.tv_second;
      BLTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_sixth;
      BLTextView tvSixth = ViewBindings.findChildViewById(rootView, id);
      if (tvSixth == null) {
        break missingId;
      }

      id = R.id.tv_third;
      BLTextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // Reaching this line means every view was found. The root still has to be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new LiveScoringEventListDialogBinding((ConstraintLayout) rootView, ivBack,
          llEventRoot, rvData, tvEmpty, tvFifth, tvFirst, tvForth, tvRollbackDelete, tvSecond,
          tvSixth, tvThird);
    }
    // getResourceName turns the failed id into a name of the form package:id/rv_data, which is
    // then appended to the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
