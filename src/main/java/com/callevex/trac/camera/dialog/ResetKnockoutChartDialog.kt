/*
 * Asks the user to confirm resetting the knockout bracket, with the reset button locked during a
 * five-step countdown. initBind disables the button, labels it with the count 5 and wires both
 * buttons. initData starts a FlowCountDown on lifecycleScope; each tick rewrites the count, and
 * onFinish enables the button with the plain reset label. Cancel only dismisses. onResetListener
 * is called only after the countdown has ended and reset is tapped.
 */
package com.callevex.trac.camera.dialog

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.utils.FlowCountDown
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.DialogResetKnockoutChartBinding
import kotlinx.coroutines.Job

/**
 *@desc 重置对阵的dialog
 */
class ResetKnockoutChartDialog : BaseDialogFragment<DialogResetKnockoutChartBinding>() {

    //确定重置，此回调
    var onResetListener: (() -> Unit)? = null

    /**
     * The job is kept so onDestroyView can stop the ticks.
     */
    var countDownJob: Job? = null
    override fun initBind() {
        val binding = mViewBinding
        // The button starts disabled so it can't be pressed before the countdown finishes.
        binding.btnReset.isEnabled = false
        //倒计时初始为 5
        binding.btnReset.text = String.format(
            getString(R.string.league_knockout_reset_format),
            5
        )
        binding.btnReset.setDebouncedClickListener {
            dismissDialog()
            //确定重置
            onResetListener?.invoke()
        }
        //取消
        binding.btnCancel.setDebouncedClickListener {
            dismissDialog()
        }
    }

    /**
     * total = 5 matches the initial label set in initBind. The exact values passed to onTick
     * depend on FlowCountDown.
     */
    override fun initData() {
        //开始倒计时
        countDownJob = FlowCountDown.countDownCoroutines(
            total = 5,
            scope = lifecycleScope,//绑定生命周期，销毁时自动取消协程
            onTick = {
                mViewBinding.btnReset.isEnabled = false
                //重置对阵(N)
                mViewBinding.btnReset.text = String.format(
                    getString(R.string.league_knockout_reset_format),
                    it
                )
            },
            onStart = {
            },
            onFinish = {
                mViewBinding.btnReset.isEnabled = true
                mViewBinding.btnReset.setText(R.string.common_reset)
            }
        )
    }

    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }


    /**
     * The countdown is cancelled before the view goes away because lifecycleScope follows the
     * fragment, not its view, and the callbacks write to mViewBinding.
     */
    override fun onDestroyView() {
        countDownJob?.cancel()
        super.onDestroyView()
    }


    companion object {
        private val TAG = ResetKnockoutChartDialog::class.java.simpleName
    }
}
