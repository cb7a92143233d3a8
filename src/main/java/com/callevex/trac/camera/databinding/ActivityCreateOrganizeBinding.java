/*
 * Inflates or wraps the activity_create_organize layout and returns one object with typed,
 * non-null references to its six named child views and its ConstraintLayout root. inflate feeds
 * bind, and bind either finds all six views in order and calls the private constructor or throws
 * naming the first id it could not find, so no partly built binding escapes.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCreateOrganizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final EditText edtOrganizeName;

  @NonNull
  public final TextView tvOrganizeNameLength;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View, so any view type at view_line satisfies the lookup's assignment cast.
   */
  @NonNull
  public final View viewLine;

  private ActivityCreateOrganizeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCreate,
      @NonNull EditText edtOrganizeName, @NonNull TextView tvOrganizeNameLength,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.edtOrganizeName = edtOrganizeName;
    this.tvOrganizeNameLength = tvOrganizeNameLength;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateOrganizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateOrganizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root for bind; parent, when
    // given, still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_create_organize, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateOrganizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A miss breaks here with id still holding the failing lookup's id; for example a layout
    // without tv_sub_title passes the first three lookups and reports tv_sub_title, never checking
    // tv_title or view_line.
    missingId: {
      id = R.id.btn_create;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.edt_organize_name;
      EditText edtOrganizeName = ViewBindings.findChildViewById(rootView, id);
      if (edtOrganizeName == null) {
        break missingId;
      }

      id = R.id.tv_organize_name_length;
      TextView tvOrganizeNameLength = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizeNameLength == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout; another type throws
      // ClassCastException here after all lookups passed.
      return new ActivityCreateOrganizeBinding((ConstraintLayout) rootView, btnCreate,
          edtOrganizeName, tvOrganizeNameLength, tvSubTitle, tvTitle, viewLine);
    }
    // Converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
