/*
 * Binds a formation preview entry: a LinearLayout with a name label and a number text. bind looks
 * up tv_name and then tv_number. If either is missing it throws with that id's resource name;
 * otherwise it returns a holder whose fields point at both. Unlike the in-ground and dragging
 * bindings, the number here is a child view rather than the root.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFootballFormationMemberPreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a BLTextView, so the lookup in bind casts to that class, while tvNumber is a
     * plain AppCompatTextView.
     */
    @NonNull
    public final BLTextView tvName;

    @NonNull
    public final AppCompatTextView tvNumber;

    private ItemFootballFormationMemberPreviewBinding(@NonNull LinearLayout rootView,
            @NonNull BLTextView tvName, @NonNull AppCompatTextView tvNumber) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFootballFormationMemberPreviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFootballFormationMemberPreviewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; if attachToParent is true, the view is then added with addView.
        View root = inflater.inflate(R.layout.item_football_formation_member_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFootballFormationMemberPreviewBinding bind(@NonNull View rootView) {
        // id holds the first required child that could not be found
        int id;
        // A missing tv_name is reported even if tv_number is also missing, since tv_name is
        // checked first.
        missingId: {
            id = R.id.tv_name;
            BLTextView tvName = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_number;
            AppCompatTextView tvNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            return new ItemFootballFormationMemberPreviewBinding((LinearLayout) rootView, tvName,
                    tvNumber);
        }
        // Uses the message format of the other bindings: a fixed prefix plus the resource name of
        // the failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
