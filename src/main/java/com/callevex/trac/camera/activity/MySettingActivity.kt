/*
 * Settings screen that shows the app version with a new-version badge, the cache size, the
 * language, a debug-only environment switch, a third-party login entry and logout. initView
 * attaches the click handlers, and initData fills in the title, cache size, saved language, badge
 * and logout visibility. Language, environment and logout changes each go through a
 * NormalDisplayDialog. The language and environment dialogs end in a restart. A sticky event
 * subscription keeps the version badge current.
 */
package com.callevex.trac.camera.activity

import androidx.lifecycle.lifecycleScope
import app.event.AppNewVersionEvent
import app.event.RefreshEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.AppInfoUtil
import com.callevex.common.utils.CacheUtil
import com.callevex.common.utils.LanguageUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.common.utils.SpUtils
import com.callevex.common.utils.ToastUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.ActiviyMySettingBinding
import com.callevex.trac.camera.dialog.ChooseLanguageDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.manager.ChannelChecker
import com.callevex.trac.camera.util.AppUtil
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.websocket.WebSocketManager
import app.config.AppConfig
import com.callevex.trac.camera.manager.UserManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode
import com.callevex.trac.camera.manager.CameraInfoManager

@Route(path = "/setting/my_setting_activity")
class MySettingActivity : BaseActivity<ActiviyMySettingBinding>() {

    /**
     * Stays null until initData loads the saved language type. After that it only changes when the
     * user picks a language different from the current one.
     */
    private var currentLanguageType: Int? = null

    override fun useEventBus(): Boolean {
        return true
    }

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun initView() {
        mViewBinding.settingAppVersion.setRightTitleAndArrow(AppInfoUtil.getVersionName())

        if (AppConfig.isDebug()) {
            mViewBinding.settingSwitchEnvironment.setVisibleIf(true)
            // Read once here, so the click listener keeps this value. Because of the == true
            // check, a null value shows the dev label.
            val isProdKey = SpUtils.get("is_prod_key", false)
            mViewBinding.settingSwitchEnvironment.setRightTitle(
                if (isProdKey == true) R.string.main_mine_switch_pro else R.string.main_mine_switch_dev
            )

            mViewBinding.settingSwitchEnvironment.setDebouncedClickListener {
                showSwitchEnvironmentDialog(isProdKey)
            }
        }

        // Shown only outside the Google channel, and only while a user is logged in.
        mViewBinding.settingThirdLogin.setVisibleIf(
            !ChannelChecker.isGoogleChannel() && UserManager.isLogin()
        )

        mViewBinding.settingThirdLogin.setDebouncedClickListener {
            navigateTo("/setting/account_login_setting_activity")
        }

        mViewBinding.settingAppLang.setRightTitleAndArrow(FormatUtils.getLanguageName(currentLanguageType), true)
        mViewBinding.settingAppLang.setDebouncedClickListener {
            ChooseLanguageDialog.newInstance(currentLanguageType).apply {
                setOnLanguageSelected {
                    // Picking the language already in use does nothing. For example, if the
                    // current type is 1, picking 1 is ignored, while picking 2 stores 2 and opens
                    // the restart dialog.
                    if (currentLanguageType == null || currentLanguageType != it) {
                        currentLanguageType = it
                        showLanguageRestartDialog(it)
                    }
                }
            }.show(supportFragmentManager)
        }


        mViewBinding.settingAppVersion.setDebouncedClickListener {
            EventBus.getDefault().post(RefreshEvent)
        }
        mViewBinding.btnLogout.setDebouncedClickListener {
            // While a camera socket is connected, the disconnect dialog is shown, and it closes
            // the socket before logging out. Otherwise the plain logout confirmation is shown.
            if (WebSocketManager.isConnect()) {
                showConnectCameraDisConnectDialog()
            } else {
                showLogOutDialog()
            }
        }

        mViewBinding.settingHelpFeedback.setDebouncedClickListener {
            RouteNavigator.navigate("/main/feedback_activity")
        }

        mViewBinding.settingPrivacyAgreement.setDebouncedClickListener {
            RouteNavigator.navigate("/agree/agree_server_activity")

        }
        mViewBinding.settingClearCache.setRightClickListener {
            // Clear the cache in the background, then report on the main thread
            lifecycleScope.launch(Dispatchers.IO) {
                CacheUtil.clearCache(this@MySettingActivity)
                withContext(Dispatchers.Main) {
                    ToastUtils.showShortToast(R.string.setting_clear_cache_success_toast)
                    // Recomputes the size after clearing, so the title shows the reduced cache.
                    updateCacheTitle()
                }
            }
        }

        mViewBinding.settingLive.setDebouncedClickListener {
            navigateTo("/setting/live_setting_activity")
        }
    }

