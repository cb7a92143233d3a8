/*
 * Binds a menu-style layout with a content container from the background view library, a back
 * ImageView and three TextViews (download, edit, share by id), all under a ConstraintLayout root.
 * inflate builds the views and hands the root to bind, which returns a holder with all five
 * non-null or throws on the first one missing.
 */
package com.callevex.trac.camera.databinding;

import com.callevex.trac.camera.R;

@SuppressWarnings("all")
public final class DialogCloudVideoMenuBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Holds the cast root passed to bind; getRoot returns it unchanged.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final com.noober.background.view.BLConstraintLayout clContent;

    public final android.widget.ImageView ivBack;

    public final android.widget.TextView tvDownload;

    public final android.widget.TextView tvEdit;

    public final android.widget.TextView tvShare;

    private DialogCloudVideoMenuBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, com.noober.background.view.BLConstraintLayout clContent, android.widget.ImageView ivBack, android.widget.TextView tvDownload, android.widget.TextView tvEdit, android.widget.TextView tvShare) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivBack = ivBack;
        this.tvDownload = tvDownload;
        this.tvEdit = tvEdit;
        this.tvShare = tvShare;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root gets default layout params and is not attached.
     */
    public static DialogCloudVideoMenuBinding inflate(android.view.LayoutInflater inflater) {
        return inflate( inflater,  null,  false);
    }

    public static DialogCloudVideoMenuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and, if asked, added afterwards with addView.
        // attachToParent true needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.dialog_cloud_video_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCloudVideoMenuBinding bind(android.view.View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // The order here sets which view is reported when several are missing. With tv_edit and
        // tv_share both absent, the message names tv_edit.
        missingId: {
            id = R.id.cl_content;
            com.noober.background.view.BLConstraintLayout clContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.iv_back;
            android.widget.ImageView ivBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_download;
            android.widget.TextView tvDownload = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            android.widget.TextView tvEdit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_share;
            android.widget.TextView tvShare = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            // The three TextViews share one type, so their order in this call must match the
            // constructor's parameters exactly; a swap would still compile.
            return new DialogCloudVideoMenuBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, clContent, ivBack, tvDownload, tvEdit, tvShare);
        }
        // Reached only through a break, which leaves id set to the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
