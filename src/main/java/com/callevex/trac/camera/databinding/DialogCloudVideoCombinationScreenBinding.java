/*
 * Binds a layout with eleven views found by id: a finish Button, a FrameLayout, a back ImageView,
 * three LinearLayouts, a RichText and four TextViews, under a ConstraintLayout root. inflate
 * creates the tree and passes it to bind, which checks every view in a fixed order and builds the
 * holder only when none is missing. The three LinearLayout and TextView pairs share name stems
 * (game, sort order, time), but pairing them to behaviour is left to the callers that use the
 * fields.
 */
package com.callevex.trac.camera.databinding;

import com.callevex.trac.camera.R;

@SuppressWarnings("all")
public final class DialogCloudVideoCombinationScreenBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The layout's top view, cast in bind; the other fields are all found beneath it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final android.widget.Button btnFinish;

    public final android.widget.FrameLayout flBottom;

    public final android.widget.ImageView ivBack;

    public final android.widget.LinearLayout llGameType;

    public final android.widget.LinearLayout llSortOrderType;

    public final android.widget.LinearLayout llTimeType;

    /**
     * Found and checked like the rest, but typed as the common module's RichText, so the layout
     * must declare that class for tv_all_reset.
     */
    public final com.callevex.common.view.RichText tvAllReset;

    public final android.widget.TextView tvGameType;

    public final android.widget.TextView tvSortOrderType;

    public final android.widget.TextView tvTimeType;

    public final android.widget.TextView tvTitle;

    private DialogCloudVideoCombinationScreenBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.Button btnFinish, android.widget.FrameLayout flBottom, android.widget.ImageView ivBack, android.widget.LinearLayout llGameType, android.widget.LinearLayout llSortOrderType, android.widget.LinearLayout llTimeType, com.callevex.common.view.RichText tvAllReset, android.widget.TextView tvGameType, android.widget.TextView tvSortOrderType, android.widget.TextView tvTimeType, android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.btnFinish = btnFinish;
        this.flBottom = flBottom;
        this.ivBack = ivBack;
        this.llGameType = llGameType;
        this.llSortOrderType = llSortOrderType;
        this.llTimeType = llTimeType;
        this.tvAllReset = tvAllReset;
        this.tvGameType = tvGameType;
        this.tvSortOrderType = tvSortOrderType;
        this.tvTimeType = tvTimeType;
        this.tvTitle = tvTitle;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching.
     */
    public static DialogCloudVideoCombinationScreenBinding inflate(android.view.LayoutInflater inflater) {
        return inflate( inflater,  null,  false);
    }

    public static DialogCloudVideoCombinationScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches to the parent directly, so bind always receives the layout
        // root. When attachToParent is true it is added to the parent right after, and a null
        // parent then throws.
        android.view.View root = inflater.inflate(R.layout.dialog_cloud_video_combination_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCloudVideoCombinationScreenBinding bind(android.view.View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // Eleven lookups in the listed order. For example, if ll_sort_order_type is missing,
        // btn_finish through ll_game_type succeed, id is set to R.id.ll_sort_order_type, and the
        // break skips every later lookup.
        missingId: {
            id = R.id.btn_finish;
            android.widget.Button btnFinish = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnFinish == null) {
                break missingId;
            }

            id = R.id.fl_bottom;
            android.widget.FrameLayout flBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.iv_back;
            android.widget.ImageView ivBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_game_type;
            android.widget.LinearLayout llGameType = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llGameType == null) {
                break missingId;
            }

            id = R.id.ll_sort_order_type;
            android.widget.LinearLayout llSortOrderType = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llSortOrderType == null) {
                break missingId;
            }

            id = R.id.ll_time_type;
            android.widget.LinearLayout llTimeType = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llTimeType == null) {
                break missingId;
            }

            id = R.id.tv_all_reset;
            com.callevex.common.view.RichText tvAllReset = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAllReset == null) {
                break missingId;
            }

            id = R.id.tv_game_type;
            android.widget.TextView tvGameType = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvGameType == null) {
                break missingId;
            }

            id = R.id.tv_sort_order_type;
            android.widget.TextView tvSortOrderType = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSortOrderType == null) {
                break missingId;
            }

            id = R.id.tv_time_type;
            android.widget.TextView tvTimeType = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTimeType == null) {
                break missingId;
            }

            id = R.id.tv_title;
            android.widget.TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Arguments are positional. tvGameType, tvSortOrderType, tvTimeType and tvTitle share
            // one type, so swapping any two would compile and silently misbind those fields.
            return new DialogCloudVideoCombinationScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnFinish, flBottom, ivBack, llGameType, llSortOrderType, llTimeType, tvAllReset, tvGameType, tvSortOrderType, tvTimeType, tvTitle);
        }
        // id still holds the resource whose lookup failed, and the full resource name is added to
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
