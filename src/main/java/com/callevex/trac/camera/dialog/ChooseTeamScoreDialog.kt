/*
 * Shows a dialog where the user enters home and away scores for a match described by an
 * UpdateScoreTeamInfoBean passed in through the fragment arguments. newInstance stores the bean.
 * initView reads it back to fill the team names, titles and any existing scores, and initBind
 * wires up the buttons and the text watchers. The OK button stays disabled while either score
 * field is empty. A valid confirm hands both integers to the listener set through setScoreListener
 * and then dismisses the dialog, so the caller must set that listener to receive the scores.
 */
package com.callevex.trac.camera.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.showToastRes
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.UpdateScoreTeamInfoBean
import com.callevex.trac.camera.databinding.DialogChooseTeamScoreBinding
import com.callevex.trac.camera.util.FormatUtils

class ChooseTeamScoreDialog :
    BaseDialogFragment<DialogChooseTeamScoreBinding>() {

    companion object {

        private val TAG = ChooseTeamScoreDialog::class.java.simpleName

        fun newInstance(uploadRequest: UpdateScoreTeamInfoBean): ChooseTeamScoreDialog {
            val dialog = ChooseTeamScoreDialog()
            // The bean goes into the arguments bundle under the same key that teamInfo reads it
            // back from.
            dialog.arguments = bundleOf("single_object_key" to uploadRequest)

            return dialog
        }
    }

    /**
     * Resolves to null when the arguments are missing or the stored value is not an
     * UpdateScoreTeamInfoBean. In that case initView leaves every field at its layout default.
     */
    private val teamInfo by lazy { arguments?.get("single_object_key") as? UpdateScoreTeamInfoBean }

    private var scoreListener: ((homeScore: Int, awayScore: Int) -> Unit)? = null

    override fun initBind() {
        mViewBinding.btnCancel.setDebouncedClickListener {
            dismissDialog()
        }
        mViewBinding.btnOk.setDebouncedClickListener {
            val homeScore = mViewBinding.edtHomeTeamScore.text
            val awayScore = mViewBinding.edtAwayTeamScore.text
            // TextUtils.isDigitsOnly is also true for empty text, so an empty field falls through
            // to the parse below and becomes 0.
            if (TextUtils.isDigitsOnly(homeScore) && TextUtils.isDigitsOnly(awayScore)) {
                // toIntOrNull returns null when the digits exceed the Int range, for example
                // "3000000000". The null check below then shows the same error toast as for
                // non-digit input.
                val homeInt = homeScore.toString().run { if (isEmpty()) 0 else toIntOrNull() }
                val awayInt = awayScore.toString().run { if (isEmpty()) 0 else toIntOrNull() }
                if (homeInt == null || awayInt == null) {
                    showToastRes(R.string.live_start_recording_input_error_please_number)
                    return@setDebouncedClickListener
                }

                // The scores reach the caller only through this listener; if none is set, the
                // dialog just closes.
                getScoreListener()?.invoke(homeInt, awayInt)
                dismissDialog()
            } else {
                showToastRes(R.string.live_start_recording_input_error_please_number)
            }
        }

        // Both fields re-check the OK state on every edit, so clearing either one disables the
        // button at once.
        mViewBinding.edtHomeTeamScore.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                updateOkButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        mViewBinding.edtAwayTeamScore.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                updateOkButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    override fun initView() {
        // Resizing the window for the soft keyboard keeps the score fields and buttons reachable
        // while typing.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // The home and away sides are built the same way. The name becomes "name,org" only when
        // the org name is non-empty. The title is the side label, plus one suffix when
        // gameSportType is 1: the point suffix when isOverTimeScore is true, otherwise the match
        // suffix, with null counted as false. Other sport types get the bare label.
        teamInfo?.let { teamInfo ->
            // 主队
            val homeTeamName =
                if (!teamInfo.homeOrgName.isNullOrEmpty()) "${teamInfo.homeTeamName},${teamInfo.homeOrgName}" else teamInfo.homeTeamName
            val home = StringBuffer()
            home.append(getString(R.string.common_home_team))
            if (teamInfo.gameSportType == 1) {
                if (teamInfo.isOverTimeScore == true) {
                    home.append(requireContext().getString(R.string.common_point_sphere))
                } else {
                    home.append(requireContext().getString(R.string.common_match))
                }
            }
            mViewBinding.tvHomeTeamInfo.text = homeTeamName
            mViewBinding.tvHomeTitle.text = home

            // 客队
            val awayTeamName =
                if (!teamInfo.awayOrgName.isNullOrEmpty()) "${teamInfo.awayTeamName},${teamInfo.awayOrgName}" else teamInfo.awayTeamName
            val away = StringBuffer()
            away.append(getString(R.string.common_guest_team))
            if (teamInfo.gameSportType == 1) {
                if (teamInfo.isOverTimeScore == true) {
                    away.append(requireContext().getString(R.string.common_point_sphere))
                } else {
                    away.append(requireContext().getString(R.string.common_match))
                }
            }
            mViewBinding.tvAwayTeamInfo.text = awayTeamName
            mViewBinding.tvAwayTitle.text = away.toString()

            // 分数
            if (teamInfo.homeScore != null) mViewBinding.edtHomeTeamScore.setText(FormatUtils.formatNumber(teamInfo.homeScore))
            // Scores are prefilled through FormatUtils.formatNumber only when present; a null
            // score leaves its field empty, which keeps OK disabled until the user types.
            if (teamInfo.awayScore != null) mViewBinding.edtAwayTeamScore.setText(FormatUtils.formatNumber(teamInfo.awayScore))

            // Sets the initial button state from the prefilled text: with both scores present OK
            // is enabled, and with one missing it is disabled.
            updateOkButton()
        }
    }

    /**
     * The button only checks that both fields hold text; the digit and range checks wait for the
     * click handler.
     */
    private fun updateOkButton() {
        mViewBinding.btnOk.isEnabled =
            !(mViewBinding.edtHomeTeamScore.text.toString().isEmpty() || mViewBinding.edtAwayTeamScore.text.toString().isEmpty())
    }

    /**
     * Uses the class's simple name as the fragment tag.
     */
    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }

    fun getScoreListener(): ((homeScore: Int, awayScore: Int) -> Unit)? {
        return scoreListener
    }

    fun setScoreListener(listener: ((homeScore: Int, awayScore: Int) -> Unit)?) {
        this.scoreListener = listener
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to the full screen each time the fragment starts, after
        // super.onStart has run.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
}
