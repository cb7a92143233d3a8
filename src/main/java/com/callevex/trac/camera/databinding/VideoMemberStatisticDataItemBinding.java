/*
 * Inflates or wraps the member-statistic item layout and exposes its LinearLayout root, the
 * foundation container and the bottom view as final fields. Both inflate overloads end in bind,
 * which looks up each required child by id and throws as soon as one is absent, so a returned
 * binding never holds a null view.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class VideoMemberStatisticDataItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llFoundationRoot;

    @NonNull
    public final LinearLayout llStatisticRoot;

    @NonNull
    public final View viewBottom;

    private VideoMemberStatisticDataItemBinding(
            @NonNull LinearLayout rootView, @NonNull LinearLayout llFoundationRoot,
            @NonNull LinearLayout llStatisticRoot, @NonNull View viewBottom) {
        this.rootView = rootView;
        this.llFoundationRoot = llFoundationRoot;
        this.llStatisticRoot = llStatisticRoot;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoMemberStatisticDataItemBinding inflate(
            @NonNull LayoutInflater inflater) {return inflate(inflater, null, false);}

    @NonNull
    public static VideoMemberStatisticDataItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent without adding the view; the view is added below only when asked. attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.video_member_statistic_data_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoMemberStatisticDataItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the view that
        // was missing, and the code after the block turns that id into a readable resource name.
        missingId:
        {
            id = R.id.ll_foundation_root;
            LinearLayout llFoundationRoot = ViewBindings.findChildViewById(rootView, id);
            if (llFoundationRoot == null) {
                break missingId;
            }

            // This one is not looked up: the statistic container is the root itself, so this field
            // and getRoot() return the same object.
            LinearLayout llStatisticRoot = (LinearLayout) rootView;

            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            return new VideoMemberStatisticDataItemBinding((LinearLayout) rootView,
                    llFoundationRoot, llStatisticRoot, viewBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
