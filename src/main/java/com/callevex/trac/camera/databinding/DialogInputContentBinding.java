/*
 * Binds the dialog_input_content layout, whose root is a NestedScrollView, exposing two buttons, a
 * BLConstraintLayout, a BLEditText, an AppCompatTextView and a TextView as public final fields.
 * The inflate overloads create the tree and pass it to bind. bind resolves the six ids in order,
 * builds the binding only if every one is found, and otherwise throws naming the first id it could
 * not find.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.callevex.trac.camera.R;

public final class DialogInputContentBinding implements ViewBinding {
  /**
   * getRoot() returns this with the NestedScrollView type, so callers need no cast to use
   * scrolling methods.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final BLConstraintLayout clContentRoot;

  @NonNull
  public final BLEditText etContent;

  /**
   * Declared as AppCompatTextView, so the view with id tv_max_length must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvMaxLength;

  @NonNull
  public final TextView tvTitle;

  private DialogInputContentBinding(@NonNull NestedScrollView rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull BLConstraintLayout clContentRoot,
      @NonNull BLEditText etContent, @NonNull AppCompatTextView tvMaxLength,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.clContentRoot = clContentRoot;
    this.etContent = etContent;
    this.tvMaxLength = tvMaxLength;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root carries no LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself comes back for bind. When attachToParent is
    // true the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_input_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run btn_left, btn_right, cl_content_root, et_content, tv_max_length, tv_title;
      // each searches every descendant of rootView.
      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.cl_content_root;
      BLConstraintLayout clContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (clContentRoot == null) {
        break missingId;
      }

      id = R.id.et_content;
      BLEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_max_length;
      AppCompatTextView tvMaxLength = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLength == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The NestedScrollView cast happens only after all six children are found, so a root of the
      // wrong type surfaces as a ClassCastException.
      return new DialogInputContentBinding((NestedScrollView) rootView, btnLeft, btnRight,
          clContentRoot, etContent, tvMaxLength, tvTitle);
    }
    // For example, if btn_left, btn_right and cl_content_root are found but et_content is not, id
    // equals R.id.et_content and the message ends with its full resource name; tv_max_length and
    // tv_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
