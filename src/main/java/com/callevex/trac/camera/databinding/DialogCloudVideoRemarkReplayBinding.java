/*
 * Binds a two-view layout, a close ImageView and a RecyclerView, under a ConstraintLayout root.
 * inflate builds the tree and bind checks both views before returning an immutable holder,
 * throwing on the first one missing.
 */
package com.callevex.trac.camera.databinding;

import com.callevex.trac.camera.R;

@SuppressWarnings("all")
public final class DialogCloudVideoRemarkReplayBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The cast root from bind. It is a ConstraintLayout, or bind fails with ClassCastException.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final android.widget.ImageView ivClose;

    public final androidx.recyclerview.widget.RecyclerView rvRemark;

    private DialogCloudVideoRemarkReplayBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView ivClose, androidx.recyclerview.widget.RecyclerView rvRemark) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvRemark = rvRemark;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogCloudVideoRemarkReplayBinding inflate(android.view.LayoutInflater inflater) {
        return inflate( inflater,  null,  false);
    }

    public static DialogCloudVideoRemarkReplayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly. addView runs only for attachToParent true, which then
        // needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.dialog_cloud_video_remark_replay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCloudVideoRemarkReplayBinding bind(android.view.View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // iv_close is checked first. If both views are missing, the message names iv_close and
        // rv_remark is never looked up.
        missingId: {
            id = R.id.iv_close;
            android.widget.ImageView ivClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rv_remark;
            androidx.recyclerview.widget.RecyclerView rvRemark = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rvRemark == null) {
                break missingId;
            }

            // Both views were found, so the fields are non-null.
            return new DialogCloudVideoRemarkReplayBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivClose, rvRemark);
        }
        // The full resource name from getResourceName goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
