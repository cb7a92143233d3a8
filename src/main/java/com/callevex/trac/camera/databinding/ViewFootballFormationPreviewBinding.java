/*
 * Binds the formation preview layout, inflated straight into a caller's parent, to its single
 * background image view. inflate attaches the layout to parent and binds parent, so getRoot()
 * returns the caller's view. bind throws naming iv_bg if that image is absent.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevex.trac.camera.R;

public final class ViewFootballFormationPreviewBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView ivBg;

    private ViewFootballFormationPreviewBinding(
            @NonNull View rootView, @NonNull AppCompatImageView ivBg) {
        this.rootView = rootView;
        this.ivBg = ivBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFootballFormationPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // This explicit check is needed because @NonNull is not enforced at runtime; a null parent
        // stops here before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_football_formation_preview, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewFootballFormationPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_bg;
            AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            // With only one required view, the labeled block exits either here or with id set to
            // iv_bg.
            return new ViewFootballFormationPreviewBinding(rootView, ivBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
