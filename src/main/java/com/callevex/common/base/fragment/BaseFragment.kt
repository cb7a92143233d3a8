/*
 * Base fragment that inflates its view binding by reflection, optionally inside a shared content
 * container, and holds back initData and initView until every startup SDK has finished
 * initialising. If SDK init is already complete at onViewCreated, the hooks run at once. Otherwise
 * the fragment registers itself as a listener under its toString() key, onAllSdkInitComplete runs
 * the hooks later, and onDestroyView removes that listener. It also picks the status bar font
 * through ImmersionBar, and it implements ActivityCallback with a shared loading dialog and typed
 * toasts.
 */
package com.callevex.common.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.callevex.common.base.dialog.ActivityCallback
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.extension.inflater
import com.callevex.common.extension.showTypedToast
import com.callevex.common.extension.showTypedToastRes
import com.callevex.common.startup.AppStartupProviderConfig
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.LanguageUtil
import com.callevex.trac.camera.databinding.CommonContentBinding
import java.lang.reflect.ParameterizedType
import com.callevex.common.base.dialog.LoadingDialog
import org.greenrobot.eventbus.EventBus

//Fragment基类
abstract class BaseFragment<VB : ViewBinding> : BaseLifecycleFragment(),
    AppStartupProviderConfig.SdkInitStateListener,
    ActivityCallback {

    private var binding: VB? = null
    var loadingDialog: LoadingDialog? = null
    var bindingReady: Boolean = false //标记binding是否已绑定
    var commonBinding: CommonContentBinding? = null

    //是否启用事件总线，默认不开启，根据需要开启
    open fun isEventBusEnabled(): Boolean {
        return false
    }

    /**
     * 启用沉浸式状态栏
     */
    open fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * 是否使用深色状态栏字体
     * @return true 深色字体，false 浅色字体
     */
    open fun useDarkStatusBarFont(): Boolean {
        return true
    }

    /**
     * 应用状态栏
     */
    override fun initImmersionBar() {
        // Called through the immersion proxy of BaseLifecycleFragment, and with both defaults true
        // this gives dark status bar text.
        if (isStatusBarEnabled()) {
            if (useDarkStatusBarFont()) {
                applyDarkStatusBar()
            } else {
                applyLightStatusBar()
            }
        }
    }

    /**
     * 设置深色状态栏（黑字）
     */
    open fun applyDarkStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f) // 状态栏字体为黑色，混合颜色
            .init()
    }

    /**
     * 设置浅色状态栏（白字）
     */
    open fun applyLightStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false, 1.0f)// 状态栏字体为白色
            .init()
    }

    /**
     * 设置状态栏高度占位
     * @param statusBarView 状态栏视图
     */
    fun setTitleBar(statusBarView: View) {
        ImmersionBar.setTitleBar(this, statusBarView)
    }

    override fun showLoading(isCancelable: Boolean) {
        if (loadingDialog == null) {
            // Created lazily and reused, and unlike in the dialog base class it is shown through
            // parentFragmentManager.
            loadingDialog = LoadingDialog()
        }
        loadingDialog?.isCancelable = isCancelable
        loadingDialog?.show(parentFragmentManager)
    }

    open fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun showToast(message: String, type: CustomToastUtil.Type) {
        this.showTypedToast(message, type)
    }

    override fun showToastResource(message: Int, type: CustomToastUtil.Type) {
        this.showTypedToastRes(message, type)
    }

    //是否使用通用内容布局包裹
    open fun useCommonContent(): Boolean {
        return false
    }

    //子类重写此方法监听点击事件
    open fun onCommonContentClick(status: Int, view: View) {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Type arguments are read from the direct superclass. Index 0 is therefore the binding
        // class only when the concrete fragment extends BaseFragment or BaseViewModelFragment
        // directly; for example, BaseViewModelFragment<HomeBinding, HomeViewModel, HomeState>
        // gives HomeBinding.
        val type: ParameterizedType = javaClass.genericSuperclass as ParameterizedType
        val clazz: Class<*> = type.actualTypeArguments[0] as Class<*>
        if (useCommonContent()) {
            // The wrapper is inflated with the activity's inflater, and the subclass layout is
            // then inflated into its commonContent container with attachToParent true. The
            // returned view is therefore the wrapper's root, while binding still refers to the
            // inner layout.
            commonBinding = CommonContentBinding.inflate(requireActivity().inflater)
            val method = clazz.getMethod(
                "inflate", LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            binding =
                method.invoke(null, layoutInflater, commonBinding?.commonContent, true) as VB
            // Clicks reported by the container arrive with a status code and are passed on to
            // onCommonContentClick.
            commonBinding?.commonContent?.setClickListener { status, view ->
                onCommonContentClick(status, view)
            }
            return commonBinding?.root
        } else {
            val method = clazz.getMethod("inflate", LayoutInflater::class.java)
            binding = method.invoke(null, layoutInflater) as VB
            // Only this branch sets bindingReady.
            bindingReady = true
            return binding!!.root
        }
    }

    val mViewBinding: VB get() = getBinding()

    fun getBinding(): VB {
        // Throws NullPointerException if it is read before onCreateView has inflated the binding.
        return binding!!
    }

    abstract fun initView()

    abstract fun initData()

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the SDK listener by the same toString() key that onViewCreated used to register
        // it.
        AppStartupProviderConfig.removeSdkInitListener(this.toString())
        if (isEventBusEnabled()) EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Here initData runs before initView, the opposite order from BaseDialogFragment.
        // onFirstVisible is called only on this immediate path, and only when the locale is not
        // Chinese.
        if (AppStartupProviderConfig.isCompleteAllSdkInit()) {
            // 子类进行初始化
            initData()
            initView()
            if (!LanguageUtil.isChineseLocale()) {
                onFirstVisible()
            }
        } else {
            //添加SDK初始化监听
            AppStartupProviderConfig.addSdkInitListener(this.toString(), this)
        }
        // Registered after the views are set up and unregistered in onDestroyView, so it happens
        // once per view creation.
        if (isEventBusEnabled()) EventBus.getDefault().register(this)
    }

    override fun onAllSdkInitComplete() {
        initData()
        initView()
    }

    // fragment初始化加载,可重写
    open fun onFirstVisible() {}
}
