/*
 * Holds typed references to the views of the fragment_match_tab layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the view tree and hands it to bind, which finds
 * the eight required children by id in a fixed order and passes them with the root to the private
 * constructor. bind can also be called on a tree inflated elsewhere. A missing child makes bind
 * throw before construction, so every field of a returned binding is non-null.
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

public final class FragmentMatchTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private FragmentMatchTabBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupContent,
      @NonNull RecyclerView rvMatch, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull BLTextView tvBackRecent, @NonNull BLTextView tvCreate, @NonNull TextView tvEmpty,
      @NonNull RichText tvMatchType, @NonNull AppCompatTextView tvNoSubscribe) {
    this.rootView = rootView;
    this.groupContent = groupContent;
    this.rvMatch = rvMatch;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvBackRecent = tvBackRecent;
    this.tvCreate = tvCreate;
    this.tvEmpty = tvEmpty;
    this.tvMatchType = tvMatchType;
    this.tvNoSubscribe = tvNoSubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which
    // bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_match_tab, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls to the throw with id still
    // holding the failed lookup; lookups after the first missing view never run.
    missingId: {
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

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // and it is reached only after all eight lookups succeed.
      return new FragmentMatchTabBinding((ConstraintLayout) rootView, groupContent, rvMatch,
          smartRefreshLayout, tvBackRecent, tvCreate, tvEmpty, tvMatchType, tvNoSubscribe);
    }
    // getResourceName gives the package:type/entry form, so a missing list produces a message
    // ending in ":id/rv_match".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
