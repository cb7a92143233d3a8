/*
 * Mirrors the titled group binding, with the same two children, a RecyclerView and a title, found
 * under a LinearLayout root but taken from a separate horizontal layout resource. bind checks
 * rv_list and then tv_title. It either returns the filled holder or throws with the resource name
 * of the first missing id. Because the field names match, code handling either group binding reads
 * rvList and tvTitle the same way.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChooseMemberParentHorizontalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ItemChooseMemberParentHorizontalBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseMemberParentHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseMemberParentHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the layout resource differs from the vertical group binding; the attach logic is
        // the same.
        View root = inflater.inflate(R.layout.item_choose_member_parent_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseMemberParentHorizontalBinding bind(@NonNull View rootView) {
        // id holds the first required child that could not be found
        int id;
        // Each break leaves the block before the constructor runs, so a partly filled holder is
        // never returned.
        missingId: {
            id = R.id.rv_list;
            RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, and a different root type in the layout fails
            // with ClassCastException at this line.
            return new ItemChooseMemberParentHorizontalBinding((LinearLayout) rootView, rvList,
                    tvTitle);
        }
        // For example, a missing tv_title gives "Missing required view with ID: " followed by that
        // id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
