/*
 * Binds a connection-type choice row laid out in a BLConstraintLayout, with an arrow image and
 * three text views for title, subtitle and mark. After inflation, bind searches for
 * iv_arror_right, tv_mark, tv_sub_title and tv_title in that order. Any missing child aborts with
 * an exception naming it; otherwise one holder is built with all four. The root is reached through
 * getRoot and the children through final public fields.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.R.id;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemConnectDeviceChooseTypeBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

    /**
     * Typed as BLImageView, so if the layout declares iv_arror_right with another view class, the
     * cast in bind fails with ClassCastException.
     */
    @NonNull
    public final BLImageView ivArrorRight;

    @NonNull
    public final AppCompatTextView tvMark;

    @NonNull
    public final AppCompatTextView tvSubTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ItemConnectDeviceChooseTypeBinding(@NonNull BLConstraintLayout rootView,
            @NonNull BLImageView ivArrorRight, @NonNull AppCompatTextView tvMark,
            @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivArrorRight = ivArrorRight;
        this.tvMark = tvMark;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConnectDeviceChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConnectDeviceChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached from parent; attaching happens only through the explicit branch when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_connect_device_choose_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConnectDeviceChooseTypeBinding bind(@NonNull View rootView) {
        // id holds the first required child that could not be found
        int id;
        // The lookup order decides which id is reported: with tv_sub_title and tv_title both
        // absent, the message names tv_sub_title.
        missingId: {
            id = R.id.iv_arror_right;
            BLImageView ivArrorRight = (BLImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrorRight == null) {
                break missingId;
            }

            id = R.id.tv_mark;
            AppCompatTextView tvMark = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMark == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            AppCompatTextView tvSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to BLConstraintLayout here, and all four children are known to be
            // non-null at this point.
            return new ItemConnectDeviceChooseTypeBinding((BLConstraintLayout) rootView,
                    ivArrorRight, tvMark, tvSubTitle, tvTitle);
        }
        // This failure path is shared by all four lookups and is reached only by a break from the
        // labelled block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
