/*
 * Binds the views of the dialog_league_group_match_rank layout, which has a ConstraintLayout root,
 * to seven typed fields, one of which is the custom LeagueGroupMatchRankView. Both inflate methods
 * feed their root to bind. bind looks up the children in a fixed order, casts each one and builds
 * the binding, or throws a NullPointerException naming the first id it cannot find.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.LeagueGroupMatchRankView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLeagueGroupMatchRankBinding implements ViewBinding {
    /**
     * Private root, handed out only through getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnOk;

    /**
     * Typed as LinearLayout, so the view with id cl_content in this layout must be a LinearLayout,
     * or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout clContent;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final AppCompatImageView ivCloseTip;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llTip;

    /**
     * The cast in bind requires the view with id view_match_rank to be a LeagueGroupMatchRankView
     * or a subclass of it.
     */
    @NonNull
    public final LeagueGroupMatchRankView viewMatchRank;

    /**
     * Reached only from bind, once every child is known to be non-null.
     */
    private DialogLeagueGroupMatchRankBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOk,
            @NonNull LinearLayout clContent, @NonNull ImageView ivBack, @NonNull AppCompatImageView ivCloseTip,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llTip,
            @NonNull LeagueGroupMatchRankView viewMatchRank) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.clContent = clContent;
        this.ivBack = ivBack;
        this.ivCloseTip = ivCloseTip;
        this.llBottom = llBottom;
        this.llTip = llTip;
        this.viewMatchRank = viewMatchRank;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLeagueGroupMatchRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLeagueGroupMatchRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes the inflater return the layout's own root, not the parent. That
        // root is the view bind searches.
        View root = inflater.inflate(R.layout.dialog_league_group_match_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLeagueGroupMatchRankBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        // A break skips the return and falls through to the throw, with id naming the view that
        // was not found. For example, if ll_tip is absent while btn_ok through ll_bottom are
        // found, the message names ll_tip.
        missingId: {
            id = R.id.btn_ok;
            TextView btnOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.cl_content;
            LinearLayout clContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_close_tip;
            AppCompatImageView ivCloseTip = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCloseTip == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_tip;
            LinearLayout llTip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTip == null) {
                break missingId;
            }

            id = R.id.view_match_rank;
            LeagueGroupMatchRankView viewMatchRank = (LeagueGroupMatchRankView) ViewBindings.findChildViewById(rootView, id);
            if (viewMatchRank == null) {
                break missingId;
            }

            // The root is cast here, after all seven lookups succeed, so a root of the wrong type
            // fails only at this point.
            return new DialogLeagueGroupMatchRankBinding((ConstraintLayout) rootView, btnOk, clContent, ivBack,
                    ivCloseTip, llBottom, llTip, viewMatchRank);
        }
        // Turns the id of the failed lookup into its package:type/entry resource name for a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
