/*
 * Lets the user filter team statistics by game type and by year, editing a TeamStatisticRequest
 * that arrives serialized in the fragment arguments. initView restores the request, checks the
 * radio button for its game type and builds one checkbox per year, and the checkboxes change the
 * request's year collection as they toggle. OK writes the chosen game type and passes the request
 * to the callback with false, while the reset button clears both filters and passes it with true.
 */
package com.callevex.trac.camera.dialog

import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.inflater
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.databinding.DialogEventScreeningBinding
import com.callevex.trac.camera.databinding.SingleCheckboxBinding
import com.callevex.trac.camera.http.request.TeamStatisticRequest

class EventScreeningDialog : BaseDialogFragment<DialogEventScreeningBinding>() {
    /**
     * Held for the dialog's lifetime and edited in place; the same object is handed to onConfirm.
     */
    private var request: TeamStatisticRequest? = null

    override fun initData() {
        mViewBinding.ivBack.setDebouncedClickListener {
            dismiss()
        }
        mViewBinding.btnRecover.setDebouncedClickListener {
            // Nulls mean no filter, and the flag true marks a reset. With no request, this button
            // neither calls back nor dismisses.
            request?.apply {
                gameType = null
                years = null
                onConfirm?.invoke(this, true)
                dismiss()
            }
        }
        mViewBinding.btnOk.setDebouncedClickListener {
            request?.apply {
                val rb = mViewBinding.rgGameType.findViewById<RadioButton>(mViewBinding.rgGameType.checkedRadioButtonId)
                // The radio button's tag holds the numeric game type as text, so a button with no
                // tag yields a null gameType.
                request?.gameType = (rb.tag as String?)?.toInt()
                onConfirm?.invoke(this, false)
            }
            dismiss()
        }

    }

    override fun initView() {
        request = arguments?.getSerializable("team_statistic_request") as? TeamStatisticRequest
        request?.let { req ->
            when (req.gameType) {
                0 -> mViewBinding.rbLeagueMatch
                1 -> mViewBinding.rbFriendlyMatch
                2 -> mViewBinding.rbPracticeMatch
                else -> mViewBinding.rbAllGame
            }.isChecked = true
        }
        setupYears()
    }

    /**
     * Kept only on this instance, not in arguments, so it must be set again on any new instance.
     */
    var onConfirm: ((TeamStatisticRequest, Boolean) -> Unit)? = null
        private set

    fun setOnConfirm(onConfirm: ((TeamStatisticRequest, Boolean) -> Unit)?) {
        this.onConfirm = onConfirm
    }

    private fun setupYears() {
        val flTimeRoot = mViewBinding.flTimeRoot
        flTimeRoot.removeAllViews()
        flTimeRoot.flexWrap = FlexWrap.WRAP
        flTimeRoot.flexDirection = FlexDirection.ROW
        val years = DateUtil.getYearRange()
        // A request with no years takes the whole range, so every box below starts checked.
        if (request?.years == null) request?.years = years
        years.forEach { year ->
            val chbChoose = SingleCheckboxBinding.inflate(flTimeRoot.context.inflater, flTimeRoot, true).chbChoose
            chbChoose.text = "$year"
            // a box is checked only when its year is in the request
            chbChoose.isChecked = request?.years?.contains(year) == true
            chbChoose.setOnCheckedChangeListener { _, b ->
                if (b) {
                    request?.years?.add(year)
                } else {
                    request?.years?.remove(year)
                }
                // OK stays enabled only while at least one year is selected, and unchecking the
                // last one disables it.
                mViewBinding.btnOk.isEnabled = (request?.years?.size ?: 0) > 0
            }

        }
    }

    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(request: TeamStatisticRequest) =
            EventScreeningDialog().apply {
                arguments = bundleOf("team_statistic_request" to request)
            }

        @JvmField
        val TAG: String = EventScreeningDialog::class.java.simpleName
    }
}
