/*
 * Turns a two-score entry layout into a typed holder: inflate builds the view tree and hands its
 * root to bind, which finds two Buttons, two EditTexts and four TextViews by id and stores them
 * with the root. The constructor is private, so instances come only from bind, and every public
 * field is non-null once an instance exists. Callers show getRoot() and read or wire up the fields
 * afterwards.
 */
package com.callevex.trac.camera.databinding;

import com.callevex.trac.camera.R;

@SuppressWarnings("all")
public final class DialogChooseTeamScoreBinding implements androidx.viewbinding.ViewBinding {
    /**
     * This is the inflated root itself, cast rather than looked up by id; bind throws
     * ClassCastException if the layout's top view is not a ConstraintLayout.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final android.widget.Button btnCancel;

    public final android.widget.Button btnOk;

    public final android.widget.EditText edtAwayTeamScore;

    public final android.widget.EditText edtHomeTeamScore;

    public final android.widget.TextView tvAwayTeamInfo;

    public final android.widget.TextView tvAwayTitle;

    public final android.widget.TextView tvHomeTeamInfo;

    public final android.widget.TextView tvHomeTitle;

    /**
     * Reached only from bind after every lookup has succeeded, so no argument is null here. It
     * just stores the references and does not touch the views.
     */
    private DialogChooseTeamScoreBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.Button btnCancel, android.widget.Button btnOk, android.widget.EditText edtAwayTeamScore, android.widget.EditText edtHomeTeamScore, android.widget.TextView tvAwayTeamInfo, android.widget.TextView tvAwayTitle, android.widget.TextView tvHomeTeamInfo, android.widget.TextView tvHomeTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.edtAwayTeamScore = edtAwayTeamScore;
        this.edtHomeTeamScore = edtHomeTeamScore;
        this.tvAwayTeamInfo = tvAwayTeamInfo;
        this.tvAwayTitle = tvAwayTitle;
        this.tvHomeTeamInfo = tvHomeTeamInfo;
        this.tvHomeTitle = tvHomeTitle;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means the root gets no layout params from a container and is attached nowhere.
     */
    public static DialogChooseTeamScoreBinding inflate(android.view.LayoutInflater inflater) {
        return inflate( inflater,  null,  false);
    }

    public static DialogChooseTeamScoreBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here and the view is added by hand below, so the inflated
        // root, not the parent, is what reaches bind. A non-null parent still supplies layout
        // params. If attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        android.view.View root = inflater.inflate(R.layout.dialog_choose_team_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogChooseTeamScoreBinding bind(android.view.View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the view that was not
        // found. For example, with btn_ok absent, btn_cancel is found, id becomes R.id.btn_ok, the
        // null check breaks, and control skips the return and reaches the throw.
        missingId: {
            id = R.id.btn_cancel;
            android.widget.Button btnCancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            android.widget.Button btnOk = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.edt_away_team_score;
            android.widget.EditText edtAwayTeamScore = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (edtAwayTeamScore == null) {
                break missingId;
            }

            id = R.id.edt_home_team_score;
            android.widget.EditText edtHomeTeamScore = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (edtHomeTeamScore == null) {
                break missingId;
            }

            id = R.id.tv_away_team_info;
            android.widget.TextView tvAwayTeamInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAwayTeamInfo == null) {
                break missingId;
            }

            id = R.id.tv_away_title;
            android.widget.TextView tvAwayTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAwayTitle == null) {
                break missingId;
            }

            id = R.id.tv_home_team_info;
            android.widget.TextView tvHomeTeamInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvHomeTeamInfo == null) {
                break missingId;
            }

            id = R.id.tv_home_title;
            android.widget.TextView tvHomeTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvHomeTitle == null) {
                break missingId;
            }

            // Only reached when all eight lookups returned views.
            return new DialogChooseTeamScoreBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnCancel, btnOk, edtAwayTeamScore, edtHomeTeamScore, tvAwayTeamInfo, tvAwayTitle, tvHomeTeamInfo, tvHomeTitle);
        }
        // getResourceName gives the full package:type/entry form, so the message reads like
        // "Missing required view with ID: <package>:id/tv_home_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
