/*
 * Inflates the choose_team_number_view layout straight into a caller-supplied ViewGroup and binds
 * llTeamRoot, rvMember, tvTeamType and viewLine from it. Unlike the item bindings, the parent
 * itself becomes the binding's root, so getRoot returns the caller's container rather than a newly
 * created view. That is why only a two-argument inflate exists and parent must not be null.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChooseTeamNumberViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever container bind receives, not a view created from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llTeamRoot;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final TextView tvTeamType;

  @NonNull
  public final BLView viewLine;

  private ChooseTeamNumberViewBinding(@NonNull View rootView, @NonNull LinearLayout llTeamRoot,
      @NonNull RecyclerView rvMember, @NonNull TextView tvTeamType, @NonNull BLView viewLine) {
    this.rootView = rootView;
    this.llTeamRoot = llTeamRoot;
    this.rvMember = rvMember;
    this.tvTeamType = tvTeamType;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseTeamNumberViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the parameter name. The layout's views must land inside parent, because bind
    // searches parent for them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. The new views become
    // parent's descendants, and parent, not the returned view, is passed to bind.
    inflater.inflate(R.layout.choose_team_number_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ChooseTeamNumberViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in field order. The first one that returns null ends the block with id still set
    // to that view's id.
    missingId: {
      id = R.id.ll_team_root;
      LinearLayout llTeamRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTeamRoot == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.tv_team_type;
      TextView tvTeamType = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamType == null) {
        break missingId;
      }

      id = R.id.view_line;
      BLView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // No cast is applied, so any View that contains the four children can serve as root.
      return new ChooseTeamNumberViewBinding(rootView, llTeamRoot, rvMember, tvTeamType, viewLine);
    }
    // The numeric id is resolved to its resource name for the message. Resources.NotFoundException
    // is thrown instead if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
