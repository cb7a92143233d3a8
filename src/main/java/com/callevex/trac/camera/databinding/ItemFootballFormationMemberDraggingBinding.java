/*
 * Wraps a layout whose root is a single TextView used as both the root and the number field.
 * inflate creates the view, and bind null-checks it, casts it and stores it twice. The
 * out-of-ground member binding reuses this bind on its included view.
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

public final class ItemFootballFormationMemberDraggingBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView, since the layout consists of the text view alone.
     */
    @NonNull
    public final TextView tvNumber;

    private ItemFootballFormationMemberDraggingBinding(@NonNull TextView rootView,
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
    public static ItemFootballFormationMemberDraggingBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFootballFormationMemberDraggingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_football_formation_member_dragging, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFootballFormationMemberDraggingBinding bind(@NonNull View rootView) {
        // Rejects null with a message naming the parameter before the cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No id lookup takes place, so a root that is not a TextView fails here with
        // ClassCastException.
        TextView tvNumber = (TextView) rootView;

        return new ItemFootballFormationMemberDraggingBinding((TextView) rootView, tvNumber);
    }
}
