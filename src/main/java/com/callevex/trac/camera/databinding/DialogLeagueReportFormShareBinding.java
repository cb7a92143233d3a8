/*
 * Binds the views of the dialog_league_report_form_share layout, which has a ConstraintLayout
 * root, to seven typed fields, including a RecyclerView and several text views. Both inflate
 * methods end in bind, which finds each child by id, casts it and passes all of them to the
 * private constructor. If a child is missing, bind throws a NullPointerException naming its id
 * instead. The binding only exposes the views: it sets no adapter, listener or text.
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

import com.noober.background.view.BLConstraintLayout;
import com.callevex.common.view.MediumBoldTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLeagueReportFormShareBinding implements ViewBinding {
    /**
     * Private root, reachable through getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BLConstraintLayout clBottomShare;

    @NonNull
    public final ImageView ivBack;

    /**
     * Exposed as found. Nothing here sets an adapter or layout manager on it, so the list stays
     * empty until the caller configures it.
     */
    @NonNull
    public final RecyclerView rvReportForm;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final MediumBoldTextView tvLeagueName;

    @NonNull
    public final TextView tvWechatCircle;

    @NonNull
    public final TextView tvWechatShare;

    /**
     * Private. bind is the sole caller and passes only non-null views.
     */
    private DialogLeagueReportFormShareBinding(@NonNull ConstraintLayout rootView,
            @NonNull BLConstraintLayout clBottomShare, @NonNull ImageView ivBack, @NonNull RecyclerView rvReportForm,
            @NonNull TextView tvDownload, @NonNull MediumBoldTextView tvLeagueName, @NonNull TextView tvWechatCircle,
            @NonNull TextView tvWechatShare) {
        this.rootView = rootView;
        this.clBottomShare = clBottomShare;
        this.ivBack = ivBack;
        this.rvReportForm = rvReportForm;
        this.tvDownload = tvDownload;
        this.tvLeagueName = tvLeagueName;
        this.tvWechatCircle = tvWechatCircle;
        this.tvWechatShare = tvWechatShare;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLeagueReportFormShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLeagueReportFormShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root. Attaching is done separately
        // below, so bind still receives that root.
        View root = inflater.inflate(R.layout.dialog_league_report_form_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLeagueReportFormShareBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        missingId: {
            // Lookups run in a fixed order, and only the first missing id is reported. If both
            // cl_bottom_share and tv_download are absent, the message names cl_bottom_share.
            id = R.id.cl_bottom_share;
            BLConstraintLayout clBottomShare = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clBottomShare == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_report_form;
            RecyclerView rvReportForm = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvReportForm == null) {
                break missingId;
            }

            id = R.id.tv_download;
            TextView tvDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tv_league_name;
            MediumBoldTextView tvLeagueName = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLeagueName == null) {
                break missingId;
            }

            id = R.id.tv_wechat_circle;
            TextView tvWechatCircle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWechatCircle == null) {
                break missingId;
            }

            id = R.id.tv_wechat_share;
            TextView tvWechatShare = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWechatShare == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view.
            return new DialogLeagueReportFormShareBinding((ConstraintLayout) rootView, clBottomShare, ivBack,
                    rvReportForm, tvDownload, tvLeagueName, tvWechatCircle, tvWechatShare);
        }
        // Maps the id left by the failed lookup to its package:type/entry resource name, so the
        // exception shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
