/*
 * Gives typed access to the activity_choose_league layout: a ConstraintLayout root with six
 * children, among them an EditText, a SmartRefreshLayout, a RecyclerView and a plain View. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up the six ids in a
 * fixed order and throws on the first one it cannot find; otherwise it hands all the views to the
 * private constructor. Fields are final and set once.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLLinearLayout;
import com.callevex.trac.camera.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityChooseLeagueBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final BLLinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLeagueList;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Typed only as View, so any view class placed under view_line satisfies the lookup in bind.
   */
  @NonNull
  public final View viewLine;

  private ActivityChooseLeagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSearch, @NonNull BLLinearLayout llSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvLeagueList,
      @NonNull TextView tvEmpty, @NonNull View viewLine) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rvLeagueList = rvLeagueList;
    this.tvEmpty = tvEmpty;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches. The add is done here by
    // hand, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLeagueBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The first lookup. If edt_search is missing, the exception names it even if later ids are
      // also absent.
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      BLLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_league_list;
      RecyclerView rvLeagueList = ViewBindings.findChildViewById(rootView, id);
      if (rvLeagueList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The final lookup. Getting past it means all six ids resolved.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Builds the instance only after every view is known to be non-null.
      return new ActivityChooseLeagueBinding((ConstraintLayout) rootView, edtSearch, llSearch,
          refreshLayout, rvLeagueList, tvEmpty, viewLine);
    }
    // id keeps the value set just before the failed lookup, which getResourceName turns into a
    // readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
