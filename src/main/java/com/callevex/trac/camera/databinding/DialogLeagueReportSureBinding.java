/*
 * Binds the views of the dialog_league_report_sure layout, which has a ConstraintLayout root, to
 * six typed fields: two buttons, a BLEditText, a close image, a title and a content container. The
 * inflate methods inflate the layout and pass the root to bind. bind looks up each child by id,
 * casts it and builds the binding, or throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLeagueReportSureBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is assigned once from a successful lookup, so it is non-null on any
     * constructed binding.
     */
    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnFinish;

    @NonNull
    public final BLConstraintLayout clContentRoot;

    @NonNull
    public final BLEditText edtRemark;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind constructs instances, and it does so after every lookup has returned a view.
     */
    private DialogLeagueReportSureBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnFinish, @NonNull BLConstraintLayout clContentRoot, @NonNull BLEditText edtRemark,
            @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnFinish = btnFinish;
        this.clContentRoot = clContentRoot;
        this.edtRemark = edtRemark;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLeagueReportSureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLeagueReportSureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so the inflater returns this layout's root, which is the view bind has
        // to search. A given parent still supplies its layout params.
        View root = inflater.inflate(R.layout.dialog_league_report_sure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLeagueReportSureBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        // Any break jumps past the return to the throw, with id set to the view that was not
        // found. For example, a layout without edt_remark reports edt_remark, even if iv_close is
        // missing too.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_finish;
            Button btnFinish = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnFinish == null) {
                break missingId;
            }

            id = R.id.cl_content_root;
            BLConstraintLayout clContentRoot = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clContentRoot == null) {
                break missingId;
            }

            id = R.id.edt_remark;
            BLEditText edtRemark = (BLEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtRemark == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all six children were found.
            return new DialogLeagueReportSureBinding((ConstraintLayout) rootView, btnCancel, btnFinish, clContentRoot,
                    edtRemark, ivClose, tvTitle);
        }
        // Turns the numeric id of the failed lookup into its package:type/entry resource name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
