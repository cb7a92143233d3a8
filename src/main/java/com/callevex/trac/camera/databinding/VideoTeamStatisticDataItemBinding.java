/*
 * Binds the team-statistic item layout, rooted at a ConstraintLayout, to typed fields for an
 * avatar CircleImageView, the avatar container and a foundation container. inflate creates the
 * view tree and hands it to bind. bind resolves the three children in a fixed order and reports
 * the first missing one by its resource name.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VideoTeamStatisticDataItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final LinearLayout llAvatarRoot;

    @NonNull
    public final LinearLayout llFoundationRoot;

    private VideoTeamStatisticDataItemBinding(
            @NonNull ConstraintLayout rootView, @NonNull CircleImageView ivAvatar,
            @NonNull LinearLayout llAvatarRoot, @NonNull LinearLayout llFoundationRoot) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.llAvatarRoot = llAvatarRoot;
        this.llFoundationRoot = llFoundationRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoTeamStatisticDataItemBinding inflate(
            @NonNull LayoutInflater inflater) {return inflate(inflater, null, false);}

    @NonNull
    public static VideoTeamStatisticDataItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent false, the parent (if any) only supplies layout params; the
        // one-argument overload passes null and false, so its view comes back detached.
        View root = inflater.inflate(R.layout.video_team_statistic_data_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoTeamStatisticDataItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run avatar, then avatar container, then foundation container; if several are
            // missing, the exception names only the first in this order.
            id = R.id.iv_avatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ll_avatar_root;
            LinearLayout llAvatarRoot = ViewBindings.findChildViewById(rootView, id);
            if (llAvatarRoot == null) {
                break missingId;
            }

            id = R.id.ll_foundation_root;
            LinearLayout llFoundationRoot = ViewBindings.findChildViewById(rootView, id);
            if (llFoundationRoot == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; a different
            // root type fails here with ClassCastException rather than with the missing-view
            // exception.
            return new VideoTeamStatisticDataItemBinding((ConstraintLayout) rootView, ivAvatar,
                    llAvatarRoot, llFoundationRoot);
        }
        // getResourceName yields the qualified name of id, so a missing avatar produces a message
        // ending in id/iv_avatar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
