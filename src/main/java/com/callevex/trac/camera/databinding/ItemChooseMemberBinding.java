/*
 * Collects the check box, round image and three text fields of a member row laid out in a
 * ConstraintLayout. Either inflate overload creates the view and passes it to bind, which fetches
 * the five children in a fixed order: cbx, iv_image, tv_name, tv_number, tv_position. The first
 * lookup that returns null ends the search and raises an exception naming that id. A holder is
 * built only when all five children exist, and callers then set text, image and check state
 * through the public fields.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.trac.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChooseMemberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Final public fields are set once in the private constructor, and only bind creates
     * instances.
     */
    @NonNull
    public final AppCompatCheckBox cbx;

    @NonNull
    public final CircleImageView ivImage;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvNumber;

    @NonNull
    public final AppCompatTextView tvPosition;

    private ItemChooseMemberBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox cbx, @NonNull CircleImageView ivImage,
            @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNumber,
            @NonNull AppCompatTextView tvPosition) {
        this.rootView = rootView;
        this.cbx = cbx;
        this.ivImage = ivImage;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvPosition = tvPosition;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so adding the view to parent is left to the caller
        // or to the branch below.
        View root = inflater.inflate(R.layout.item_choose_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseMemberBinding bind(@NonNull View rootView) {
        // id holds the first required child that could not be found
        int id;
        // The order matters only for the error: if both tv_name and tv_number are absent, the
        // message names tv_name because it is checked first.
        missingId: {
            id = R.id.cbx;
            AppCompatCheckBox cbx = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbx == null) {
                break missingId;
            }

            id = R.id.iv_image;
            CircleImageView ivImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_number;
            AppCompatTextView tvNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_position;
            AppCompatTextView tvPosition = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPosition == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; the root cast fails with
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemChooseMemberBinding((ConstraintLayout) rootView, cbx, ivImage, tvName,
                    tvNumber, tvPosition);
        }
        // id still holds the value assigned just before the failed lookup, so getResourceName
        // reports the missing child rather than the last child in the list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
