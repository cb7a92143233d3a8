/*
 * Sends users to the subscription web view, either directly or through a confirm dialog. Both
 * dialog methods build a NormalDisplayDialog with cancel on the left and confirm on the right.
 * Cancel only dismisses the dialog, while confirm opens the web view and then dismisses. The renew
 * dialog lets callers override its title, and the subscribe dialog takes its title as a string
 * resource id.
 */
package com.callevex.trac.camera.manager

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.dialog.NormalDisplayDialog

object OrgSubscriptionHelper {

    /**
     * Navigates to the same route as openSubscribeWebview.
     */
    fun openRenewWebview(subscription: OrgSubscription?){
        val router = RouteNavigator
        router.navigate("/webview/subscribe_webview_activity")
    }

    fun openSubscribeWebview(subscription: OrgSubscription? = null){
        val router = RouteNavigator
        router.navigate("/webview/subscribe_webview_activity")
    }

    fun showGuideRenewDialog(activity: FragmentActivity,
                             subscription: OrgSubscription? = null,
                             title: String? = null){
        // A null or empty title falls back to the default renew string, so calling
        // showGuideRenewDialog(activity) alone still shows a titled dialog.
        val topTitle =
            if(title.isNullOrEmpty()){
               activity.getString(R.string.subscription_guide_dialog_renew)
            }else{
                title
            }
        // builder() is called last to produce the dialog whose callbacks are attached below.
        val dialog = NormalDisplayDialog.Builder()
            .setTitle(topTitle)
            .setLeftContent(activity.getString(R.string.common_cancel))
            .setRightContent(activity.getString(R.string.common_ok))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder()
        dialog.setLeftCallback {
            dialog.dismiss()
        }
        dialog.setRightCallback {
            openRenewWebview(subscription)
            dialog.dismiss()
        }
        dialog.show(activity.supportFragmentManager)
    }

    fun showGuideSubscribeDialog(activity: FragmentActivity,
                                 subscription: OrgSubscription,
                                 titleRes: Int,
                                 onCancel: (() -> Unit)? = null){
        // The title resource id is resolved against the activity, so titleRes must be a valid
        // string id; the right button shows the acknowledge string instead of OK.
        val dialog = NormalDisplayDialog.Builder()
            .setTitle(activity.getString(titleRes))
            .setLeftContent(activity.getString(R.string.common_cancel))
            .setRightContent(activity.getString(R.string.subscription_guide_dialog_known))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder()
        dialog.setLeftCallback {
            dialog.dismiss()
        }
        // Confirm opens the subscribe web view with the given subscription before the dialog
        // closes.
        dialog.setRightCallback {
            openSubscribeWebview(subscription)
            dialog.dismiss()
        }
        dialog.show(activity.supportFragmentManager)
    }
}
