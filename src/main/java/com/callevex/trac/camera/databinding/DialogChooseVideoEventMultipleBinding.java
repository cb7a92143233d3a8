/*
 * Holds typed references to the views of the dialog_choose_video_event_multiple layout: a Button,
 * a title ConstraintLayout with back ImageView and title TextView, a BLLinearLayout, a
 * BLFrameLayout and a MaxLimitRecyclerView. Both inflate overloads build the view tree and hand it
 * to bind. bind looks up every required child by id and either returns a fully populated instance
 * or throws naming the first absent one. All fields are final and set once in the private
 * constructor, so callers read the public fields without null checks.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.callevex.common.view.MaxLimitRecyclerView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogChooseVideoEventMultipleBinding implements ViewBinding {
    public final Button btnOk;
    public final BLLinearLayout clContent;
    public final ConstraintLayout clTitle;
    public final BLFrameLayout flBottom;
    public final ImageView ivBack;
    private final ConstraintLayout rootView;
    public final MaxLimitRecyclerView rvSport;
    public final TextView tvTitle;

    private DialogChooseVideoEventMultipleBinding(ConstraintLayout rootView, Button btnOk, BLLinearLayout clContent, ConstraintLayout clTitle, BLFrameLayout flBottom, ImageView ivBack, MaxLimitRecyclerView rvSport, TextView tvTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.clContent = clContent;
        this.clTitle = clTitle;
        this.flBottom = flBottom;
        this.ivBack = ivBack;
        this.rvSport = rvSport;
        this.tvTitle = tvTitle;
    }

    /**
     * Checks the children one at a time in a fixed order, nesting each next lookup inside the
     * previous null check, so the constructor runs only when all seven were found.
     */
    public static DialogChooseVideoEventMultipleBinding bind(View view) {
        // id is reassigned before each lookup, so when a check fails it still holds the id of the
        // view that was not found; for example, with btn_ok present but cl_content absent, the
        // exception names cl_content.
        int id = R.id.btn_ok;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_ok);
        if (button != null) {
            id = R.id.cl_content;
            BLLinearLayout bLLinearLayout = (BLLinearLayout) ViewBindings.findChildViewById(view, R.id.cl_content);
            if (bLLinearLayout != null) {
                id = R.id.cl_title;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_title);
                if (constraintLayout != null) {
                    id = R.id.fl_bottom;
                    BLFrameLayout bLFrameLayout = (BLFrameLayout) ViewBindings.findChildViewById(view, R.id.fl_bottom);
                    if (bLFrameLayout != null) {
                        id = R.id.iv_back;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                        if (imageView != null) {
                            id = R.id.rv_sport;
                            MaxLimitRecyclerView maxLimitRecyclerView = (MaxLimitRecyclerView) ViewBindings.findChildViewById(view, R.id.rv_sport);
                            if (maxLimitRecyclerView != null) {
                                id = R.id.tv_title;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                if (textView != null) {
                                    return new DialogChooseVideoEventMultipleBinding((ConstraintLayout) view, button, bLLinearLayout, constraintLayout, bLFrameLayout, imageView, maxLimitRecyclerView, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check; getResourceName turns the numeric id back into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DialogChooseVideoEventMultipleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogChooseVideoEventMultipleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching, so viewGroup only supplies
        // layout parameters, then adds the view explicitly; a true flag therefore needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.dialog_choose_video_event_multiple, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
