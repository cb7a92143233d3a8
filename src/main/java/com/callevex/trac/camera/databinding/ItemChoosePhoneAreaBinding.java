/*
 * Binds a phone area row: a LinearLayout holding a selection image, a code text and a title text.
 * The inflate overloads feed bind, which looks up iv_choose, tv_code and tv_title in that order.
 * It stops at the first absent child and throws with its resource name; otherwise it returns a
 * holder whose public fields point at all three. Its shape matches the language row binding plus
 * the extra code field.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChoosePhoneAreaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivChoose;

    /**
     * Kept apart from tvTitle so the area code and its label can be set independently.
     */
    @NonNull
    public final AppCompatTextView tvCode;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ItemChoosePhoneAreaBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivChoose, @NonNull AppCompatTextView tvCode,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivChoose = ivChoose;
        this.tvCode = tvCode;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChoosePhoneAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChoosePhoneAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; the view joins it only through the addView
        // call below.
        View root = inflater.inflate(R.layout.item_choose_phone_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChoosePhoneAreaBinding bind(@NonNull View rootView) {
        // id holds the first required child that could not be found
        int id;
        // With three lookups, id takes the values iv_choose, tv_code and tv_title in turn, so a
        // failure at the second leaves id equal to tv_code.
        missingId: {
            id = R.id.iv_choose;
            AppCompatImageView ivChoose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivChoose == null) {
                break missingId;
            }

            id = R.id.tv_code;
            AppCompatTextView tvCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached when all three children were found, so every field of the holder is
            // non-null.
            return new ItemChoosePhoneAreaBinding((LinearLayout) rootView, ivChoose, tvCode,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
