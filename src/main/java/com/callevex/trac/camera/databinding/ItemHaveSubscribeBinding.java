/*
 * Binds the item_have_subscribe layout, whose BLConstraintLayout root holds two BLTextView
 * buttons, a nested BLConstraintLayout, a LinearLayout and seven TextViews. inflate builds the
 * tree from the layout resource and passes it to bind. bind resolves all eleven children by id
 * before creating the object, and a missing child ends the call with an exception instead of a
 * partly filled binding. Every field is final and set once in the private constructor, so a
 * binding always reflects the tree it was bound to.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.callevex.trac.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHaveSubscribeBinding implements ViewBinding {
    public final BLTextView btnRenew;
    public final BLTextView btnUpgradePackage;
    public final BLConstraintLayout clTopOrganizeInfo;
    public final LinearLayout llGoLook;
    /**
     * Not looked up by id: it is the view passed to bind itself, cast to BLConstraintLayout, and
     * is what getRoot returns.
     */
    private final BLConstraintLayout rootView;
    public final TextView tvCloudStorage;
    public final TextView tvCloudStorageTitle;
    public final TextView tvLeftTime;
    public final TextView tvOpenLive;
    public final TextView tvServerDesc;
    public final TextView tvSubOrgName;
    public final TextView tvTermValidityTime;

    private ItemHaveSubscribeBinding(BLConstraintLayout rootView, BLTextView btnRenew, BLTextView btnUpgradePackage, BLConstraintLayout clTopOrganizeInfo, LinearLayout llGoLook, TextView tvCloudStorage, TextView tvCloudStorageTitle, TextView tvLeftTime, TextView tvOpenLive, TextView tvServerDesc, TextView tvSubOrgName, TextView tvTermValidityTime) {
        this.rootView = rootView;
        this.btnRenew = btnRenew;
        this.btnUpgradePackage = btnUpgradePackage;
        this.clTopOrganizeInfo = clTopOrganizeInfo;
        this.llGoLook = llGoLook;
        this.tvCloudStorage = tvCloudStorage;
        this.tvCloudStorageTitle = tvCloudStorageTitle;
        this.tvLeftTime = tvLeftTime;
        this.tvOpenLive = tvOpenLive;
        this.tvServerDesc = tvServerDesc;
        this.tvSubOrgName = tvSubOrgName;
        this.tvTermValidityTime = tvTermValidityTime;
    }

    /**
     * Looks up the eleven children in the same order as the constructor parameters; each lookup
     * runs only if every earlier one returned a view, so the first absent child stops the chain.
     */
    public static ItemHaveSubscribeBinding bind(View view) {
        // Tracks which id is being looked up; if btn_renew and btn_upgrade_package are found but
        // cl_top_organize_info is not, id equals R.id.cl_top_organize_info when control falls
        // through to the throw.
        int id = R.id.btn_renew;
        BLTextView bLTextView = (BLTextView) ViewBindings.findChildViewById(view, R.id.btn_renew);
        if (bLTextView != null) {
            id = R.id.btn_upgrade_package;
            BLTextView bLTextView2 = (BLTextView) ViewBindings.findChildViewById(view, R.id.btn_upgrade_package);
            if (bLTextView2 != null) {
                id = R.id.cl_top_organize_info;
                BLConstraintLayout bLConstraintLayout = (BLConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_top_organize_info);
                if (bLConstraintLayout != null) {
                    id = R.id.ll_go_look;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_go_look);
                    if (linearLayout != null) {
                        id = R.id.tv_cloud_storage;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cloud_storage);
                        if (textView != null) {
                            id = R.id.tv_cloud_storage_title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cloud_storage_title);
                            if (textView2 != null) {
                                id = R.id.tv_left_time;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_left_time);
                                if (textView3 != null) {
                                    id = R.id.tv_open_live;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_open_live);
                                    if (textView4 != null) {
                                        id = R.id.tv_server_desc;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_server_desc);
                                        if (textView5 != null) {
                                            id = R.id.tv_sub_org_name;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sub_org_name);
                                            if (textView6 != null) {
                                                id = R.id.tv_term_validity_time;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_term_validity_time);
                                                if (textView7 != null) {
                                                    // All eleven lookups succeeded; the root is cast
                                                    // without a check, so a layout whose top view is not
                                                    // a BLConstraintLayout fails here with
                                                    // ClassCastException.
                                                    return new ItemHaveSubscribeBinding((BLConstraintLayout) view, bLTextView, bLTextView2, bLConstraintLayout, linearLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The single failure exit for every branch; it converts id to its resource name so the
        // message identifies the missing view rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemHaveSubscribeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemHaveSubscribeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup lets the inflater derive layout parameters for the root, while false
        // defers attachment to the addView call below, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_have_subscribe, viewGroup, false);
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