    override fun initData() {
        getTitleView()?.setTitleRes(R.string.main_mine_setting)
        updateCacheTitle()
        currentLanguageType = LanguageUtil.getSavedLanguageType()
        refreshAppVersionItem()
        mViewBinding.btnLogout.setVisibleIf(UserManager.isLogin())
    }

    /**
     * Fills the placeholder string with the size reported by CacheUtil. It runs at startup and
     * again after each clear.
     */
    private fun updateCacheTitle() {
        mViewBinding.settingClearCache.setTitle(
            String.format(
                getString(R.string.main_mine_cache_placeholder),
                CacheUtil.getCacheSize(this)
            )
        )
    }

    private fun showConnectCameraDisConnectDialog() {
        val dialog = NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.main_mine_dialog_disconnect_title))
            .setContent(
                String.format(
                    getString(R.string.main_mine_dialog_disconnect_device_name),
                    CameraInfoManager.getDeviceInfo()?.name
                )
            )
            .setCloseIcon(true)
            .setLeftContent(getString(R.string.common_think))
            .setRightContent(getString(R.string.main_mine_dialog_disconnect_right_btn_title))
            .setGravity(1)
            .builder()
        dialog.setLeftCallback {
            dialog.dismiss()
        }
        // Confirming closes the WebSocket before logging out. Unlike the plain logout dialog, it
        // leaves this screen open.
        dialog.setRightCallback {
            dialog.dismiss()
            WebSocketManager.close()
            UserManager.logout()
        }
        dialog.show(supportFragmentManager)
    }

    private fun showLogOutDialog() {
        val dialog = NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.main_mine_exit_dialog_title))
            .setLeftContent(getString(R.string.main_mine_exit_dialog_left))
            .setRightContent(getString(R.string.main_mine_exit_dialog_right))
            .setCloseIcon(true)
            .setGravity(1)
            .builder()
        // In this dialog the left button confirms. It logs out and finishes the screen, while the
        // right button only dismisses.
        dialog.setLeftCallback {
            dialog.dismiss()
            UserManager.logout()
            finish()
        }
        dialog.setRightCallback {
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager)
    }

    fun refreshAppVersionItem() {
        // The == true check treats a null result as no new version.
        mViewBinding.settingAppVersion.setNewVisible(AppConfig.hasNewVersion() == true)
    }

    private fun showSwitchEnvironmentDialog(isProdKey: Boolean?) {
        val dialog = NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.dialog_switch_environment_title))
            .setLeftContent(getString(R.string.dialog_switch_ok))
            .setRightContent(getString(R.string.dialog_switch_no))
            .setCloseIcon(true)
            .setGravity(1)
            .builder()
        // Stores the opposite of the captured flag, logs out and restarts the app, so the new
        // environment takes effect from a fresh start. For example, true becomes false, and the
        // dev label shows after the restart.
        dialog.setLeftCallback {
            dialog.dismiss()
            SpUtils.put("is_prod_key", !isProdKey!!)
            UserManager.logout()
            AppUtil.restartApp(dialog.requireContext())
        }
        dialog.setRightCallback {
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager)

    }

    /**
     * The dialog cannot be cancelled, so the user can only leave it through the button, which
     * restarts the main activity.
     */
    private fun showLanguageRestartDialog(languageType: Int) {
        NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.switch_language_need_restart_app))
            .setRightContent(getString(R.string.common_i_know))
            .setCloseIcon(true)
            .setGravity(1)
            .setCancelable(false)
            .builder().apply {
                setRightCallback {
                    dismiss()
                    AppUtil.restartMainActivity(this@MySettingActivity,false)
                }
            }
            .show(supportFragmentManager)
        // The language is applied right after the dialog is shown, before the user taps it. The
        // row label then uses currentLanguageType, which the selection callback has already set to
        // languageType.
        LanguageUtil.changeLanguage(this, languageType,isNotifyMain = false)
        mViewBinding.settingAppLang.setRightTitleAndArrow(FormatUtils.getLanguageName(currentLanguageType), true)
    }

    /**
     * Being sticky, this also receives an AppNewVersionEvent that was posted before the screen
     * registered, and it refreshes the badge on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAppNewVersionEvent(event: AppNewVersionEvent) {
        refreshAppVersionItem()
    }
}
