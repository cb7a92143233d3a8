/*
 * Binds a layout with a content container from the background view library, a back ImageView and
 * four RichText views, all under a ConstraintLayout root. inflate creates the views and passes the
 * root to bind, which looks each one up by id in a fixed order and returns a holder only when all
 * six are present.
 */
package com.callevex.trac.camera.databinding;

import com.callevex.trac.camera.R;

@SuppressWarnings("all")
public final class DialogCloudVideoShareBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The top view of the layout, taken by cast in bind rather than by id.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final com.noober.background.view.BLConstraintLayout clContent;

    public final android.widget.ImageView ivBack;

    public final com.callevex.common.view.RichText tvCopyShare;

    public final com.callevex.common.view.RichText tvDouyin;

    public final com.callevex.common.view.RichText tvWechatCircle;

    public final com.callevex.common.view.RichText tvWechatShare;

    /**
     * The four RichText parameters share one type, so the order of arguments passed by bind is the
     * only thing tying each field to its id.
     */
    private DialogCloudVideoShareBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, com.noober.background.view.BLConstraintLayout clContent, android.widget.ImageView ivBack, com.callevex.common.view.RichText tvCopyShare, com.callevex.common.view.RichText tvDouyin, com.callevex.common.view.RichText tvWechatCircle, com.callevex.common.view.RichText tvWechatShare) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivBack = ivBack;
        this.tvCopyShare = tvCopyShare;
        this.tvDouyin = tvDouyin;
        this.tvWechatCircle = tvWechatCircle;
        this.tvWechatShare = tvWechatShare;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogCloudVideoShareBinding inflate(android.view.LayoutInflater inflater) {
        return inflate( inflater,  null,  false);
    }

    public static DialogCloudVideoShareBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind sees the layout root. Attaching, when asked, is done
        // with addView, which needs parent to be non-null.
        android.view.View root = inflater.inflate(R.layout.dialog_cloud_video_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCloudVideoShareBinding bind(android.view.View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // Six lookups run in order from cl_content to tv_wechat_share. For example, if only
        // tv_douyin is missing, the first three succeed, id is set to R.id.tv_douyin, and the last
        // two are skipped.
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

            id = R.id.tv_copy_share;
            com.callevex.common.view.RichText tvCopyShare = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCopyShare == null) {
                break missingId;
            }

            id = R.id.tv_douyin;
            com.callevex.common.view.RichText tvDouyin = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDouyin == null) {
                break missingId;
            }

            id = R.id.tv_wechat_circle;
            com.callevex.common.view.RichText tvWechatCircle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvWechatCircle == null) {
                break missingId;
            }

            id = R.id.tv_wechat_share;
            com.callevex.common.view.RichText tvWechatShare = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvWechatShare == null) {
                break missingId;
            }

            // All six lookups succeeded. The RichText arguments appear in the same order as their
            // lookups and their constructor parameters.
            return new DialogCloudVideoShareBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, clContent, ivBack, tvCopyShare, tvDouyin, tvWechatCircle, tvWechatShare);
        }
        // Only runs after a break, so id identifies the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
