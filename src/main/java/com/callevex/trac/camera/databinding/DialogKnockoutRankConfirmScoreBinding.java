/*
 * Binds the views of the dialog_knockout_rank_confirm_score layout to typed final fields. Callers
 * either inflate the layout with one of the two inflate methods or pass an already inflated root
 * to bind. Both paths end in bind, which finds thirteen children by id, casts each one to its
 * declared type and hands them with the root to the private constructor. If a child cannot be
 * found, binding stops with a NullPointerException naming that id, so a binding exists only when
 * every field holds a view.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.callevex.common.view.MediumBoldTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogKnockoutRankConfirmScoreBinding implements ViewBinding {
    /**
     * The top-level view of the layout. It is private, so callers reach it only through getRoot,
     * which returns it typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field below is set once in the constructor from a lookup in bind that succeeded,
     * so none of them is null on a constructed binding.
     */
    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnEndGame;

    @NonNull
    public final BLConstraintLayout clContent;

    @NonNull
    public final BLEditText edtAwayScore;

    @NonNull
    public final BLEditText edtHomeScore;

    @NonNull
    public final BLEditText edtOverAwayScore;

    @NonNull
    public final BLEditText edtOverHomeScore;

    @NonNull
    public final LinearLayout llHomeScoreRoot;

    @NonNull
    public final LinearLayout llOverScoreRoot;

    @NonNull
    public final MediumBoldTextView tvAwayTeamName;

    @NonNull
    public final TextView tvDialogDescription;

    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final MediumBoldTextView tvHomeTeamName;

    /**
     * Private, so bind is the only way to build an instance. It stores the arguments as given and
     * does no checks of its own; it relies on bind having already rejected any missing view.
     */
    private DialogKnockoutRankConfirmScoreBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnEndGame, @NonNull BLConstraintLayout clContent, @NonNull BLEditText edtAwayScore,
            @NonNull BLEditText edtHomeScore, @NonNull BLEditText edtOverAwayScore,
            @NonNull BLEditText edtOverHomeScore, @NonNull LinearLayout llHomeScoreRoot,
            @NonNull LinearLayout llOverScoreRoot, @NonNull MediumBoldTextView tvAwayTeamName,
            @NonNull TextView tvDialogDescription, @NonNull TextView tvDialogTitle,
            @NonNull MediumBoldTextView tvHomeTeamName) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnEndGame = btnEndGame;
        this.clContent = clContent;
        this.edtAwayScore = edtAwayScore;
        this.edtHomeScore = edtHomeScore;
        this.edtOverAwayScore = edtOverAwayScore;
        this.edtOverHomeScore = edtOverHomeScore;
        this.llHomeScoreRoot = llHomeScoreRoot;
        this.llOverScoreRoot = llOverScoreRoot;
        this.tvAwayTeamName = tvAwayTeamName;
        this.tvDialogDescription = tvDialogDescription;
        this.tvDialogTitle = tvDialogTitle;
        this.tvHomeTeamName = tvHomeTeamName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogKnockoutRankConfirmScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogKnockoutRankConfirmScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the call returns the layout's own root rather than
        // the parent. A given parent still supplies the layout params for that root.
        View root = inflater.inflate(R.layout.dialog_knockout_rank_confirm_score, parent, false);
        if (attachToParent) {
            // Adding the view after inflation keeps root pointing at the layout itself, which is
            // what bind has to receive.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogKnockoutRankConfirmScoreBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        // Any break leaves this block and skips the return. Control then reaches the throw below
        // with id still holding the id of the failed lookup.
        missingId: {
            // The lookups run in a fixed order, so when several views are absent only the first
            // one in this order is reported. For example, if btn_cancel and tv_dialog_title are
            // both missing, the message names btn_cancel.
            id = R.id.btn_cancel;
            Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_end_game;
            Button btnEndGame = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnEndGame == null) {
                break missingId;
            }

            id = R.id.cl_content;
            BLConstraintLayout clContent = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.edt_away_score;
            BLEditText edtAwayScore = (BLEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtAwayScore == null) {
                break missingId;
            }

            id = R.id.edt_home_score;
            BLEditText edtHomeScore = (BLEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtHomeScore == null) {
                break missingId;
            }

            id = R.id.edt_over_away_score;
            BLEditText edtOverAwayScore = (BLEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtOverAwayScore == null) {
                break missingId;
            }

            id = R.id.edt_over_home_score;
            BLEditText edtOverHomeScore = (BLEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtOverHomeScore == null) {
                break missingId;
            }

            id = R.id.ll_home_score_root;
            LinearLayout llHomeScoreRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llHomeScoreRoot == null) {
                break missingId;
            }

            id = R.id.ll_over_score_root;
            LinearLayout llOverScoreRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llOverScoreRoot == null) {
                break missingId;
            }

            id = R.id.tv_away_team_name;
            MediumBoldTextView tvAwayTeamName = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAwayTeamName == null) {
                break missingId;
            }

            id = R.id.tv_dialog_description;
            TextView tvDialogDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDialogDescription == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.tv_home_team_name;
            MediumBoldTextView tvHomeTeamName = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHomeTeamName == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned a view. The root itself is cast here
            // rather than looked up.
            return new DialogKnockoutRankConfirmScoreBinding((FrameLayout) rootView, btnCancel, btnEndGame,
                    clContent, edtAwayScore, edtHomeScore, edtOverAwayScore, edtOverHomeScore, llHomeScoreRoot,
                    llOverScoreRoot, tvAwayTeamName, tvDialogDescription, tvDialogTitle, tvHomeTeamName);
        }
        // getResourceName turns the numeric id into its full name in package:type/entry form. For
        // example, a missing btn_end_game yields a name ending in :id/btn_end_game, which is
        // clearer to read than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
