/*
 * Binds a small list layout: a content container from the background view library, a back
 * ImageView, a RecyclerView and a title TextView, all found by id under a ConstraintLayout root.
 * inflate builds the tree and defers to bind, which returns a holder only when all four views are
 * present.
 */
package com.callevex.trac.camera.databinding;

import com.callevex.trac.camera.R;

@SuppressWarnings("all")
public final class DialogChooseYearBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Never null: bind casts the view it is given and stores it here.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final com.noober.background.view.BLConstraintLayout clContent;

    public final android.widget.ImageView ivBack;

    public final androidx.recyclerview.widget.RecyclerView rvChooseList;

    public final android.widget.TextView tvTitle;

    private DialogChooseYearBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, com.noober.background.view.BLConstraintLayout clContent, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView rvChooseList, android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivBack = ivBack;
        this.rvChooseList = rvChooseList;
        this.tvTitle = tvTitle;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogChooseYearBinding inflate(android.view.LayoutInflater inflater) {
        return inflate( inflater,  null,  false);
    }

    public static DialogChooseYearBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params during inflation; attaching happens
        // afterwards through addView, and only when attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.dialog_choose_year, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogChooseYearBinding bind(android.view.View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // Lookups run in the order cl_content, iv_back, rv_choose_list, tv_title, and the first
        // null wins. If both iv_back and tv_title are missing, only iv_back is reported.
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

            id = R.id.rv_choose_list;
            androidx.recyclerview.widget.RecyclerView rvChooseList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rvChooseList == null) {
                break missingId;
            }

            id = R.id.tv_title;
            android.widget.TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All four lookups succeeded at this point.
            return new DialogChooseYearBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, clContent, ivBack, rvChooseList, tvTitle);
        }
        // The exception type is NullPointerException, so callers catching it cannot tell a missing
        // view from other null errors except by the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
