/*
 * A LinearLayout panel of camera management rows (connect, bind list, network, OTA upgrade,
 * factory reset) that gates its actions and toggles its rows. Connect and bind clicks first check
 * UserManager for a current team or organization, then ask UserPowersManager about the
 * device-management subscription before starting a connection or navigating. The host feeds
 * version data in through updateCameraVersion and supplies onClickFormatter and
 * cameraVersionCallBack for the reset and missing-version cases. The view registers with EventBus
 * in init and again on attach if needed, and unregisters on detach; camera and subscription events
 * then show or hide rows.
 */
package com.callevex.trac.camera.view.mine

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.activity
import com.callevex.common.extension.inflater
import com.callevex.common.extension.navigate
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.RouteNavigator
import com.callevex.common.utils.ToastUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CameraNewVersionInfoBean
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.databinding.MineCameraOperateLayoutBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.manager.CameraConnectManager
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.websocket.WebSocketManager
import app.event.CameraConnectedEvent
import app.event.CameraEvent
import app.event.CameraRegisteredEvent
import app.event.FactoryResetResultEvent
import app.event.JumpToMainPageEvent
import app.event.SubscriptionChangeEvent
import kotlinx.coroutines.MainScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.callevex.trac.camera.manager.UserManager

class CameraOperateManagerView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * attachToRoot is true, so the inflated children are added directly into this LinearLayout;
     * this.context is used because the constructor parameter is nullable.
     */
    val binding = MineCameraOperateLayoutBinding.inflate(this.context.inflater, this, true)

    //如果外界有需要
    var onClickFormatter: (() -> Unit)? = null

    init {
        // In the layout editor preview, both EventBus registration and click wiring are skipped.
        if (!isInEditMode) {
            EventBus.getDefault().register(this)
            initBind()
        }
    }

    private fun initBind() {
        binding.cameraConnect.setDebouncedClickListener {

            // With no current team, a dialog is shown instead; its OK button posts
            // JumpToMainPageEvent(2) for another subscriber to handle.
            val currentTeam = UserManager.getCurrentTeam()
            if (currentTeam == null) {
                val activity = context.activity as? FragmentActivity
                if (activity != null) {
                    val dialog = NormalDisplayDialog.Builder()
                            .setTitle(context.getString(R.string.subscription_check_dialog_create_org_team))
                            .setLeftContent(context.getString(R.string.common_cancel))
                            .setRightContent(context.getString(R.string.common_ok))
                            .setCloseIcon(true)
                            .setGravity(1)
                            .builder()
                    dialog.setLeftCallback {
                        dialog.dismiss()
                    }
                    dialog.setRightCallback {
                        EventBus.getDefault().post(JumpToMainPageEvent(2))
                        dialog.dismiss()
                    }
                    dialog.show(activity.supportFragmentManager)
                }
                // Returning here means the subscription check is never reached without a team.
                return@setDebouncedClickListener
            }

            //先判断是否有订阅权益
            val subscription = OrgSubscription.DEVICE_MANAGE
            val activity = context.activity as? FragmentActivity
            // If the context does not resolve to a FragmentActivity, a new MainScope is used; this
            // view never cancels that scope.
            val scope = activity?.lifecycleScope ?: MainScope()
            // Default dialog and loading behaviour applies here, and only onNext is handled. The
            // connection starts only if the context itself is a FragmentActivity, which is a
            // stricter test than the context.activity lookup above.
            UserPowersManager.checkNewSubscribeStatus(subscription, uiScope = scope,
                onNext = {
                    val fragmentActivity = context as? FragmentActivity
                    if (fragmentActivity != null) {
                        CameraConnectManager.startConnectDevice(fragmentActivity)
                    }
                },

            )
        }
        binding.cameraBindView.setDebouncedClickListener {

            // Binding requires a current organization, unlike connecting, which requires a team.
            val currentOrganize = UserManager.getCurrentOrganize()
            if (currentOrganize == null) {
                val activity = context.activity as? FragmentActivity
                if (activity != null) {
                    val dialog = NormalDisplayDialog.Builder()
                        .setTitle(context.getString(R.string.subscription_check_dialog_create_org))
                        .setLeftContent(context.getString(R.string.common_cancel))
                        .setRightContent(context.getString(R.string.common_ok))
                        .setCloseIcon(true)
                        .setGravity(1)
                        .builder()
                    dialog.setLeftCallback {
                        dialog.dismiss()
                    }
                    dialog.setRightCallback {
                        // Confirming routes to the organization-creation screen through the
                        // dialog's navigate extension.
                        dialog.navigate("/create/create_organize_activity")
                        dialog.dismiss()
                    }
                    dialog.show(activity.supportFragmentManager)
                }
                return@setDebouncedClickListener
            }

            //先判断是否有订阅权益
            val subscription = OrgSubscription.DEVICE_MANAGE
            val activity = context.activity as? FragmentActivity
            val scope = activity?.lifecycleScope ?: MainScope()
            // autoDialog and autoLoading are off, so every outcome is handled here. Both a valid
            // subscription and an expired one open the bind list; only the no-subscription case
            // shows the guide dialog.
            UserPowersManager.checkNewSubscribeStatus(subscription, uiScope = scope,
                autoDialog = false,
                autoLoading = false,
                onNext = {
                    RouteNavigator.navigate("/camera/camera_bind_list_activity")
                },
                onExpire = {
                    RouteNavigator.navigate("/camera/camera_bind_list_activity")
                },
                onNoSubscribe = {
                    val guideActivity = context.activity as? FragmentActivity
                    if (guideActivity != null) {
                        // Shadows the outer subscription with the same value.
                        val subscription = OrgSubscription.DEVICE_MANAGE
                        OrgSubscriptionHelper.showGuideSubscribeDialog(
                            activity = guideActivity,
                            subscription = subscription,
                            titleRes = subscription.guideTitleRes
                        )
                    }
                }
            )
        }
        binding.cameraNetworkView.setDebouncedClickListener {
            RouteNavigator.navigate("/camera/camera_wifi_scan_activity")
        }

        binding.cameraOtaView.setDebouncedClickListener {
            // With cached version info, the OTA page opens with the bean and the current version
            // string. Otherwise the host is asked through cameraVersionCallBack, presumably to
            // fetch version data and call updateCameraVersion.
            if (versionInfo!=null) {
                // Copying the mutable property into a local allows the smart cast that the
                // property itself cannot get.
                val cameraNewVersionInfoBean = versionInfo
                if (cameraNewVersionInfoBean != null) {
                    RouteNavigator.navigate(
                        "/camera/camera_ota_upgrade_activity",
                        "camera_new_version_info_bean", cameraNewVersionInfoBean,
                        "string_key", currentOtaVersion
                    )
                }
            }else{
                cameraVersionCallBack?.invoke()
            }
        }
        binding.cameraRecoverFactoryView.setDebouncedClickListener {
            showRecoverFactoryDialog()
        }
    }

    private var versionInfo: CameraNewVersionInfoBean? = null
    private var currentOtaVersion: String? = null
    /**
     * Both fields are overwritten, so omitting currentVersion clears it. The red dot shows only
     * when hasNewVersion is true; a null bean hides it and sends later OTA clicks to
     * cameraVersionCallBack.
     */
    fun updateCameraVersion(cameraNewVersionInfoBean: CameraNewVersionInfoBean?, currentVersion: String?=null) {
        this.versionInfo = cameraNewVersionInfoBean
        this.currentOtaVersion = currentVersion
        binding.cameraOtaView.setRedDotVisible(cameraNewVersionInfoBean?.hasNewVersion==true)
    }

    //外界监听车机版本
    var cameraVersionCallBack:(()->Unit)? =null

    private fun showRecoverFactoryDialog(){
        // A hard cast: the context must itself be a FragmentActivity, or this throws
        // ClassCastException.
        val activity = context as FragmentActivity
        val dialog = NormalDisplayDialog.Builder()
                .setTitle(context.getString(R.string.main_mine_camera_recover_factory_dialog_title))
                .setContent(context.getString(R.string.main_mine_camera_recover_factory_dialog_content))
                .setLeftContent(context.getString(R.string.main_mine_camera_recover_factory_dialog_left_title))
                .setRightContent(context.getString(R.string.common_cancel))
                .setCloseIcon(true)
                .setLeftBtnCountTime(5)
                .setGravity(1)
                .builder()
        // In this dialog the left button is the reset confirmation and the right button cancels,
        // the reverse of the other dialogs here. The dialog is dismissed before the host callback
        // runs.
        dialog.setLeftCallback {
            dialog.dismiss()
            onClickFormatter?.invoke()
        }
        dialog.setRightCallback {
            dialog.dismiss()
        }
        dialog.show(activity.supportFragmentManager)
    }

    /**
     * The connect row is shown only while WebSocketManager reports no connection.
     */
    fun updateConnectVisibility() {
        val instance = WebSocketManager
        val connected = instance.isConnect()
        binding.cameraConnect.setVisibleIf(!connected)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(event: CameraEvent) {

        // Registered shows the network, OTA and reset rows, while Connected hides them; both cases
        // recompute the connect row. Other CameraEvent subtypes are ignored.
        when (event) {
            is CameraRegisteredEvent -> {
                binding.cameraNetworkView.setVisible()
                binding.cameraOtaView.setVisible()
                binding.cameraRecoverFactoryView.setVisible()
                updateConnectVisibility()
            }
            is CameraConnectedEvent -> {
                binding.cameraNetworkView.setGone()
                binding.cameraOtaView.setGone()
                binding.cameraRecoverFactoryView.setGone()
                updateConnectVisibility()
            }
            is FactoryResetResultEvent -> {
                // Only a successful reset produces a toast; a failed result is silently dropped
                // here.
                if (event.state) {
                    ToastUtils.showLongToast(R.string.main_mine_camera_recover_factory_success_toast)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // init has already registered, and EventBus throws on a duplicate registration, so the
        // check matters. It lets the view re-register after being detached and attached again.
        if (!isInEditMode && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering stops the bus from holding this view. Events posted while detached are
        // missed, so row visibility may stay stale until the next event.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPowerChangeEvent(event: SubscriptionChangeEvent) {
        // A subscription change only recomputes the connect row; the other rows keep their state.
        updateConnectVisibility()
    }

}
