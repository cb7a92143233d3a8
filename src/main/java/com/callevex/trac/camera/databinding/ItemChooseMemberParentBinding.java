/*
 * Binds a titled group whose LinearLayout root holds a title text view and a RecyclerView for the
 * group's entries. The inflate overloads produce the view and hand it to bind, which looks up
 * rv_list and then tv_title. bind returns a holder only if both are present; otherwise it throws,
 * naming the missing id. Filling the list, such as setting its adapter, is left to the code that
 * holds the binding.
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

public final class ItemChooseMemberParentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ItemChooseMemberParentBinding(@NonNull LinearLayout rootView,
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
    public static ItemChooseMemberParentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the returned root carries no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseMemberParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_choose_member_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseMemberParentBinding bind(@NonNull View rootView) {
        // id holds the first required child that could not be found
        int id;
        missingId: {
            // rv_list is checked first, so when both children are absent the error names rv_list.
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

            return new ItemChooseMemberParentBinding((LinearLayout) rootView, rvList, tvTitle);
        }
        // Resolves the failing id to its resource name for the message; the exception is a
        // NullPointerException even though the view passed in was not null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
