/*
 * Lets the user pick a form type and a statistics type for a TeamStatisticRequest using two radio
 * groups, then returns the edited request. newInstance puts the request in the arguments as a
 * Serializable. initView checks the radio buttons that match its fields. The OK button writes the
 * choices back into that same object before passing it to confirmListener.
 */
package com.callevex.trac.camera.dialog

import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.trac.camera.databinding.DialogDataScreeningBinding
import com.callevex.trac.camera.http.request.TeamStatisticRequest
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener

/**
 * description：数据筛选
 */
class DataScreeningDialog : BaseDialogFragment<DialogDataScreeningBinding>() {
    private val requestLazy = lazy {
        arguments?.getSerializable("team_statistic_request") as? TeamStatisticRequest?
    }
    private val request by requestLazy

    override fun initView() {
        // Only the value 1 selects the first option in each group. For example, formType 2 checks
        // rbOverAll, and a later OK tap writes it back as 0.
        request?.let { request ->
            if (request.formType == 1) {
                mViewBinding.rbMatch.isChecked = true
            } else {
                mViewBinding.rbOverAll.isChecked = true
            }
            if (request.statisticsType == 1) {
                mViewBinding.rbDataTotal.isChecked = true
            } else {
                mViewBinding.rbAverage.isChecked = true
            }

        }
    }

    override fun initData() {
        mViewBinding.ivBack.setDebouncedClickListener {
            dismiss()
        }
        //按钮确定
        mViewBinding.btnOk.setDebouncedClickListener {
           dismiss()
            request?.apply {
                formType=if (mViewBinding.rbMatch.isChecked) 1 else 0
                 statisticsType = if (mViewBinding.rbDataTotal.isChecked) 1 else 0
            }
            //回调给外部
            this.request?.let {
                confirmListener?.invoke(it)
            }
        }
    }

    /**
     * Set by the caller before OK is tapped; if it is null, the edits are still applied to the
     * request but are not reported.
     */
    var confirmListener: ((TeamStatisticRequest) -> Unit)? = null

    fun showDialog(supportFragmentManger: FragmentManager) {
        super.showAsDialog(supportFragmentManger, TAG)
    }

    companion object {
        val TAG: String = DataScreeningDialog::class.java.simpleName
        fun newInstance(request: TeamStatisticRequest): DataScreeningDialog {
            return DataScreeningDialog().apply {
                arguments = bundleOf("team_statistic_request" to request)
            }
        }
    }


}
