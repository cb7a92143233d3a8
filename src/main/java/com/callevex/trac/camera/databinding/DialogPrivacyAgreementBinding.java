/*
 * Binds the dialog_privacy_agreement layout, a FrameLayout root holding a button row, a ScrollView
 * and four text views, to public final fields. inflate creates the tree from the layout resource
 * and calls bind on its root. bind checks the six IDs one after another and calls the private
 * constructor only when none is missing. getRoot returns the FrameLayout for a caller to install.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class DialogPrivacyAgreementBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, so the cast in bind fails for a layout whose top element is some
   * other type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llButtonRoot;

  /**
   * The ScrollView is exposed as its own field, so callers can reach the scroll container directly
   * as well as tvAgreeContent.
   */
  @NonNull
  public final ScrollView svAgreementContent;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAgreeContent;

  @NonNull
  public final TextView tvAgreementTitle;

  @NonNull
  public final TextView tvNoAgree;

  private DialogPrivacyAgreementBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llButtonRoot, @NonNull ScrollView svAgreementContent,
      @NonNull TextView tvAgree, @NonNull TextView tvAgreeContent,
      @NonNull TextView tvAgreementTitle, @NonNull TextView tvNoAgree) {
    this.rootView = rootView;
    this.llButtonRoot = llButtonRoot;
    this.svAgreementContent = svAgreementContent;
    this.tvAgree = tvAgree;
    this.tvAgreeContent = tvAgreeContent;
    this.tvAgreementTitle = tvAgreementTitle;
    this.tvNoAgree = tvNoAgree;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call, so bind receives the inflated root. Attaching
    // through the inflater would make it return the parent instead.
    View root = inflater.inflate(R.layout.dialog_privacy_agreement, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      // The button row is looked up first. If it and any later view are missing, ll_button_root is
      // the ID reported.
      id = R.id.ll_button_root;
      LinearLayout llButtonRoot = ViewBindings.findChildViewById(rootView, id);
      if (llButtonRoot == null) {
        break missingId;
      }

      id = R.id.sv_agreement_content;
      ScrollView svAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (svAgreementContent == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_agree_content;
      TextView tvAgreeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeContent == null) {
        break missingId;
      }

      id = R.id.tv_agreement_title;
      TextView tvAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_agree;
      TextView tvNoAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAgree == null) {
        break missingId;
      }

      // Every lookup has returned a view by this point, so the new instance never carries a null
      // field.
      return new DialogPrivacyAgreementBinding((FrameLayout) rootView, llButtonRoot,
          svAgreementContent, tvAgree, tvAgreeContent, tvAgreementTitle, tvNoAgree);
    }
    // getResourceName turns the failing int ID into its full resource name, for example one ending
    // in id/tv_no_agree when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
