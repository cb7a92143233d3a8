/*
 * Wraps the simple live team record layout, whose root is a LinearLayout, without binding any
 * child views. Both inflate overloads inflate the layout and call bind, which only checks for null
 * and casts the root.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.callevex.trac.camera.R;

public final class ViewLiveTeamRecordSimpleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ViewLiveTeamRecordSimpleBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveTeamRecordSimpleBinding inflate(
            @NonNull LayoutInflater inflater) {return inflate(inflater, null, false);}

    @NonNull
    public static ViewLiveTeamRecordSimpleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.view_live_team_record_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveTeamRecordSimpleBinding bind(@NonNull View rootView) {
        // With no child lookups, this test is the only check; a root that is not a LinearLayout
        // fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewLiveTeamRecordSimpleBinding((LinearLayout) rootView);
    }
}
