/*
 * Wraps a view tree inflated from R.layout.fragment_mine and exposes twenty-one public, final,
 * typed view references, one of which is the root itself. Both inflate overloads end in bind, and
 * callers holding an existing tree can call bind directly. bind looks up each required child by
 * ID, stops with an exception at the first one that is absent, and otherwise passes every
 * reference to the private constructor. bind is the only place lookups happen, so a built binding
 * does no further searching and keeps no state beyond its fields.
 */
package com.callevex.trac.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.callevex.common.view.RichText;
import com.callevex.trac.camera.R;
import com.callevex.trac.camera.view.MySwipeRefreshLayout;
import com.callevex.trac.camera.view.mine.CameraConfigInfoView;
import com.callevex.trac.camera.view.mine.CameraOperateManagerView;
import com.callevex.trac.camera.view.mine.MySettingMenuView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private; every field is final and set
 * exactly once there.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * Holds the same object as refreshLayout, because bind passes the cast root for both
     * constructor arguments, so getRoot() and refreshLayout return one view.
     */
    @NonNull
    private final MySwipeRefreshLayout rootView;

    @NonNull
    public final CameraConfigInfoView cameraConfigInfoView;

    @NonNull
    public final CameraOperateManagerView cameraOperateManagerView;

    @NonNull
    public final BLConstraintLayout clOrderServerRoot;

    @NonNull
    public final ConstraintLayout clTopTitle;

    @NonNull
    public final ConstraintLayout clUserinfoRoot;

    @NonNull
    public final RichText ivMessage;

    @NonNull
    public final RichText ivMyOrder;

    @NonNull
    public final ImageView ivNewMessage;

    @NonNull
    public final CircleImageView ivTopUserAvatar;

    @NonNull
    public final CircleImageView ivUserAvatar;

    @NonNull
    public final ImageView ivUserRight;

    @NonNull
    public final ConstraintLayout llUserInfo;

    /**
     * Not found by ID; bind fills it with the root view cast to MySwipeRefreshLayout, so it is
     * identical to rootView rather than a separate child.
     */
    @NonNull
    public final MySwipeRefreshLayout refreshLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MySettingMenuView settingMenuView;

    @NonNull
    public final TextView tvKnowOrderServer;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvNoOrderServerTitle;

    @NonNull
    public final TextView tvTopNickName;

    @NonNull
    public final View viewLine;

    /**
     * Stores the references as given without checking them. bind has already rejected every null,
     * which is why this constructor stays private and is reached from nowhere else.
     */
    private FragmentMineBinding(
            @NonNull MySwipeRefreshLayout rootView,
            @NonNull CameraConfigInfoView cameraConfigInfoView,
            @NonNull CameraOperateManagerView cameraOperateManagerView,
            @NonNull BLConstraintLayout clOrderServerRoot,
            @NonNull ConstraintLayout clTopTitle,
            @NonNull ConstraintLayout clUserinfoRoot,
            @NonNull RichText ivMessage,
            @NonNull RichText ivMyOrder,
            @NonNull ImageView ivNewMessage,
            @NonNull CircleImageView ivTopUserAvatar,
            @NonNull CircleImageView ivUserAvatar,
            @NonNull ImageView ivUserRight,
            @NonNull ConstraintLayout llUserInfo,
            @NonNull MySwipeRefreshLayout refreshLayout,
            @NonNull NestedScrollView scrollView,
            @NonNull MySettingMenuView settingMenuView,
            @NonNull TextView tvKnowOrderServer,
            @NonNull TextView tvMobile,
            @NonNull TextView tvNickName,
            @NonNull TextView tvNoOrderServerTitle,
            @NonNull TextView tvTopNickName,
            @NonNull View viewLine
    ) {
        this.rootView = rootView;
        this.cameraConfigInfoView = cameraConfigInfoView;
        this.cameraOperateManagerView = cameraOperateManagerView;
        this.clOrderServerRoot = clOrderServerRoot;
        this.clTopTitle = clTopTitle;
        this.clUserinfoRoot = clUserinfoRoot;
        this.ivMessage = ivMessage;
        this.ivMyOrder = ivMyOrder;
        this.ivNewMessage = ivNewMessage;
        this.ivTopUserAvatar = ivTopUserAvatar;
        this.ivUserAvatar = ivUserAvatar;
        this.ivUserRight = ivUserRight;
        this.llUserInfo = llUserInfo;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.settingMenuView = settingMenuView;
        this.tvKnowOrderServer = tvKnowOrderServer;
        this.tvMobile = tvMobile;
        this.tvNickName = tvNickName;
        this.tvNoOrderServerTitle = tvNoOrderServerTitle;
        this.tvTopNickName = tvTopNickName;
        this.viewLine = viewLine;
    }

    /**
     * The return type is narrowed from View to MySwipeRefreshLayout, so callers can use that
     * class's methods on the root without casting.
     */
    @Override
    @NonNull
    public MySwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so LayoutInflater ignores the layout params declared on the XML root
     * until the view is later added to some container.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, so the parent only supplies layout
     * params during inflation. The root is then added by hand, which keeps the value passed to
     * bind equal to the inflated view rather than the parent. A true attachToParent needs a
     * non-null parent, since parent.addView is called on it.
     */
    @NonNull
    public static FragmentMineBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        @NonNull View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required child is missing the exception is thrown with
        // the tree already attached to parent.
        return bind(root);
    }

    /**
     * Checks the required children in a fixed order and throws NullPointerException for the first
     * absent one, naming it through getResourceName as a package:type/entry string. Later IDs go
     * unreported: if both iv_message and tv_mobile were absent, the message would name only
     * iv_message, because it is checked first. ViewBindings.findChildViewById searches below
     * rootView, not rootView itself, which is why the root is handled by a cast instead.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        @Nullable CameraConfigInfoView cameraConfigInfoView =
                ViewBindings.findChildViewById(rootView, R.id.camera_config_info_view);
        if (cameraConfigInfoView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.camera_config_info_view)
            );
        }

        @Nullable CameraOperateManagerView cameraOperateManagerView =
                ViewBindings.findChildViewById(rootView, R.id.camera_operate_manager_view);
        if (cameraOperateManagerView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.camera_operate_manager_view)
            );
        }

        @Nullable BLConstraintLayout clOrderServerRoot =
                ViewBindings.findChildViewById(rootView, R.id.cl_order_server_root);
        if (clOrderServerRoot == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_order_server_root)
            );
        }

        @Nullable ConstraintLayout clTopTitle =
                ViewBindings.findChildViewById(rootView, R.id.cl_top_title);
        if (clTopTitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_top_title)
            );
        }

        @Nullable ConstraintLayout clUserinfoRoot =
                ViewBindings.findChildViewById(rootView, R.id.cl_userinfo_root);
        if (clUserinfoRoot == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_userinfo_root)
            );
        }

        @Nullable RichText ivMessage =
                ViewBindings.findChildViewById(rootView, R.id.iv_message);
        if (ivMessage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_message)
            );
        }

        @Nullable RichText ivMyOrder =
                ViewBindings.findChildViewById(rootView, R.id.iv_my_order);
        if (ivMyOrder == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_my_order)
            );
        }

        @Nullable ImageView ivNewMessage =
                ViewBindings.findChildViewById(rootView, R.id.iv_new_message);
        if (ivNewMessage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_new_message)
            );
        }

        @Nullable CircleImageView ivTopUserAvatar =
                ViewBindings.findChildViewById(rootView, R.id.iv_top_user_avatar);
        if (ivTopUserAvatar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_top_user_avatar)
            );
        }

        @Nullable CircleImageView ivUserAvatar =
                ViewBindings.findChildViewById(rootView, R.id.iv_user_avatar);
        if (ivUserAvatar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_user_avatar)
            );
        }

        @Nullable ImageView ivUserRight =
                ViewBindings.findChildViewById(rootView, R.id.iv_user_right);
        if (ivUserRight == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_user_right)
            );
        }

        @Nullable ConstraintLayout llUserInfo =
                ViewBindings.findChildViewById(rootView, R.id.ll_user_info);
        if (llUserInfo == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_user_info)
            );
        }

        // The root is used directly rather than looked up. If the root is not a
        // MySwipeRefreshLayout, this cast throws ClassCastException after the twelve earlier
        // lookups have passed and before the remaining ones run.
        @NonNull MySwipeRefreshLayout refreshLayout = (MySwipeRefreshLayout) rootView;

        @Nullable NestedScrollView scrollView =
                ViewBindings.findChildViewById(rootView, R.id.scroll_view);
        if (scrollView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scroll_view)
            );
        }

        @Nullable MySettingMenuView settingMenuView =
                ViewBindings.findChildViewById(rootView, R.id.setting_menu_view);
        if (settingMenuView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.setting_menu_view)
            );
        }

        @Nullable TextView tvKnowOrderServer =
                ViewBindings.findChildViewById(rootView, R.id.tv_know_order_server);
        if (tvKnowOrderServer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_know_order_server)
            );
        }

        @Nullable TextView tvMobile =
                ViewBindings.findChildViewById(rootView, R.id.tv_mobile);
        if (tvMobile == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_mobile)
            );
        }

        @Nullable TextView tvNickName =
                ViewBindings.findChildViewById(rootView, R.id.tv_nick_name);
        if (tvNickName == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_nick_name)
            );
        }

        @Nullable TextView tvNoOrderServerTitle =
                ViewBindings.findChildViewById(rootView, R.id.tv_no_order_server_title);
        if (tvNoOrderServerTitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_no_order_server_title)
            );
        }

        @Nullable TextView tvTopNickName =
                ViewBindings.findChildViewById(rootView, R.id.tv_top_nick_name);
        if (tvTopNickName == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_top_nick_name)
            );
        }

        @Nullable View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
        if (viewLine == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_line)
            );
        }

        // refreshLayout appears twice, first as the root argument and again for the public field,
        // which is what makes rootView and refreshLayout the same object.
        return new FragmentMineBinding(
                refreshLayout,
                cameraConfigInfoView,
                cameraOperateManagerView,
                clOrderServerRoot,
                clTopTitle,
                clUserinfoRoot,
                ivMessage,
                ivMyOrder,
                ivNewMessage,
                ivTopUserAvatar,
                ivUserAvatar,
                ivUserRight,
                llUserInfo,
                refreshLayout,
                scrollView,
                settingMenuView,
                tvKnowOrderServer,
                tvMobile,
                tvNickName,
                tvNoOrderServerTitle,
                tvTopNickName,
                viewLine
        );
    }
}
