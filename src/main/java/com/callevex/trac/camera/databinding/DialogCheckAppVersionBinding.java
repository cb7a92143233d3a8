/*
 * Inflates the dialog_check_app_version layout and holds typed references to its root
 * ConstraintLayout and to eight required descendant views: two Buttons, a LinearLayout, a
 * ProgressBar and four TextViews. Both inflate overloads inflate the layout and pass the new root
 * to bind. Callers can also call bind directly on a view that is already inflated. bind looks up
 * each view by id and either returns a fully populated instance or throws, so a returned binding
 * never holds a null view. Every field is final and is set once by the private constructor.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class DialogCheckAppVersionBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is the exact object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAppUpgradContent;

  @NonNull
  public final TextView tvAppVersionName;

  @NonNull
  public final TextView tvDownloadingDisplay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every view for null
   * before calling here.
   */
  private DialogCheckAppVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull LinearLayout llTop,
      @NonNull ProgressBar progressBar, @NonNull TextView tvAppUpgradContent,
      @NonNull TextView tvAppVersionName, @NonNull TextView tvDownloadingDisplay,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.llTop = llTop;
    this.progressBar = progressBar;
    this.tvAppUpgradContent = tvAppUpgradContent;
    this.tvAppVersionName = tvAppVersionName;
    this.tvDownloadingDisplay = tvDownloadingDisplay;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the top view of the inflated layout, as ViewBinding requires. This is the view callers
   * add to a parent or show.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's own root rather than the parent.
    // A non-null parent still supplies layout params for that root. Attaching, when asked for, is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_check_app_version, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException, so
      // callers must pass a parent whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout with every listed id among its descendants.
   * Otherwise the cast at the end throws ClassCastException, or a missing id ends in the throw
   * below.
   */
  @NonNull
  public static DialogCheckAppVersionBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that was not found.
      // For example, if btn_cancel is present but btn_ok is absent, id holds R.id.btn_ok and the
      // message reports that resource name.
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

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_app_upgrad_content;
      TextView tvAppUpgradContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUpgradContent == null) {
        break missingId;
      }

      id = R.id.tv_app_version_name;
      TextView tvAppVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersionName == null) {
        break missingId;
      }

      id = R.id.tv_downloading_display;
      TextView tvDownloadingDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingDisplay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCheckAppVersionBinding((ConstraintLayout) rootView, btnCancel, btnOk, llTop,
          progressBar, tvAppUpgradContent, tvAppVersionName, tvDownloadingDisplay, tvTitle);
    }
    // Turns the numeric id into its full resource name so the error message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
