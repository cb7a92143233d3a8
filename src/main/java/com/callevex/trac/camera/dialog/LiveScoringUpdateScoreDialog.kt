/*
 * Dialog for editing a match score, prefilled from the PregameSetUpTeamBean passed to newInstance.
 * initView fills the home and away fields, and shows the penalty-shootout fields only when
 * MathDetailBean.editPenaltyShootOutScore allows it. On save, all four fields are validated and
 * parsed, handed to scoreListener, and then the dialog dismisses. Callers create it with
 * newInstance, set scoreListener, then call show.
 */
package com.callevex.trac.camera.dialog

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.setGone
import com.callevex.common.extension.showToastRes
import com.callevex.common.utils.KeyboardUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.databinding.DialogLiveScoringUpdateTeamScoreBinding

/**
 * 比分修改弹窗
 */
class LiveScoringUpdateScoreDialog : BaseDialogFragment<DialogLiveScoringUpdateTeamScoreBinding>() {

    companion object {

        val TAG: String = LiveScoringUpdateScoreDialog::class.java.simpleName

        fun newInstance(setUpTeamBean: PregameSetUpTeamBean): LiveScoringUpdateScoreDialog {
            return LiveScoringUpdateScoreDialog().apply {
                // The argument key must match the one read by setUpTeamBean below, or the bean
                // resolves to null and initView fills nothing.
                arguments = bundleOf("live_pregame_setup_info" to setUpTeamBean)
            }
        }
    }

    /**
     * Receives the regular and shootout scores only after all four parse as Int; if left null,
     * saving just closes the dialog.
     */
    var scoreListener: ((homeScore: Int, awayScore: Int, overtimeHomeScore: Int, overtimeAwayScore: Int) -> Unit)? = null

    /**
     * Lazy, so it is read from arguments on first use in initView or on save, after the fragment
     * is attached.
     */
    private val setUpTeamBean by lazy {
        arguments?.get("live_pregame_setup_info") as? PregameSetUpTeamBean
    }


    override fun initBind() {
        mViewBinding.root.setDebouncedClickListener { KeyboardUtils.hideKeyboard(it) }
        mViewBinding.ivBack.setDebouncedClickListener { dismissDialog() }
        mViewBinding.tvSave.setDebouncedClickListener {
            val homeScoreStr = mViewBinding.edtHomeScore.readScoreText()
            val awayScoreStr = mViewBinding.edtAwayScore.readScoreText()
            // isDigitsOnly rejects signs and decimals, so "-1" or "2.5" shows the error toast;
            // blank fields have already become "0".
            if (TextUtils.isDigitsOnly(homeScoreStr) && TextUtils.isDigitsOnly(awayScoreStr)) {

                // 运动类型为 1 时需要校验点球比分
                val isFutsal = setUpTeamBean?.gameSportType == 1

                // The shootout fields are read even when their rows are hidden, and then must
                // still parse, because the listener always takes four values.
                val overtimeHomeStr = mViewBinding.edtOvertimeHomeScore.readScoreText()
                val overtimeAwayStr = mViewBinding.edtOvertimeAwayScore.readScoreText()

                // Only sport type 1 gets this early digit check on shootout scores; for other
                // types a bad value is caught by the null check below.
                if (isFutsal && (!TextUtils.isDigitsOnly(overtimeHomeStr) || !TextUtils.isDigitsOnly(overtimeAwayStr))) {
                    showToastRes(R.string.live_start_recording_input_error_please_number)
                    return@setDebouncedClickListener
                }

                val homeScore = homeScoreStr.toIntOrNull()
                val awayScore = awayScoreStr.toIntOrNull()
                val overtimeHomeScore = overtimeHomeStr.toIntOrNull()
                val overtimeAwayScore = overtimeAwayStr.toIntOrNull()
                // toIntOrNull also catches digit strings too large for Int, e.g. "99999999999"
                // passes isDigitsOnly but yields null here, showing the same toast.
                if (homeScore == null || awayScore == null || overtimeHomeScore == null || overtimeAwayScore == null) {
                    showToastRes(R.string.live_start_recording_input_error_please_number)
                    return@setDebouncedClickListener
                }
                scoreListener?.invoke(homeScore, awayScore, overtimeHomeScore, overtimeAwayScore)
                dismissDialog()
            } else showToastRes(R.string.live_start_recording_input_error_please_number)
        }

    }

    override fun initView() {
        setUpTeamBean?.let { bean ->

            val editPenaltyShootOutScore = MathDetailBean.editPenaltyShootOutScore(bean.gameSportType, bean.scoringModelType, bean.quarter)
            if (editPenaltyShootOutScore) {
                //需要编辑点球比分 显示点球赛
                mViewBinding.tvOvertimeHomeTeamName.text = bean.homeTeamName
                mViewBinding.edtOvertimeHomeScore.setText("${bean.overTimeHomeScore}")
                mViewBinding.tvOvertimeAwayTeamName.text = bean.awayTeamName
                mViewBinding.edtOvertimeAwayScore.setText("${bean.overTimeAwayScore}")

            } else {
                mViewBinding.llOvertimeHome.setGone()
                mViewBinding.llOvertimeAway.setGone()
                mViewBinding.llOvertimeScoreTitle.setGone()
            }

            mViewBinding.tvHomeTeamName.text = bean.homeTeamName
            mViewBinding.edtHomeScore.setText("${bean.getHomeScore()}")
            mViewBinding.tvAwayTeamName.text = bean.awayTeamName
            mViewBinding.edtAwayScore.setText("${bean.getAwayScore()}")
        }
    }

    /**
     * Treats a blank field as zero, so clearing a score and saving records 0 rather than an error.
     */
    private fun EditText.readScoreText(): String {
        val score = this.text.toString()
        return if (TextUtils.isEmpty(score) || score == "") "0" else score
    }

    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then; this makes the dialog fill the
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

}
