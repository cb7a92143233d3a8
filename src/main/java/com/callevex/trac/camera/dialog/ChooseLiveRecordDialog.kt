/*
 * A dialog lets the user pick live view (stored as 2) or recorded playback (stored as 1) and
 * reports the pick through onModelSelected. Each click handler in initBind stores its value in
 * selectedType before calling chooseModelView, which reads it back. The check_subscribe argument,
 * set through newInstance, decides the path. When it is false, the pick goes out at once.
 * Otherwise the pick first passes UserPowersManager.checkNewSubscribeStatus for the matching
 * subscription. The listener is cleared when the view is destroyed.
 */
package com.callevex.trac.camera.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.databinding.DialogChooseLiveRecordBinding
import com.callevex.trac.camera.manager.UserPowersManager

/**
 * 选择直播或录像回放的弹框
 */
class ChooseLiveRecordDialog : BaseDialogFragment<DialogChooseLiveRecordBinding>() {

    //记录弹框选择
    private var selectedType: Int? = null

    //弹框选择回调
    var onModelSelected: ((Int) -> Unit)? = null


    //外部参数
    private val checkSubscribe: Boolean by lazy {
        (arguments?.get("check_subscribe") as? Boolean) ?: true
    }

    companion object {
        /**
         * Used as the fragment tag by show().
         */
        val TAG = ChooseLiveRecordDialog::class.java.simpleName

        /**
         * 创建模式选择对话框实例
         *
         */
        fun newInstance(checkSubscribe: Boolean): ChooseLiveRecordDialog {
            // The flag travels in the arguments bundle and is read back lazily by checkSubscribe,
            // which falls back to true if the key is missing or not a Boolean.
            val dialog = ChooseLiveRecordDialog()
            dialog.arguments = bundleOf(
                Pair(
                    "check_subscribe",
                    checkSubscribe
                )
            )
            return dialog
        }

    }

    override fun initView() {

    }

    override fun initBind() {
        //点击空白区域
        mViewBinding.root.setDebouncedClickListener {
            dismissDialog()
        }

        //点击返回图标
        mViewBinding.ivBack.setDebouncedClickListener {
            dismissDialog()
        }

        //选择直播
        mViewBinding.llChooseLive.setDebouncedClickListener {
            // chooseModelView treats any value other than 2 as playback, so this number must match
            // its check.
            selectedType = 2
            chooseModelView()
        }

        //选择录像回放
        mViewBinding.llChooseRecord.setDebouncedClickListener {
            selectedType = 1 //录像回放值为1
            chooseModelView()
        }
    }

    /**
     * 弹框选择条件判断
     */
    private fun chooseModelView() {
        /*
        1、如果不需要校验订阅  直接回调出去
        2、校验订阅  根据选择 校验对应订阅
            2.1、选择回放需要录像权限  选择直播需要直播权限
         */
        if (!checkSubscribe) {
            //弹框选择成功后、通过回调将选择的类型传给观察者
            onModelSelected?.invoke(selectedType ?: -1)
            // Without the subscription check, the choice is reported and the dialog closes
            // straight away.
            dismissDialog() //关闭弹框
        } else {
            // Any value but 2 (here only 1, from the record button) is checked against
            // VIDEO_RECORD. As in the live branch, the choice is reported only through onNext, and
            // the dialog closes in onFinish.
            if (selectedType != 2) {
                //录像回放需要校验权限
                UserPowersManager.checkNewSubscribeStatus(
                    OrgSubscription.VIDEO_RECORD,
                    lifecycleScope,
                    onNext = {
                        onModelSelected?.invoke(selectedType ?: -1)
                    },
                    onFinish = {
                        dismissDialog() //关闭弹框
                    }
                )
            } else {
                // Live (2) is checked against the live subscription. The choice is reported only
                // through onNext, while onFinish closes the dialog either way.
                UserPowersManager.checkNewSubscribeStatus(
                    OrgSubscription.VIDEO_LIVE,
                    lifecycleScope,
                    onNext = {
                        onModelSelected?.invoke(selectedType ?: -1)
                    },
                    onFinish = {
                        dismissDialog() //关闭弹框
                    }
                )
            }
        }

    }

    fun show(fragmentManager: FragmentManager) {
        // Shows the dialog under TAG through the base class.
        super.showAsDialog(fragmentManager, TAG)
    }

    override fun onDestroyView() {
        // Nulling the listener before super means a subscription result that arrives after the
        // view is gone calls onModelSelected?.invoke on null and reports nothing.
        onModelSelected = null
        super.onDestroyView()
    }

}
