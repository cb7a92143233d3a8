/*
 * Binds the activity_feed_back layout, the largest holder here, with fourteen required child
 * views. inflate always inflates detached, adds the root to parent only when asked, and hands it
 * to bind. bind resolves each id in a fixed order, fills final public fields through the private
 * constructor, and returns the holder. The first id that cannot be found aborts the whole bind
 * with a NullPointerException naming that resource, so no partly filled instance ever exists.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

/**
 * Each public field is set once from bind's lookups and is non-null for the lifetime of the
 * instance. getRoot gives the ConstraintLayout that contains all of them.
 */
public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * clTitle is a ConstraintLayout found among rootView's descendants, so it is a different object
   * from rootView even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatEditText edtFeedbackContent;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogoff;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final LinearLayout llUploadPictureVroot;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final TextView tvLeftNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadPictureTitle;

  /**
   * viewLine is typed as plain View, so any widget class placed under view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private ActivityFeedBackBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatEditText edtFeedbackContent,
      @NonNull FrameLayout flBottom, @NonNull ImageView ivBack, @NonNull ImageView ivLogoff,
      @NonNull AppCompatImageView ivRight, @NonNull LinearLayout llUploadPictureVroot,
      @NonNull RecyclerView rvImage, @NonNull TextView tvFeedbackTitle,
      @NonNull TextView tvLeftNumber, @NonNull TextView tvTitle,
      @NonNull TextView tvUploadPictureTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clTitle = clTitle;
    this.edtFeedbackContent = edtFeedbackContent;
    this.flBottom = flBottom;
    this.ivBack = ivBack;
    this.ivLogoff = ivLogoff;
    this.ivRight = ivRight;
    this.llUploadPictureVroot = llUploadPictureVroot;
    this.rvImage = rvImage;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvLeftNumber = tvLeftNumber;
    this.tvTitle = tvTitle;
    this.tvUploadPictureTitle = tvUploadPictureTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent supply layout params only. attachToParent true with a null
    // parent throws at addView below.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups search rootView's children and their descendants, not rootView itself. A missing id
    // breaks out to the shared error code. With fourteen steps, only the first failure is
    // reported: if both iv_logoff and view_line are absent, the message names only iv_logoff.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.edt_feedback_content;
      // The generic lookup is cast to AppCompatEditText here. A plain EditText under
      // edt_feedback_content would throw ClassCastException, not the missing-view error.
      AppCompatEditText edtFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedbackContent == null) {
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

      id = R.id.iv_logoff;
      ImageView ivLogoff = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoff == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_upload_picture_vroot;
      LinearLayout llUploadPictureVroot = ViewBindings.findChildViewById(rootView, id);
      if (llUploadPictureVroot == null) {
        break missingId;
      }

      id = R.id.rv_image;
      // rvImage is a standard androidx RecyclerView, unlike the WrapContentRecyclerView fields in
      // the other layouts.
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_feedback_title;
      TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_number;
      TextView tvLeftNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_picture_title;
      TextView tvUploadPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPictureTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Four are TextViews and two are
      // ImageViews, so swapping same-typed arguments would still compile but attach views to the
      // wrong fields.
      return new ActivityFeedBackBinding((ConstraintLayout) rootView, btnSubmit, clTitle,
          edtFeedbackContent, flBottom, ivBack, ivLogoff, ivRight, llUploadPictureVroot, rvImage,
          tvFeedbackTitle, tvLeftNumber, tvTitle, tvUploadPictureTitle, viewLine);
    }
    // The resource name has the package:id/entry form, for example ending in :id/tv_left_number
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
