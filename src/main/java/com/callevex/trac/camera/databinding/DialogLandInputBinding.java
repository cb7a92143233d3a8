/*
 * Binds the views of the dialog_land_input layout, whose root is a ScrollView, to five typed
 * fields. Both inflate methods end in bind, which looks up each child by id, casts it and passes
 * it to the private constructor, or throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLandInputBinding implements ViewBinding {
    /**
     * Private root, exposed only through getRoot as a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatEditText etContent;

    @NonNull
    public final BLTextView tvCancel;

    @NonNull
    public final BLTextView tvSave;

    @NonNull
    public final AppCompatTextView tvTextSize;

    /**
     * Declared as a plain View, so bind stores whatever view carries view_line without a cast and
     * any view type satisfies it.
     */
    @NonNull
    public final View viewLine;

    /**
     * Only bind calls this, after every lookup has returned a view, so the fields are never null.
     */
    private DialogLandInputBinding(@NonNull ScrollView rootView, @NonNull AppCompatEditText etContent,
            @NonNull BLTextView tvCancel, @NonNull BLTextView tvSave, @NonNull AppCompatTextView tvTextSize,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
        this.tvTextSize = tvTextSize;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLandInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLandInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout's own root, which bind needs, rather than
        // the parent.
        View root = inflater.inflate(R.layout.dialog_land_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLandInputBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        missingId: {
            id = R.id.et_content;
            AppCompatEditText etContent = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            BLTextView tvCancel = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_save;
            BLTextView tvSave = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_text_size;
            AppCompatTextView tvTextSize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTextSize == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded.
            return new DialogLandInputBinding((ScrollView) rootView, etContent, tvCancel, tvSave, tvTextSize,
                    viewLine);
        }
        // Converts the id left by the failed lookup into its package:type/entry resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
