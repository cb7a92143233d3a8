/*
 * Exposes the five named children of the activity_auto_create_group_match layout under a
 * LinearLayout root: a TextView, an InputTeamInfoView, a LinearLayout, a RecyclerView and an
 * AppCompatTextView. inflate builds the tree detached, adds it to a parent if asked, and passes it
 * to bind. bind finds each child in a fixed order, then either returns the holder or throws for
 * the first absent id.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.InputTeamInfoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAutoCreateGroupMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so any TextView subclass with this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final InputTeamInfoView inputLoopWay;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvGroupTitle;

  private ActivityAutoCreateGroupMatchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCreate, @NonNull InputTeamInfoView inputLoopWay,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView tvGroupTitle) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.inputLoopWay = inputLoopWay;
    this.llBottom = llBottom;
    this.rvList = rvList;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoCreateGroupMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, producing a standalone tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoCreateGroupMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auto_create_group_match, parent, false);
    // The manual addView keeps the view returned from inflate as the layout root; attaching
    // through the inflater would replace it with the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoCreateGroupMatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_create;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.input_loop_way;
      InputTeamInfoView inputLoopWay = ViewBindings.findChildViewById(rootView, id);
      if (inputLoopWay == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The same rv_list id is used in the activity_ai_choose_member layout; the lookup searches
      // only under this root, so the two do not collide.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      AppCompatTextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, and the root cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivityAutoCreateGroupMatchBinding((LinearLayout) rootView, btnCreate,
          inputLoopWay, llBottom, rvList, tvGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
