package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.AutoSmallOneTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a layout inflated straight into a parent. rootView is that parent, not a view from
 * the layout, so getRoot() returns the caller's container.
 */
public final class InputTeamInfoViewBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView ivMustFill;

  @NonNull
  public final TextView tvContentLength;

  @NonNull
  public final AutoSmallOneTextView tvTitle;

  @NonNull
  public final View viewLine;

  private InputTeamInfoViewBinding(@NonNull View rootView, @NonNull EditText edtContent,
      @NonNull ImageView ivArrowRight, @NonNull TextView ivMustFill,
      @NonNull TextView tvContentLength, @NonNull AutoSmallOneTextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.ivArrowRight = ivArrowRight;
    this.ivMustFill = ivMustFill;
    this.tvContentLength = tvContentLength;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy into the given parent. This view will be added after the last
   * child of {@code parent}.
   *
   * @param inflater The inflater to use to inflate this View.
   * @param parent The parent to inflate into.
   *
   * @return A new {@link InputTeamInfoViewBinding} instance.
   */
  @NonNull
  public static InputTeamInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected here before inflate would
    // use it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater adds the layout's views to parent
    // after its last child.
    inflater.inflate(R.layout.input_team_info_view, parent);
    // Binds against parent because the inflated views become parent's children rather than a
    // separate root.
    return bind(parent);
  }

  /**
   * Binds existing {@code View}s inside {@code parent} to a new {@link InputTeamInfoViewBinding} instance.
   *
   * @param parent the hierarchy containing all the views.
   *
   * @return A new {@link InputTeamInfoViewBinding} instance.
   */
  @NonNull
  public static InputTeamInfoViewBinding bind(@NonNull View parent) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(parent, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(parent, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_must_fill;
      TextView ivMustFill = ViewBindings.findChildViewById(parent, id);
      if (ivMustFill == null) {
        break missingId;
      }

      id = R.id.tv_content_length;
      TextView tvContentLength = ViewBindings.findChildViewById(parent, id);
      if (tvContentLength == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AutoSmallOneTextView tvTitle = ViewBindings.findChildViewById(parent, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(parent, id);
      if (viewLine == null) {
        break missingId;
      }

      // parent is stored as the root with no cast, so any View type is accepted as root.
      return new InputTeamInfoViewBinding(parent, edtContent, ivArrowRight, ivMustFill,
          tvContentLength, tvTitle, viewLine);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
