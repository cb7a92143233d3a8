/*
 * Inflates or wraps the fragment_train_tab layout and keeps final, typed references to its root
 * ConstraintLayout and ten views found under it by ID, among them a RecyclerView, a
 * SmartRefreshLayout and a ConstraintLayout Group. Callers get an instance either from inflate,
 * which inflates and may attach the layout before delegating, or from bind on an already-inflated
 * view. bind is the only caller of the constructor. Lookups run in a fixed order, and the first
 * absent ID aborts binding with a NullPointerException naming it, so no field is ever null.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTrainTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A ConstraintLayout Group whose visibility setting is applied to the views it references; like
   * every other field it must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final RecyclerView rvMatch;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final BLTextView tvBackRecent;

  @NonNull
  public final BLTextView tvCreate;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final RichText tvMatchType;

  @NonNull
  public final AppCompatTextView tvNoSubscribe;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewTop;

  private FragmentTrainTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull Group groupContent,
      @NonNull RecyclerView rvMatch, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull BLTextView tvBackRecent, @NonNull BLTextView tvCreate, @NonNull TextView tvEmpty,
      @NonNull RichText tvMatchType, @NonNull AppCompatTextView tvNoSubscribe,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.groupContent = groupContent;
    this.rvMatch = rvMatch;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvBackRecent = tvBackRecent;
    this.tvCreate = tvCreate;
    this.tvEmpty = tvEmpty;
    this.tvMatchType = tvMatchType;
    this.tvNoSubscribe = tvNoSubscribe;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout parameters; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because passing true would make inflate
    // return parent rather than the layout's own root, which bind needs. Attaching happens through
    // addView below.
    View root = inflater.inflate(R.layout.fragment_train_tab, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainTabBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.rv_match;
      RecyclerView rvMatch = ViewBindings.findChildViewById(rootView, id);
      if (rvMatch == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_back_recent;
      BLTextView tvBackRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvBackRecent == null) {
        break missingId;
      }

      id = R.id.tv_create;
      BLTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_match_type;
      RichText tvMatchType = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchType == null) {
        break missingId;
      }

      id = R.id.tv_no_subscribe;
      AppCompatTextView tvNoSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSubscribe == null) {
        break missingId;
      }

      id = R.id.view_top;
      // Checked last, so when only this view is absent, all nine earlier lookups succeed before
      // the exception is thrown.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout; a root of another type
      // throws ClassCastException at this point.
      return new FragmentTrainTabBinding((ConstraintLayout) rootView, clContent, groupContent,
          rvMatch, smartRefreshLayout, tvBackRecent, tvCreate, tvEmpty, tvMatchType, tvNoSubscribe,
          viewTop);
    }
    // If only tv_create is missing, the search stops right after tv_back_recent, id still holds
    // tv_create's ID, and the message names it. tv_empty through view_top are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
