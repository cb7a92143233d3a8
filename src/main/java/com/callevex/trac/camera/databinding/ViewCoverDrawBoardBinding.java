/*
 * Binds the cover draw-board layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. inflate adds the layout's content to parent and
 * then binds parent, so getRoot() returns that same parent. bind checks twelve ids in field order
 * and throws naming the first absent one: five AppCompatImageViews, six BLViews forming outer and
 * Child pairs for black, red and white, and a divider.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.callevex.trac.camera.R;

public final class ViewCoverDrawBoardBinding implements ViewBinding {

    /**
     * Typed as plain View because it is whichever parent the layout was inflated into; bind makes
     * no cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView ivEdit;

    @NonNull
    public final AppCompatImageView ivMore;

    @NonNull
    public final AppCompatImageView ivStar;

    @NonNull
    public final AppCompatImageView ivTrash;

    @NonNull
    public final AppCompatImageView ivTurn;

    /**
     * The three colour choices each come as a pair of BLViews, an outer one and a Child one, and
     * bind requires both halves of every pair.
     */
    @NonNull
    public final BLView viewChooseBlack;

    @NonNull
    public final BLView viewChooseBlackChild;

    @NonNull
    public final BLView viewChooseRed;

    @NonNull
    public final BLView viewChooseRedChild;

    @NonNull
    public final BLView viewChooseWhite;

    @NonNull
    public final BLView viewChooseWhiteChild;

    @NonNull
    public final View viewDivider;

    private ViewCoverDrawBoardBinding(
            @NonNull View rootView, @NonNull AppCompatImageView ivEdit,
            @NonNull AppCompatImageView ivMore, @NonNull AppCompatImageView ivStar,
            @NonNull AppCompatImageView ivTrash, @NonNull AppCompatImageView ivTurn,
            @NonNull BLView viewChooseBlack, @NonNull BLView viewChooseBlackChild,
            @NonNull BLView viewChooseRed, @NonNull BLView viewChooseRedChild,
            @NonNull BLView viewChooseWhite, @NonNull BLView viewChooseWhiteChild,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.ivEdit = ivEdit;
        this.ivMore = ivMore;
        this.ivStar = ivStar;
        this.ivTrash = ivTrash;
        this.ivTurn = ivTurn;
        this.viewChooseBlack = viewChooseBlack;
        this.viewChooseBlackChild = viewChooseBlackChild;
        this.viewChooseRed = viewChooseRed;
        this.viewChooseRedChild = viewChooseRedChild;
        this.viewChooseWhite = viewChooseWhite;
        this.viewChooseWhiteChild = viewChooseWhiteChild;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCoverDrawBoardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime, so this explicit test is what makes a null parent
        // fail at once with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this inflate overload attaches the content to parent; the returned
        // view is discarded and parent is bound instead.
        inflater.inflate(R.layout.view_cover_draw_board, parent);
        // Because parent is bound, the lookups search every child of parent, including any it held
        // before this call.
        return bind(parent);
    }

    @NonNull
    public static ViewCoverDrawBoardBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_edit;
            AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_more;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_star;
            AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
            if (ivStar == null) {
                break missingId;
            }

            id = R.id.iv_trash;
            AppCompatImageView ivTrash = ViewBindings.findChildViewById(rootView, id);
            if (ivTrash == null) {
                break missingId;
            }

            id = R.id.iv_turn;
            AppCompatImageView ivTurn = ViewBindings.findChildViewById(rootView, id);
            if (ivTurn == null) {
                break missingId;
            }

            id = R.id.view_choose_black;
            BLView viewChooseBlack = ViewBindings.findChildViewById(rootView, id);
            if (viewChooseBlack == null) {
                break missingId;
            }

            id = R.id.view_choose_black_child;
            BLView viewChooseBlackChild = ViewBindings.findChildViewById(rootView, id);
            if (viewChooseBlackChild == null) {
                break missingId;
            }

            id = R.id.view_choose_red;
            BLView viewChooseRed = ViewBindings.findChildViewById(rootView, id);
            if (viewChooseRed == null) {
                break missingId;
            }

            id = R.id.view_choose_red_child;
            BLView viewChooseRedChild = ViewBindings.findChildViewById(rootView, id);
            if (viewChooseRedChild == null) {
                break missingId;
            }

            id = R.id.view_choose_white;
            BLView viewChooseWhite = ViewBindings.findChildViewById(rootView, id);
            if (viewChooseWhite == null) {
                break missingId;
            }

            id = R.id.view_choose_white_child;
            BLView viewChooseWhiteChild = ViewBindings.findChildViewById(rootView, id);
            if (viewChooseWhiteChild == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Arguments must follow the constructor's order exactly: several parameters share the
            // type BLView or AppCompatImageView, so a swap would still compile.
            return new ViewCoverDrawBoardBinding(rootView, ivEdit, ivMore, ivStar, ivTrash, ivTurn,
                    viewChooseBlack, viewChooseBlackChild, viewChooseRed, viewChooseRedChild,
                    viewChooseWhite, viewChooseWhiteChild, viewDivider);
        }
        // id still holds the last id assigned, which is the one whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
