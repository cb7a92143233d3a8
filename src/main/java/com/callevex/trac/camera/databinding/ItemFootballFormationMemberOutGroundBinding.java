/*
 * Binds a member entry shown off the field, built from a ConstraintLayout that holds an included
 * number view plus an edit icon, a tag and a name. bind finds include_view first and wraps it with
 * the dragging binding's bind, giving a nested holder. It then finds iv_edit, iv_tag and tv_name,
 * and any absent id stops the search and is reported by resource name. Callers reach the included
 * number text through includeView.tvNumber rather than a direct field.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFootballFormationMemberOutGroundBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding rather than a View, so its own fields, such as tvNumber, are reached
     * through it.
     */
    @NonNull
    public final ItemFootballFormationMemberDraggingBinding includeView;

    @NonNull
    public final AppCompatImageView ivEdit;

    /**
     * Declared as BLTextView despite the iv prefix, so the cast in bind must match the layout's
     * view class.
     */
    @NonNull
    public final BLTextView ivTag;

    @NonNull
    public final BLTextView tvName;

    private ItemFootballFormationMemberOutGroundBinding(@NonNull ConstraintLayout rootView,
            @NonNull ItemFootballFormationMemberDraggingBinding includeView,
            @NonNull AppCompatImageView ivEdit, @NonNull BLTextView ivTag,
            @NonNull BLTextView tvName) {
        this.rootView = rootView;
        this.includeView = includeView;
        this.ivEdit = ivEdit;
        this.ivTag = ivTag;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFootballFormationMemberOutGroundBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFootballFormationMemberOutGroundBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_football_formation_member_out_ground, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFootballFormationMemberOutGroundBinding bind(@NonNull View rootView) {
        // id holds the first required child that could not be found
        int id;
        missingId: {
            id = R.id.include_view;
            View includeView = ViewBindings.findChildViewById(rootView, id);
            if (includeView == null) {
                break missingId;
            }
            // Delegating to the included layout's bind casts the found view to TextView. This runs
            // before iv_edit is looked up, so a wrongly typed include fails with
            // ClassCastException rather than the missing-id message.
            ItemFootballFormationMemberDraggingBinding binding__includeView = ItemFootballFormationMemberDraggingBinding.bind(includeView);

            id = R.id.iv_edit;
            AppCompatImageView ivEdit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            BLTextView ivTag = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.tv_name;
            BLTextView tvName = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Takes the nested holder, not the raw included view, as its second argument.
            return new ItemFootballFormationMemberOutGroundBinding((ConstraintLayout) rootView,
                    binding__includeView, ivEdit, ivTag, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
