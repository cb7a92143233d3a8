/*
 * Binds the double horizontal team chart layout: a LinearLayout root holding a BLImageView switch
 * and two included team views, home and away, each wrapped in its own ViewMatchChartTeamBinding.
 * inflate creates a detached tree, optionally adds it to parent, then calls bind. bind finds
 * iv_switch, then the away include, then the home include, and binds each include as soon as it is
 * found.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.callevex.trac.camera.R;

public final class ViewMatchChartDoubleHorizontalTeamBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BLImageView ivSwitch;

    /**
     * viewAway and viewHome are separate instances of the same binding type, built from the views
     * under view_away and view_home.
     */
    @NonNull
    public final ViewMatchChartTeamBinding viewAway;

    @NonNull
    public final ViewMatchChartTeamBinding viewHome;

    private ViewMatchChartDoubleHorizontalTeamBinding(
            @NonNull LinearLayout rootView, @NonNull BLImageView ivSwitch,
            @NonNull ViewMatchChartTeamBinding viewAway,
            @NonNull ViewMatchChartTeamBinding viewHome) {
        this.rootView = rootView;
        this.ivSwitch = ivSwitch;
        this.viewAway = viewAway;
        this.viewHome = viewHome;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMatchChartDoubleHorizontalTeamBinding inflate(
            @NonNull LayoutInflater inflater) {return inflate(inflater, null, false);}

    @NonNull
    public static ViewMatchChartDoubleHorizontalTeamBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach set to false so that parent only supplies layout params; attachment
        // happens through addView below, and only when requested.
        View root = inflater.inflate(R.layout.view_match_chart_double_horizontal_team, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMatchChartDoubleHorizontalTeamBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_switch;
            BLImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitch == null) {
                break missingId;
            }

            id = R.id.view_away;
            View viewAway = ViewBindings.findChildViewById(rootView, id);
            if (viewAway == null) {
                break missingId;
            }
            // The nested bind runs before view_home is looked up, so a fault inside the away
            // include is reported even when view_home is also missing.
            ViewMatchChartTeamBinding binding_viewAway = ViewMatchChartTeamBinding.bind(viewAway);

            id = R.id.view_home;
            View viewHome = ViewBindings.findChildViewById(rootView, id);
            if (viewHome == null) {
                break missingId;
            }
            ViewMatchChartTeamBinding binding_viewHome = ViewMatchChartTeamBinding.bind(viewHome);

            // Away is passed before home to match the constructor; both have the same type, so
            // swapping them would compile and silently exchange the two fields.
            return new ViewMatchChartDoubleHorizontalTeamBinding((LinearLayout) rootView, ivSwitch,
                    binding_viewAway, binding_viewHome);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
