/*
 * Base dialog fragment that inflates its view binding by reflection, applies a shared dialog style
 * and an optional bottom-slide window animation, and offers a reusable loading dialog plus a show
 * path that can re-add an instance that is already added. The lifecycle drives it in order.
 * onCreate registers EventBus when enabled and sets the style, and onCreateDialog may make the
 * window briefly unfocusable in landscape. onCreateView inflates the binding, onViewCreated runs
 * initView, initBind and initData, and onDestroyView drops the binding and unregisters EventBus.
 */
package com.callevex.common.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.R
import com.callevex.common.extension.isLandscape
import java.lang.reflect.Field
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.callevex.common.base.dialog.LoadingDialog
import org.greenrobot.eventbus.EventBus

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {
    /**
     * Null outside the span from onCreateView to onDestroyView, and getBinding() throws if it is
     * read then.
     */
    private var binding: VB? = null
    var loadingDialog: LoadingDialog? = null

    //是否支持底部展开动画，默认开启，子类可根据需要关闭
    open fun hasBottomAnimation(): Boolean {
        return true
    }

    //是否启用事件总线，默认关闭，子类可根据需要开启
    open fun isEventBusEnabled(): Boolean {
        return false
    }

    // dialog是否在显示
    fun isDialogShowing(): Boolean {
        return dialog?.isShowing == true
    }

    open fun initView() {}

    open fun initBind() {}

    open fun initData() {}

    fun showLoading(isCancelable: Boolean) {
        if (loadingDialog == null) {
            // One LoadingDialog is created lazily and reused on every later call, and the cancel
            // flag is reapplied each time.
            loadingDialog = LoadingDialog()
        }
        loadingDialog?.isCancelable = isCancelable
        // Shown through the child manager, so it is nested under this dialog fragment.
        loadingDialog?.show(childFragmentManager)
    }

    // 暂时让窗口不可获取焦点，500ms后恢复
    fun lostFocusDelayGainFocus(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            // Runs in the fragment's lifecycleScope, so if the fragment is destroyed within the
            // 500 ms the coroutine is cancelled and the flag stays set on that window.
            lifecycleScope.launch {
                delay(500)
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            }
        }
    }

    /**
     * 展示此DialogFragment：已添加时先移除，重置mDismissed与mShownByMe后再添加。
     */
    open fun showAsDialog(manager: FragmentManager, tag: String?) {
        try {
            // An instance that is still added is removed first so that it can be added again below
            // under the given tag.
            if (this.isAdded) {
                val removeFragment = manager.beginTransaction().remove(this)
                removeFragment.commit()
            }
            // Both private DialogFragment flags are set by reflection to the values show() would
            // leave: not dismissed, and shown by this fragment.
            val dismissedField: Field =
                DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissedField.isAccessible = true
            dismissedField.set(this, false)

            val shownByMeField: Field =
                DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMeField.isAccessible = true
            shownByMeField.set(this, true)
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        try {
            // Always dismisses allowing state loss, so calling dismiss() after the host has saved
            // its state does not throw; dismissDialog() also goes through here.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isEventBusEnabled()) EventBus.getDefault().register(this)
        setStyle(STYLE_NORMAL, R.style.common_dialog_fragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return try {
            // The binding class is the first type argument of the direct superclass. For class
            // FooDialog : BaseDialogFragment<FooBinding>(), this calls the static
            // FooBinding.inflate(layoutInflater). A class that extends another subclass fails the
            // cast, and the catch then returns null, which leaves the dialog without content.
            val type = javaClass.genericSuperclass as ParameterizedType
            val clazz = type.actualTypeArguments[0] as Class<*>
            val method = clazz.getMethod("inflate", LayoutInflater::class.java)
            binding = method.invoke(null, layoutInflater) as VB
            binding!!.root
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Pairs with the registration in onCreate.
        if (isEventBusEnabled()) EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // dialog底部弹出动画
        if (hasBottomAnimation()) {
            // Applied on every start, but only while the dialog window exists.
            dialog?.window?.setWindowAnimations(R.style.BottomAnimation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subclass hooks run in this fixed order once the view exists, so initBind and
        // initData can rely on views that initView set up.
        initView()
        initBind()
        initData()
        // In landscape the system bars are hidden after the hooks have run.
        if (this.isLandscape()) {
            val immersionBar = ImmersionBar.with(this)
            immersionBar.hideBar(BarHide.FLAG_HIDE_BAR).init()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        //横屏且存在导航栏时，暂时取消窗口焦点
        if (this.isLandscape() && ImmersionBar.hasNavigationBar(requireActivity())) {
            lostFocusDelayGainFocus(dialog)
        }
        return dialog
    }

    fun dismissDialog() {
        dismiss()
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    val mViewBinding: VB get() = getBinding()

    fun getBinding(): VB {
        // Throws NullPointerException before onCreateView, after onDestroyView, or when reflective
        // inflation failed.
        return binding!!
    }
}
