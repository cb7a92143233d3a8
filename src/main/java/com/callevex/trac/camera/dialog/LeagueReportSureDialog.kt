/*
 * Shows a full-screen dialog where the user can enter a remark before confirming. Cancel closes
 * the dialog. Finish sends the typed text to onConfirm and then closes. When opened, the remark
 * field takes focus and the soft keyboard appears after 300 ms. The window style is applied in
 * onCreate and the full-screen size in onStart.
 */
package com.callevex.trac.camera.dialog

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.utils.KeyboardUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.DialogLeagueReportSureBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.callevex.common.extension.setDebouncedClickListener

class LeagueReportSureDialog : BaseDialogFragment<DialogLeagueReportSureBinding>() {

    /* ---------- 回调 ---------- */
    var onConfirm: ((String) -> Unit)? = null

    /* ---------- 生命周期 ---------- */
    override fun initBind() {

        /* ❌ 取消 */
        mViewBinding.btnCancel.setDebouncedClickListener { dismiss() }

        /* ✅ 确定 */
        mViewBinding.btnFinish.setDebouncedClickListener {
            // onConfirm runs before dismiss() and gets the remark exactly as typed, which may be empty.
            onConfirm?.invoke(mViewBinding.edtRemark.text.toString())
            dismiss()
        }
    }

    override fun initData() {

        // Focus is taken first so that the keyboard shown later types into the remark field.
        mViewBinding.edtRemark.requestFocus()

        // lifecycleScope is tied to the fragment, so the delayed keyboard call is cancelled if the
        // fragment is destroyed during the 300 ms wait.
        lifecycleScope.launch {
            // 延迟后再弹出键盘
            delay(300L)
            KeyboardUtils.showSoftInput(requireActivity())
        }
    }

    /* ---------- 显示入口 ---------- */
    fun show(fm: FragmentManager) = showAsDialog(fm, TAG)
    /* ---------- 满屏 ---------- */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.windowFloatStyle)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so its size can be set here to fill the screen in
        // both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /* ---------- 伴生 ---------- */
    companion object {
        val TAG: String = LeagueReportSureDialog::class.java.simpleName
        /**
         * No arguments are passed in, so callers set onConfirm on the returned instance before
         * calling show.
         */
        fun newInstance() = LeagueReportSureDialog()
    }
}
