/*
 * Binds the item_no_subscribe layout: a BLConstraintLayout root with a BLButton and three
 * TextViews. inflate builds the tree, and bind resolves the four children by id, returning a
 * binding only when all are present.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.noober.background.view.BLButton;
import com.noober.background.view.BLConstraintLayout;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNoSubscribeBinding implements ViewBinding {
    public final BLButton btnSubServer;
    private final BLConstraintLayout rootView;
    public final TextView tvSubOrgName;
    public final TextView tvSubState;
    public final TextView tvTermValidityTime;

    private ItemNoSubscribeBinding(BLConstraintLayout rootView, BLButton btnSubServer, TextView tvSubOrgName, TextView tvSubState, TextView tvTermValidityTime) {
        this.rootView = rootView;
        this.btnSubServer = btnSubServer;
        this.tvSubOrgName = tvSubOrgName;
        this.tvSubState = tvSubState;
        this.tvTermValidityTime = tvTermValidityTime;
    }

    /**
     * Lookups are nested, so each runs only when the previous one found its view; the order is
     * btn_sub_server, tv_sub_org_name, tv_sub_state, tv_term_validity_time.
     */
    public static ItemNoSubscribeBinding bind(View view) {
        // id always names the lookup in progress; with the button and tv_sub_org_name found but
        // tv_sub_state missing, the throw reports tv_sub_state.
        int id = R.id.btn_sub_server;
        BLButton bLButton = (BLButton) ViewBindings.findChildViewById(view, R.id.btn_sub_server);
        if (bLButton != null) {
            id = R.id.tv_sub_org_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sub_org_name);
            if (textView != null) {
                id = R.id.tv_sub_state;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sub_state);
                if (textView2 != null) {
                    id = R.id.tv_term_validity_time;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_term_validity_time);
                    if (textView3 != null) {
                        // The root is the bound view itself, cast to BLConstraintLayout; it is not
                        // searched for by id.
                        return new ItemNoSubscribeBinding((BLConstraintLayout) view, bLButton, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemNoSubscribeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemNoSubscribeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // false keeps the inflater from attaching; viewGroup, when given, only shapes the root's
        // layout parameters until addView attaches it.
        View inflate = layoutInflater.inflate(R.layout.item_no_subscribe, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public BLConstraintLayout getRoot() {
        return this.rootView;
    }
}
