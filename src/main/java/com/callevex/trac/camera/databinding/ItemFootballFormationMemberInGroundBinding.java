/*
 * Has the same shape as the dragging binding but uses a separate in-ground layout, where the root
 * TextView is the only view and also serves as tvNumber. inflate passes the new view to bind,
 * which null-checks it, casts it and builds the holder.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFootballFormationMemberInGroundBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Points at the root itself, so setting its text changes the whole item.
     */
    @NonNull
    public final TextView tvNumber;

    private ItemFootballFormationMemberInGroundBinding(@NonNull TextView rootView,
            @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFootballFormationMemberInGroundBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFootballFormationMemberInGroundBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the parent's layout params, and the branch below attaches the
        // view only when asked.
        View root = inflater.inflate(R.layout.item_football_formation_member_in_ground, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFootballFormationMemberInGroundBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than TextView throws ClassCastException at this cast.
        TextView tvNumber = (TextView) rootView;

        return new ItemFootballFormationMemberInGroundBinding((TextView) rootView, tvNumber);
    }
}
