/*
 * Wraps a layout whose root is itself the single text view, so inflating it gives one view that
 * serves as both the root and the exposed text field. Both inflate overloads end in bind, which
 * casts the root and builds the holder, and callers then read tvItem or getRoot.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCameraLiveRecordScoreBinding implements ViewBinding {
    @NonNull
    private final BLTextView rootView;

    /**
     * Refers to the same object as rootView, because the layout's root is the text view itself.
     */
    @NonNull
    public final BLTextView tvItem;

    private ItemCameraLiveRecordScoreBinding(@NonNull BLTextView rootView,
            @NonNull BLTextView tvItem) {
        this.rootView = rootView;
        this.tvItem = tvItem;
    }

    @Override
    @NonNull
    public BLTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCameraLiveRecordScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCameraLiveRecordScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root's layout params are still resolved against
        // parent; attaching, when asked for, is done by hand below.
        View root = inflater.inflate(R.layout.item_camera_live_record_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCameraLiveRecordScoreBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed because the root is cast directly, so a layout whose root is
        // not a BLTextView fails here with ClassCastException.
        BLTextView tvItem = (BLTextView) rootView;

        return new ItemCameraLiveRecordScoreBinding((BLTextView) rootView, tvItem);
    }
}
