/*
 * Holds typed references to the eleven child views of the fragment_league_tab layout under a
 * ConstraintLayout root, including a nested ConstraintLayout, a Group, custom text and button
 * views and a plain View. The inflate overloads expand the layout and pass the root to bind. bind
 * finds each child by id in a fixed order, so nested views are reached from the root. It returns a
 * binding only if every view is found, and otherwise throws a NullPointerException naming the
 * first missing id.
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
import com.callevex.trac.camera.view.VerticalTextButtonView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final, so the binding keeps pointing at the views of the tree it was bound to for
 * as long as it lives.
 */
public final class FragmentLeagueTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout nested inside the root; the root is kept separately in rootView and
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clContentRoot;

  @NonNull
  public final VerticalTextButtonView emptyView;

  /**
   * As a ConstraintLayout Group, this references other views, and setting its visibility changes
   * all of them together.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final RecyclerView rvLeague;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final BLTextView tvCreate;

  @NonNull
  public final TextView tvLeagueEmpty;

  /**
   * tvLeagueType and tvMatchType share the RichText type, so swapping them in the constructor call
   * would compile and silently bind each field to the other's view.
   */
  @NonNull
  public final RichText tvLeagueType;

  @NonNull
  public final RichText tvMatchType;

  @NonNull
  public final AppCompatTextView tvNoSubscribe;

  /**
   * Declared as plain View, so the lookup accepts any view class with id view_line and cannot fail
   * on the type cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameter order must match the call in bind, since several parameters share a type and a swap
   * would go unnoticed.
   */
  private FragmentLeagueTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentRoot, @NonNull VerticalTextButtonView emptyView,
      @NonNull Group groupContent, @NonNull RecyclerView rvLeague,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull BLTextView tvCreate,
      @NonNull TextView tvLeagueEmpty, @NonNull RichText tvLeagueType,
      @NonNull RichText tvMatchType, @NonNull AppCompatTextView tvNoSubscribe,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clContentRoot = clContentRoot;
    this.emptyView = emptyView;
    this.groupContent = groupContent;
    this.rvLeague = rvLeague;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCreate = tvCreate;
    this.tvLeagueEmpty = tvLeagueEmpty;
    this.tvLeagueType = tvLeagueType;
    this.tvMatchType = tvMatchType;
    this.tvNoSubscribe = tvNoSubscribe;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no container layout params until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the layout root is returned; the parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_league_tab, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueTabBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    // Each lookup reassigns id first, so at a break id holds the view that failed. For example, if
    // cl_content_root, empty_view and group_content are found but rv_league is not, rv_league is
    // reported and the remaining seven are skipped.
    missingId: {
      id = R.id.cl_content_root;
      ConstraintLayout clContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (clContentRoot == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // The generic lookup casts to VerticalTextButtonView, so a view of another class with this
      // id throws ClassCastException rather than breaking out.
      VerticalTextButtonView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.rv_league;
      RecyclerView rvLeague = ViewBindings.findChildViewById(rootView, id);
      if (rvLeague == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_create;
      BLTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_league_empty;
      TextView tvLeagueEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueEmpty == null) {
        break missingId;
      }

      id = R.id.tv_league_type;
      RichText tvLeagueType = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueType == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FragmentLeagueTabBinding((ConstraintLayout) rootView, clContentRoot, emptyView,
          groupContent, rvLeague, smartRefreshLayout, tvCreate, tvLeagueEmpty, tvLeagueType,
          tvMatchType, tvNoSubscribe, viewLine);
    }
    // getResourceName expands the numeric id into its full resource name, and it throws
    // Resources.NotFoundException if the id is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
