/*
 * Base screen that builds its content from the view binding class named as the subclass's first
 * generic type argument, found and inflated by reflection. The binding either sits inside a shared
 * layout with a title bar and a state-switching content area, or becomes the whole content view.
 * In onCreate it fixes bundle class loaders, optionally registers with EventBus and builds the
 * binding. It then runs initData and initView at once if all SDK init is done, or later through
 * onAllSdkInitComplete. The displayed language is checked against the app language on each
 * getResources call, on configuration changes and, in landscape, on orientation events.
 */
package com.callevex.common.base.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.callevex.common.base.dialog.ActivityCallback
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.R
import com.callevex.common.extension.inflater
import com.callevex.common.extension.isLandscape
import com.callevex.common.extension.showToastMessage
import com.callevex.common.extension.showTypedToastMessage
import com.callevex.common.extension.showTypedToastResource
import com.callevex.common.startup.AppStartupProviderConfig
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.KeyboardUtils
import com.callevex.common.view.NormalTitleView
import com.callevex.trac.camera.databinding.CommonActivityBinding
import com.callevex.common.base.dialog.LoadingDialog
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType
import com.callevex.common.utils.ActivityUtil
import com.callevex.common.utils.LocaleConfigUtil
import com.callevex.common.utils.Logger
import app.fragments.SavedStateBundleFixer
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), AppStartupProviderConfig.SdkInitStateListener,
    ActivityCallback {

    /**
     * Only when the configuration's language differs from the app language does it log and push
     * the app language into the base context; since getResources calls this, the check runs on
     * every resource lookup.
     */
    private fun switchLanguage(res: Resources) {
        if (LocaleConfigUtil.getConfigLanguage(res.configuration) != ActivityUtil.getAppLanguage(this)) {
            Logger.info("switchLanguage current ${this.javaClass.simpleName} ${res.configuration.locales} ")
            LocaleConfigUtil.updateLanguage(baseContext, res.configuration, ActivityUtil.getAppLanguage(baseContext))
        }
    }

    /**
     * Set by initBinding and cleared in onDestroy; stays null if reflection in initBinding failed.
     */
    protected var viewBinding: VB? = null
    /**
     * Only set when isTitleBarEnabled is true; otherwise it stays null and the content-state
     * helpers below do nothing.
     */
    var activityBinding: CommonActivityBinding? = null
    /**
     * The getter builds the bar through createImmersionBar on first read and returns the same
     * instance afterwards.
     */
    var immersionBar: ImmersionBar? = null
        get() {
            if (field == null) {
                field = createImmersionBar()
            }

            return field
        }
    /**
     * Created on the first showLoading and reused for later calls.
     */
    private var loadingDialog: LoadingDialog? = null
    var orientationListener: OrientationEventListener? = null
    /**
     * Called at the end of onCreate; in portrait nothing is created and orientationListener stays
     * null.
     */
    private fun registerOrientationListener() {

        if (this.isLandscape()) {

            orientationListener = object : OrientationEventListener(this) {
                // Every sensor orientation event reruns the language check against the current
                // resources.
                override fun onOrientationChanged(orientation: Int) {

                    // 处理方向改变的逻辑
                    this@BaseActivity.switchLanguage(this@BaseActivity.resources)

                }
            }
            orientationListener?.enable()
        }
    }

    /**
     * Read in both onCreate and onDestroy to register and unregister, so an override should return
     * the same value for the activity's whole life.
     */
    protected open fun useEventBus(): Boolean {
        return false
    }

    override fun showLoading(cancelable: Boolean) {

        if (this.loadingDialog == null) {
            this.loadingDialog = LoadingDialog()
        }
        // The cancelable flag is applied on every call, so a reused dialog takes the latest value
        // before showing.
        loadingDialog?.updateCancelable(cancelable)
        loadingDialog?.showDialog(supportFragmentManager)


    }

    /**
     * Reads only the direct superclass, e.g. for Foo : BaseActivity<FooBinding>, argument 0 is
     * FooBinding; for BaseViewModelActivity<VB, M, State> subclasses argument 0 is still VB.
     */
    protected open fun initBinding() {

        try {


            val superClass = this.javaClass.genericSuperclass
            val type = (superClass as ParameterizedType).actualTypeArguments[0]


            val clazz = type as Class<*>

            // Title-bar path: the shared layout is inflated first so its commonContent can be the
            // parent for the subclass binding.
            if (isTitleBarEnabled()) {
                this.activityBinding = CommonActivityBinding.inflate(inflater)

                // 通过反射调用 VB 的 inflate 方法，内容添加到 commonContent 中
                val method =
                    clazz.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.javaPrimitiveType
                    )


                // inflate is static, so the receiver is null; attachToParent true adds the
                // binding's views into commonContent.
                @Suppress("UNCHECKED_CAST")
                this.viewBinding = method.invoke(
                    null,
                    this.layoutInflater,
                    this.activityBinding?.commonContent,
                    true
                ) as VB
                // The shared root, not the subclass binding root, becomes the content view here.
                this.setContentView(this.activityBinding?.root)
                // Clicks reported by commonContent are passed on with their status to
                // onContentClick.
                activityBinding?.commonContent?.setClickListener { status, v ->
                    onContentClick(status, v)
                }


            } else {
                // Without a title bar the one-argument inflate is used and its root becomes the
                // whole content view.
                val method = clazz.getMethod("inflate", LayoutInflater::class.java)


                @Suppress("UNCHECKED_CAST")
                this.viewBinding = method.invoke(null, this.layoutInflater) as VB
                this.setContentView(this.requireBinding().root)
            }

            if (needsImmersionBar()) {
                // Reading immersionBar here creates it through createImmersionBar on first use.
                immersionBar?.init()

                if (isTitleBarEnabled()) {
                    // Hands the title view to ImmersionBar so it is laid out with the status bar
                    // in mind.
                    ImmersionBar.setTitleBar(this, activityBinding?.titleView)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()


            e.printStackTrace()
            Logger.error("BaseActivity initBinding failed in ${this.javaClass.name}: $e")
        }

    }


    /**
     * Throws IllegalStateException when called before initBinding, after a failed initBinding or
     * after onDestroy.
     */
    protected fun requireBinding(): VB {
        return checkNotNull(this.viewBinding)
    }

    protected val mViewBinding: VB get() = requireBinding()


    /**
     * Decides which inflate path initBinding takes and whether the state helpers have a layout to
     * act on.
     */
    abstract fun isTitleBarEnabled(): Boolean

    open fun createImmersionBar(): ImmersionBar {
        return ImmersionBar.with(this)
            .statusBarColor(R.color.common_color_ffffff)
            .autoDarkModeEnable(true, 0.2f)
    }

    open fun needsImmersionBar(): Boolean {
        return true
    }

    protected open fun onContentClick(status: Int, view: View) {


    }

    open fun showContentState() {
        activityBinding?.commonContent?.showContent()
    }

    /**
     * A null text shows the plain empty state; any other text is shown in the empty view.
     */
    open fun showStateText(displayText: String?) {

        if (displayText != null) {
            activityBinding?.commonContent?.showEmptyText(displayText)
        } else {
            activityBinding?.commonContent?.showEmpty()
        }

    }

    open fun showLoadingState() {
        activityBinding?.commonContent?.showLoading()
    }

    open fun dismissLoading() {
        loadingDialog?.dismissDialog()
    }

    open fun showMessage(message: String) {
        showToastMessage(message)
    }

    fun getTitleView(): NormalTitleView? {
        return activityBinding?.titleView
    }

    override fun showToastResource(message: Int, type: CustomToastUtil.Type) {
        showTypedToastResource(message, type)
    }

    override fun showToast(message: String, type: CustomToastUtil.Type) {
        showTypedToastMessage(message, type)
    }

    /**
     * Only on ACTION_DOWN: the focused view is checked and the keyboard is hidden when
     * KeyboardUtils reports the touch as outside it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        if (ev.action == MotionEvent.ACTION_DOWN) { //把操作放在用户点击的时候

            val v: View? = currentFocus //得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据，所以就简单取了焦点方法,这样就不用递归所有控件
            if (KeyboardUtils.shouldHideKeyboard(v, ev) && v != null) { //判断用户点击的是否是输入框以外的区域
                KeyboardUtils.hideKeyboard(v) //收起键盘
            }
        }
        return super.dispatchTouchEvent(ev) //必不可少，否则所有的组件都不会有TouchEvent了
    }

    /**
     * Returns the same Resources object, after first making sure its language matches the app
     * language.
     */
    override fun getResources(): Resources {

        val res = super.getResources()
        switchLanguage(res)
        return res
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Reading resources here also runs switchLanguage via getResources; the update itself uses
        // newConfig.
        if (LocaleConfigUtil.getConfigLanguage(this.resources.configuration) != ActivityUtil.getAppLanguage(this)) {
            Logger.info("onConfigurationChanged current ${this.javaClass.simpleName} ${resources.configuration.locales} ")
            LocaleConfigUtil.updateLanguage(baseContext, newConfig, ActivityUtil.getAppLanguage(baseContext))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, which is what reads savedInstanceState.
        SavedStateBundleFixer.fixBundleClassLoaders(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }

        // The binding is built before initData and initView so both can use requireBinding.
        initBinding()

        // If SDK init is complete, setup runs now and onSetupComplete runs too unless the locale
        // is Chinese; otherwise this is registered under its toString() key and waits for
        // onAllSdkInitComplete.
        if (AppStartupProviderConfig.isCompleteAllSdkInit()) {
            initData()
            initView()

            if (!com.callevex.common.utils.LanguageUtil.isChineseLocale()) {
                onSetupComplete()
            }
        } else {
            AppStartupProviderConfig.addSdkInitListener(
                toString(),
                this
            )
        }
        registerOrientationListener()
    }

    override fun onDestroy() {
        super.onDestroy()

        viewBinding = null
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        // Uses the same toString() key as addSdkInitListener in onCreate.
        AppStartupProviderConfig.removeSdkInitListener(toString())

        // 停用监听
        orientationListener?.disable()
    }


    abstract fun initData()

    abstract fun initView()

    /**
     * Deferred path from onCreate; unlike the immediate path it does not call onSetupComplete.
     */
    override fun onAllSdkInitComplete() {
        initData()
        initView()
    }

    /**
     * SDK 在 onCreate 时已初始化完成、且 isChineseLocale() 为 false 时调用，子类可重写
     */
    protected open fun onSetupComplete() {}
}
