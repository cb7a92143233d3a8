/*
 * Holds the inflated color item, whose layout exposes only its root view and no child fields. Both
 * inflate overloads end in bind, which checks the view for null and then casts it.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;

public final class ItemChooseColorBinding implements ViewBinding {
    @NonNull
    private final BLView rootView;

    private ItemChooseColorBinding(@NonNull BLView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public BLView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so layout params are resolved against it, but adds the view to parent
        // separately and only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_choose_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseColorBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a BLView throws ClassCastException here.
        return new ItemChooseColorBinding((BLView) rootView);
    }
}
