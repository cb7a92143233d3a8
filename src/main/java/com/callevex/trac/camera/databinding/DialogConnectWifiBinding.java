/*
 * Binds the dialog_connect_wifi layout: it holds its ConstraintLayout root and eight required
 * child views, including two buttons, two EditTexts and two plain Views, in public final fields.
 * Callers either inflate the layout through one of the two inflate overloads or hand an existing
 * tree to bind. bind then resolves every id under that root and returns a binding only if none is
 * missing. The instance keeps no state beyond these references, so a fresh view tree needs a fresh
 * bind call.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;

/**
 * Each public field points at a view inside the tree returned by getRoot(), so the fields stay
 * valid only as long as that tree is in use.
 */
public final class DialogConnectWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final BLConstraintLayout clContentRoot;

  @NonNull
  public final EditText edtWifiPwd;

  @NonNull
  public final EditText edtWifiSsid;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTwo;

  private DialogConnectWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk,
      @NonNull BLConstraintLayout clContentRoot, @NonNull EditText edtWifiPwd,
      @NonNull EditText edtWifiSsid, @NonNull TextView tvTitle, @NonNull View viewLine,
      @NonNull View viewTwo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.clContentRoot = clContentRoot;
    this.edtWifiPwd = edtWifiPwd;
    this.edtWifiSsid = edtWifiSsid;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root then carries no LayoutParams
    // of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater returns the layout root
    // itself rather than the parent, and bind below receives the right view.
    View root = inflater.inflate(R.layout.dialog_connect_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectWifiBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id set to that
    // lookup's id; falling through to the end is impossible because the last statement inside
    // returns.
    missingId: {
      // Lookups run in alphabetical order of id name, from btn_cancel to view_two, and that order
      // decides which id is reported when several are missing.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cl_content_root;
      BLConstraintLayout clContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (clContentRoot == null) {
        break missingId;
      }

      id = R.id.edt_wifi_pwd;
      EditText edtWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtWifiPwd == null) {
        break missingId;
      }

      id = R.id.edt_wifi_ssid;
      EditText edtWifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (edtWifiSsid == null) {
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

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // The cast of rootView happens only after all eight children are found, so a root that is
      // not a ConstraintLayout fails with ClassCastException rather than the missing-view error.
      return new DialogConnectWifiBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          clContentRoot, edtWifiPwd, edtWifiSsid, tvTitle, viewLine, viewTwo);
    }
    // For example, if btn_cancel resolves but btn_ok does not, id equals R.id.btn_ok here and the
    // message ends with its full resource name, in package:id/btn_ok form. An id unknown to these
    // resources would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
