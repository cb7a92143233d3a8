/*
 * Gives typed access to the match video panel. The panel holds a content container, a member
 * filter, a tab container, a radio group with three radio buttons, two RecyclerViews, a
 * DslTabLayout, a no-data text and a divider. Its layout is inflated straight into a required
 * parent, and that parent then serves as the binding root. bind looks up twelve ids in order and
 * throws at the first absent one.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.angcyo.tablayout.DslTabLayout;
import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.DisableParentLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMatchVideoBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent or view was handed in; bind performs
   * no cast on it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMemberFilter;

  @NonNull
  public final DisableParentLinearLayout llTabContainer;

  @NonNull
  public final BLRadioButton rbtnHighlights;

  @NonNull
  public final BLRadioButton rbtnParagraph;

  @NonNull
  public final BLRadioButton rbtnRecord;

  @NonNull
  public final BLRadioGroup rgpTab;

  @NonNull
  public final RecyclerView rvThirdTab;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances exist only after bind has found all twelve child views.
   */
  private ViewMatchVideoBinding(@NonNull View rootView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llMemberFilter, @NonNull DisableParentLinearLayout llTabContainer,
      @NonNull BLRadioButton rbtnHighlights, @NonNull BLRadioButton rbtnParagraph,
      @NonNull BLRadioButton rbtnRecord, @NonNull BLRadioGroup rgpTab,
      @NonNull RecyclerView rvThirdTab, @NonNull RecyclerView rvVideo,
      @NonNull DslTabLayout tabLayout, @NonNull AppCompatTextView tvNoData,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llMemberFilter = llMemberFilter;
    this.llTabContainer = llTabContainer;
    this.rbtnHighlights = rbtnHighlights;
    this.rbtnParagraph = rbtnParagraph;
    this.rbtnRecord = rbtnRecord;
    this.rgpTab = rgpTab;
    this.rvThirdTab = rvThirdTab;
    this.rvVideo = rvVideo;
    this.tabLayout = tabLayout;
    this.tvNoData = tvNoData;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only one inflate overload exists because the layout cannot be inflated without a parent to
   * receive its views.
   */
  @NonNull
  public static ViewMatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a named NullPointerException before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent, so no
    // separate addView is needed.
    inflater.inflate(R.layout.view_match_video, parent);
    // Binds the parent rather than the inflated view. Lookups then search everything under parent,
    // including any children it had before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewMatchVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup that fails breaks out of this block to the error path; when all succeed the
    // block returns.
    missingId: {
      // The lookup order decides which id appears in the message when more than one is absent.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_member_filter;
      LinearLayout llMemberFilter = ViewBindings.findChildViewById(rootView, id);
      if (llMemberFilter == null) {
        break missingId;
      }

      id = R.id.ll_tab_container;
      DisableParentLinearLayout llTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTabContainer == null) {
        break missingId;
      }

      id = R.id.rbtn_highlights;
      BLRadioButton rbtnHighlights = ViewBindings.findChildViewById(rootView, id);
      if (rbtnHighlights == null) {
        break missingId;
      }

      id = R.id.rbtn_paragraph;
      BLRadioButton rbtnParagraph = ViewBindings.findChildViewById(rootView, id);
      if (rbtnParagraph == null) {
        break missingId;
      }

      id = R.id.rbtn_record;
      BLRadioButton rbtnRecord = ViewBindings.findChildViewById(rootView, id);
      if (rbtnRecord == null) {
        break missingId;
      }

      id = R.id.rgp_tab;
      BLRadioGroup rgpTab = ViewBindings.findChildViewById(rootView, id);
      if (rgpTab == null) {
        break missingId;
      }

      id = R.id.rv_third_tab;
      RecyclerView rvThirdTab = ViewBindings.findChildViewById(rootView, id);
      if (rvThirdTab == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View with these twelve children can be
      // bound.
      return new ViewMatchVideoBinding(rootView, llContent, llMemberFilter, llTabContainer,
          rbtnHighlights, rbtnParagraph, rbtnRecord, rgpTab, rvThirdTab, rvVideo, tabLayout,
          tvNoData, viewDivider);
    }
    // For example, if ll_content and ll_member_filter are found but ll_tab_container is not, id
    // holds R.id.ll_tab_container and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
