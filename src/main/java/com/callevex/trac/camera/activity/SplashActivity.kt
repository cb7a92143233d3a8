/*
 * Splash screen that chooses between a first-run privacy consent flow and a normal start. When the
 * stored consent flag is false, it shows PrivacyAgreementDialog: disagreeing exits the app, and
 * agreeing runs every startup task, stores the flag and opens login marked as a first login.
 * Otherwise it runs only the basic startup tasks. If MainContainerActivity is already on the
 * activity stack it goes straight to the main route. If not, it plays two PAG animations and opens
 * main 500 ms after the bottom one ends. In every path the splash finishes itself only when the
 * target route reports arrival.
 */
package com.callevex.trac.camera.activity

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.extension.navigateWithCallback
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.databinding.ActivitySplashBinding
import com.callevex.trac.camera.dialog.PrivacyAgreementDialog
import com.callevex.trac.camera.manager.AppConfigManager
import com.callevex.trac.camera.manager.LoginNavigator
import com.callevex.trac.camera.startup.async.BuglyStarUp
import com.callevex.trac.camera.startup.async.DeviceIdStartup
import com.callevex.trac.camera.startup.async.DouYinStartup
import com.callevex.trac.camera.startup.async.PushStartUp
import com.callevex.trac.camera.startup.async.XunFeiVoiceStartUp
import api2.CameraApiService
import net.renladex.RetrofitManager
import com.callevex.common.http.base.BaseCommonRequest
import app.imageutil.ActivityStack
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import com.callevex.common.utils.Logger
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * 启动页
 */
@Route(path = "/splash/splash_activity")
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun initView() {

    }

    override fun needsImmersionBar(): Boolean {
        return false
    }

    override fun initData() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .init()
        val shownPrivacyFlag =
            SpUtils.getBoolean("agree_user_privacy_dialog_key")
        //没有弹出过隐私指责同意弹窗
        if (false == shownPrivacyFlag) {
            val privacyAgreementDialog = PrivacyAgreementDialog()
            privacyAgreementDialog.setButtonClickListener(object :
                PrivacyAgreementDialog.AgreementListener {
                override fun onDisagree() {
                    ActivityStack.getInstance()?.exitApp()
                }

                // The SDK initializers run only after agreement. The flag is then saved so later
                // launches take the else branch and skip the dialog.
                override fun onAgree() {
                    initStartupTasks(true)
                    SpUtils.saveValue("agree_user_privacy_dialog_key", true)
                    privacyAgreementDialog.dismiss()
                    navigateToNext(true)
                }
            })
            privacyAgreementDialog.show(supportFragmentManager)
        } else {
            initStartupTasks(false)
            // An existing main container means there is no need for the animations, so navigation
            // happens at once.
            if (isMainActivityRunning()) {
                //主页活动已经启动
                navigateToNext(false)
                return
            }
            //播放第一段动画
            val pagViewTop = mViewBinding.pageTop
            // Loading failures are only printed, so a missing or broken asset leaves the view
            // empty instead of crashing the splash.
            try {
                val pagFileTop = PAGFile.Load(assets, "pag/splash_hardware.pag")
                pagViewTop.composition = pagFileTop
                pagViewTop.play()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            //播放第二段动画
            val pagViewBottom = mViewBinding.pageBottom
            try {
                val pagFileBottom = PAGFile.Load(assets, "pag/splash_logo.pag")
                pagViewBottom.composition = pagFileBottom
                pagViewBottom.play()
                //监听动画播放结束
                pagViewBottom.addListener(object : PAGView.PAGViewListener {
                    override fun onAnimationCancel(view: PAGView?) {

                    }

                    override fun onAnimationEnd(view: PAGView?) {
                        // Using lifecycleScope cancels the 500 ms delayed navigation if the
                        // activity is destroyed first.
                        lifecycleScope.launch {
                            delay(500)
                            navigateToNext(false)
                        }
                    }

                    override fun onAnimationRepeat(view: PAGView?) {

                    }

                    override fun onAnimationStart(view: PAGView?) {

                    }

                    override fun onAnimationUpdate(view: PAGView?) {

                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


    }

    /**
     * 初始化Startup
     */
    private fun initStartupTasks(showDialogAgree: Boolean) {
        // Device id setup and the config request run on every call. The push, crash-report, voice
        // and DouYin initializers run only when showDialogAgree is true, which happens only on the
        // agreement path.
        DeviceIdStartup.initDeviceId()
        requestIdentityRoleData()
        if (showDialogAgree) {
            PushStartUp.initJPush(this)
            BuglyStarUp.initCrashReport(this)
            XunFeiVoiceStartUp.initXunFeiVoice(this)
            DouYinStartup.initDouYinSdk()
        }
    }

    private fun isMainActivityRunning(): Boolean {
        // Matches by simple class name string, so renaming MainContainerActivity silently makes
        // this check always return false.
        val mainActivityMap = ActivityStack.getInstance()?.getActivityMap()?.filter { entry ->
            (entry.value::class.java.simpleName == "MainContainerActivity")
        }
        return !mainActivityMap.isNullOrEmpty()

    }

    /**
     * firstEnter true opens login with the extra "is_first_login" = true; false opens
     * "/main/main_activity". Either way, onArrival finishes the splash only after the target has
     * been reached.
     */
    private fun navigateToNext(firstEnter: Boolean) {
        val navCallback = object : NavCallback() {
            override fun onArrival(postcard: Postcard?) {
                finish()
            }
        }
        if (firstEnter) {
            LoginNavigator.navigateToLoginWithCallback(
                this,
                navCallback,
                "is_first_login",
                true
            )
        } else {
            navigateWithCallback("/main/main_activity", this, navCallback)
        }
    }

    /**
     * 请求身份和角色数据
     */
    private fun requestIdentityRoleData() {
        // GlobalScope lets the request outlive this activity, which finishes as soon as navigation
        // arrives. It runs on the IO dispatcher, and any thrown exception is routed to
        // CoroutineErrorLogger instead of crashing the app.
        GlobalScope.launch(Dispatchers.IO + CoroutineErrorLogger()) {
            val service = RetrofitManager.createService(CameraApiService::class.java)
            val baseRequest = BaseCommonRequest()
            val response = service.getSysConfig(baseRequest)
            // A null data field leaves the previously saved app config untouched.
            response.data?.let { appConfigResult ->
                AppConfigManager.instance.saveAppConfigBean(appConfigResult)
            }
        }
    }


    /**
     * Registered under the CoroutineExceptionHandler key, so it becomes the launched coroutine's
     * exception handler. It only logs the message, and the failed request is not retried.
     */
    class CoroutineErrorLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.d("requestIdentityRoleData fail" + exception.localizedMessage)
        }
    }
}
