/*
 * Wraps the root ConstraintLayout of the activity_play layout and holds no child view references.
 * It offers bind for an existing view and inflate for a fresh one, and both paths end in bind.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityPlayBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ActivityPlayBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Rejects a null view with NullPointerException; any non-null view is cast straight to
     * ConstraintLayout, so a different root type fails with ClassCastException.
     */
    public static ActivityPlayBinding bind(View view) {
        if (view != null) {
            return new ActivityPlayBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static ActivityPlayBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPlayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_play, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
