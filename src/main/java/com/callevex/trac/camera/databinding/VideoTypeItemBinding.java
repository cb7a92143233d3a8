/*
 * Binds the video-type item layout: a ConstraintLayout root holding the image views ivChoose and
 * ivSecondMore, a nested RecyclerView and a title TextView. Callers either inflate through one of
 * the overloads or bind a view they already have. bind checks the four ids one by one and throws
 * naming the first that cannot be found, so every field of a returned binding is non-null.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class VideoTypeItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivChoose;

    @NonNull
    public final ImageView ivSecondMore;

    /**
     * The nested RecyclerView is handed out as found; this binding sets no adapter or layout
     * manager on it.
     */
    @NonNull
    public final RecyclerView rvSecondType;

    @NonNull
    public final TextView tvTitle;

    private VideoTypeItemBinding(
            @NonNull ConstraintLayout rootView, @NonNull ImageView ivChoose,
            @NonNull ImageView ivSecondMore, @NonNull RecyclerView rvSecondType,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivChoose = ivChoose;
        this.ivSecondMore = ivSecondMore;
        this.rvSecondType = rvSecondType;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoTypeItemBinding inflate(
            @NonNull LayoutInflater inflater) {return inflate(inflater, null, false);}

    /**
     * The one-argument overload calls this with a null parent and false, so the root's layout_
     * attributes are not turned into layout params until the view is added somewhere.
     */
    @NonNull
    public static VideoTypeItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_type_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose children contain the four ids, provided the view itself is a
     * ConstraintLayout for the final cast.
     */
    @NonNull
    public static VideoTypeItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_choose;
            ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
            if (ivChoose == null) {
                break missingId;
            }

            id = R.id.iv_second_more;
            ImageView ivSecondMore = ViewBindings.findChildViewById(rootView, id);
            if (ivSecondMore == null) {
                break missingId;
            }

            id = R.id.rv_second_type;
            RecyclerView rvSecondType = ViewBindings.findChildViewById(rootView, id);
            if (rvSecondType == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new VideoTypeItemBinding((ConstraintLayout) rootView, ivChoose, ivSecondMore,
                    rvSecondType, tvTitle);
        }
        // This point is reached only through a break, so id here always names the lookup that
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
