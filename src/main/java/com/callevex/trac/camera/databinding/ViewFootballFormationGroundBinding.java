/*
 * Binds the football formation ground layout, inflated directly into a caller's parent, to typed
 * fields: a content ConstraintLayout, ground images, a member container, an out-of-ground
 * RecyclerView, several text views and a nested include binding. inflate attaches the layout to
 * parent and binds parent, so getRoot() is the caller's view. bind resolves ten ids in order. For
 * the include it finds the included view and delegates to
 * IncludeFootballFormationInviteMemberBinding.bind before moving on. Any missing id ends in a
 * NullPointerException that names it.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;

public final class ViewFootballFormationGroundBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clContent;

    /**
     * Holds a binding rather than a view, built from the view found under include_invite_view, so
     * the included layout's children are reached through its fields.
     */
    @NonNull
    public final IncludeFootballFormationInviteMemberBinding includeInviteView;

    @NonNull
    public final AppCompatImageView ivGround;

    @NonNull
    public final AppCompatImageView ivGroundBottom;

    @NonNull
    public final BLLinearLayout llMember;

    @NonNull
    public final RecyclerView rvOutGround;

    @NonNull
    public final RichText tvCreateMember;

    @NonNull
    public final BLTextView tvInviteMember;

    @NonNull
    public final AppCompatTextView tvSubTitle;

    @NonNull
    public final BLTextView tvTitle;

    private ViewFootballFormationGroundBinding(
            @NonNull View rootView, @NonNull ConstraintLayout clContent,
            @NonNull IncludeFootballFormationInviteMemberBinding includeInviteView,
            @NonNull AppCompatImageView ivGround, @NonNull AppCompatImageView ivGroundBottom,
            @NonNull BLLinearLayout llMember, @NonNull RecyclerView rvOutGround,
            @NonNull RichText tvCreateMember, @NonNull BLTextView tvInviteMember,
            @NonNull AppCompatTextView tvSubTitle, @NonNull BLTextView tvTitle) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.includeInviteView = includeInviteView;
        this.ivGround = ivGround;
        this.ivGroundBottom = ivGroundBottom;
        this.llMember = llMember;
        this.rvOutGround = rvOutGround;
        this.tvCreateMember = tvCreateMember;
        this.tvInviteMember = tvInviteMember;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFootballFormationGroundBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is only an annotation, so a null parent is rejected here with the message
        // "parent" before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Adds the layout's views to parent, since attachToRoot defaults to true for a non-null
        // root; that is why parent, not the inflated result, is passed to bind.
        inflater.inflate(R.layout.view_football_formation_ground, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewFootballFormationGroundBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.include_invite_view;
            // Fetched as a plain View because only its id is checked here; its children are
            // checked by the nested bind call below.
            View includeInviteView = ViewBindings.findChildViewById(rootView, id);
            if (includeInviteView == null) {
                break missingId;
            }
            // The nested bind can throw its own missing-view exception naming an id inside the
            // included layout; when it does, the ids after this point are never checked.
            IncludeFootballFormationInviteMemberBinding binding_includeInviteView = IncludeFootballFormationInviteMemberBinding.bind(
                    includeInviteView);

            id = R.id.iv_ground;
            AppCompatImageView ivGround = ViewBindings.findChildViewById(rootView, id);
            if (ivGround == null) {
                break missingId;
            }

            id = R.id.iv_ground_bottom;
            AppCompatImageView ivGroundBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivGroundBottom == null) {
                break missingId;
            }

            id = R.id.ll_member;
            BLLinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
            if (llMember == null) {
                break missingId;
            }

            id = R.id.rv_out_ground;
            RecyclerView rvOutGround = ViewBindings.findChildViewById(rootView, id);
            if (rvOutGround == null) {
                break missingId;
            }

            id = R.id.tv_create_member;
            // findChildViewById is generic, so the assignment casts its result to RichText; a view
            // of another type under this id would throw ClassCastException here instead of the
            // missing-view exception.
            RichText tvCreateMember = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateMember == null) {
                break missingId;
            }

            id = R.id.tv_invite_member;
            BLTextView tvInviteMember = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteMember == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Argument order mirrors the constructor; tvInviteMember and tvTitle are both
            // BLTextView, so swapping them would compile silently.
            return new ViewFootballFormationGroundBinding(rootView, clContent,
                    binding_includeInviteView, ivGround, ivGroundBottom, llMember, rvOutGround,
                    tvCreateMember, tvInviteMember, tvSubTitle, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
