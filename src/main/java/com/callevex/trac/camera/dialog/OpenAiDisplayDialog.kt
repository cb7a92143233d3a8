/*
 * Shows a dialog built from the PackageServerInfoBean passed in the fragment arguments, formatting
 * its remaining count and a start and end date into one text line. initView sets useOver when the
 * count is exactly 0 and swaps the bottom text and both button labels, and btnOpen's click checks
 * that flag to pick between the subscribe web route and openCallback. Callers build the dialog
 * with newInstance, set openCallback, then call show.
 */
package com.callevex.trac.camera.dialog

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.navigate
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.PackageServerInfoBean
import com.callevex.trac.camera.databinding.DialogOpenAiDisplayBinding
import androidx.core.os.bundleOf

/**
 * 开启AI功能功能
 */
class OpenAiDisplayDialog : BaseDialogFragment<DialogOpenAiDisplayBinding>() {
    /**
     * This reads the same key that newInstance writes. It is null if the argument is missing or is
     * of another type, and then initView sets nothing and useOver stays false.
     */
    private val serviceInfo: PackageServerInfoBean? by lazy {
        arguments?.get("single_object_key") as? PackageServerInfoBean
    }
    /**
     * Only initView sets this, when remainingCount is 0, and btnOpen reads it on every click.
     */
    private var useOver = false

    var openCallback: (() -> Unit)? = null

    companion object {
        val TAG: String = OpenAiDisplayDialog::class.java.simpleName

        fun newInstance(serviceInfoBean: PackageServerInfoBean): OpenAiDisplayDialog = OpenAiDisplayDialog().apply {
            arguments = bundleOf("single_object_key" to serviceInfoBean)
        }
    }

    override fun initBind() {
        mViewBinding.btnClose.setDebouncedClickListener {
            //关闭弹窗
            dismiss()
        }
        mViewBinding.btnOpen.setDebouncedClickListener {
            // Dismissal is requested before either branch, so both the navigation and the callback
            // run with the dialog already closing.
            dismiss()
            if (useOver) {
                navigate("/webview/subscribe_webview_activity")
            } else {
                //开启
                openCallback?.invoke()
            }
        }
    }

    override fun initView() {

        serviceInfo?.let {
            // A null date is formatted as 0 rather than skipped.
            val startTime = DateUtil.formatYearMonthDay(it.serviceStartDate ?: 0)
            val endTime = DateUtil.formatYearMonthDay(it.serviceEndDate ?: 0)
            // The arguments are filled in the order count, start date, end date, so the string
            // resource's placeholders must follow that order.
            val timeDisplay = String.format(
                getString(R.string.match_detail_open_ai_dialog_time_placeholder), it.remainingCount, startTime, endTime
            )
            mViewBinding.tvAiTimeInfo.text = timeDisplay

            //剩余趴数
            when (it.remainingCount) {
                // Only a count of exactly 0 switches the dialog to the renew state. Any other
                // count keeps the default texts and the openCallback branch.
                0 -> {
                    useOver = true
                    mViewBinding.tvBottomDisplay.setText(R.string.match_detail_open_ai_dialog_use_over)
                    mViewBinding.btnOpen.setText(R.string.message_center_renew)
                    mViewBinding.btnClose.setText(R.string.common_cancel)
                }
            }
        }
    }

    fun show(fragmentManager: FragmentManager) {
        showAsDialog(fragmentManager, TAG)
    }

    override fun onStart() {
        super.onStart()
        // The window is stretched to fill the screen in both directions. This is done in onStart
        // because the dialog window exists by then.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
