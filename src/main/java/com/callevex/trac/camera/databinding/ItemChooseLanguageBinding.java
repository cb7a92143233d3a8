/*
 * Finds and keeps the image and title children of a language-choice row whose root is a
 * LinearLayout. Inflation goes through inflate, which calls bind. bind looks up each required
 * child by id in a fixed order and either returns a holder with all of them or throws, naming the
 * first id it could not find. The fields are final, so a holder is filled once and stays tied to
 * that view tree.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChooseLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivChoose;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ItemChooseLanguageBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivChoose, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivChoose = ivChoose;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and without attaching, leaving layout
        // params to whatever code adds the root later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_choose_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseLanguageBinding bind(@NonNull View rootView) {
        // id holds the first required child that could not be found
        int id;
        // A labelled block lets each failed lookup jump straight to the error path with id still
        // set to the lookup that failed.
        missingId: {
            id = R.id.iv_choose;
            AppCompatImageView ivChoose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivChoose == null) {
                break missingId;
            }

            // Reassigned before each lookup so the thrown message names this id if tv_title is
            // absent.
            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemChooseLanguageBinding((LinearLayout) rootView, ivChoose, tvTitle);
        }
        // Turns the numeric id into its resource name; for example, a missing title gives a
        // message ending in the package-qualified name of tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
