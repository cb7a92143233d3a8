/*
 * Binds a layout's root and seven views found by id: a Button, two layouts from the background
 * view library, a ConstraintLayout, an ImageView, a RecyclerView and a TextView. inflate produces
 * the view tree and passes its root to bind, which either returns a filled, immutable holder or
 * throws on the first missing view. Nothing here sets adapters or listeners; callers wire those
 * onto the public fields.
 */
package com.callevex.trac.camera.databinding;

import com.callevex.trac.camera.R;

@SuppressWarnings("all")
public final class DialogChooseVideoEventMultipleV2Binding implements androidx.viewbinding.ViewBinding {
    /**
     * The root is a ConstraintLayout obtained by casting what bind receives. clTitle below is a
     * separate ConstraintLayout found by id inside it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final android.widget.Button btnOk;

    public final com.noober.background.view.BLLinearLayout clContent;

    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

    public final com.noober.background.view.BLFrameLayout flBottom;

    public final android.widget.ImageView ivBack;

    public final androidx.recyclerview.widget.RecyclerView rvSport;

    public final android.widget.TextView tvTitle;

    private DialogChooseVideoEventMultipleV2Binding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.Button btnOk, com.noober.background.view.BLLinearLayout clContent, androidx.constraintlayout.widget.ConstraintLayout clTitle, com.noober.background.view.BLFrameLayout flBottom, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView rvSport, android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.clContent = clContent;
        this.clTitle = clTitle;
        this.flBottom = flBottom;
        this.ivBack = ivBack;
        this.rvSport = rvSport;
        this.tvTitle = tvTitle;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the root carries no container layout params.
     */
    public static DialogChooseVideoEventMultipleV2Binding inflate(android.view.LayoutInflater inflater) {
        return inflate( inflater,  null,  false);
    }

    public static DialogChooseVideoEventMultipleV2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView separately keeps the returned view equal to the
        // layout root in both cases. attachToParent true with a null parent fails in addView.
        android.view.View root = inflater.inflate(R.layout.dialog_choose_video_event_multiple_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogChooseVideoEventMultipleV2Binding bind(android.view.View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // findChildViewById is generic, so a view that exists with the right id but the wrong
        // class fails with ClassCastException at the assignment, not with the missing-id exception
        // below. If cl_content is absent, id holds R.id.cl_content when the break jumps here.
        missingId: {
            id = R.id.btn_ok;
            android.widget.Button btnOk = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.cl_content;
            com.noober.background.view.BLLinearLayout clContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.cl_title;
            androidx.constraintlayout.widget.ConstraintLayout clTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.fl_bottom;
            com.noober.background.view.BLFrameLayout flBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.iv_back;
            android.widget.ImageView ivBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_sport;
            androidx.recyclerview.widget.RecyclerView rvSport = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rvSport == null) {
                break missingId;
            }

            id = R.id.tv_title;
            android.widget.TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order. Types differ enough
            // here that a swap would mostly fail to compile.
            return new DialogChooseVideoEventMultipleV2Binding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnOk, clContent, clTitle, flBottom, ivBack, rvSport, tvTitle);
        }
        // Runs only after a break, with id still set to the view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
