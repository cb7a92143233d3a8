/*
 * Shows a score-confirmation dialog for a knockout-ranking game, prefilled from a
 * PregameSetUpTeamBean passed in the fragment arguments. initView fills in the team names and
 * regular scores, and it either fills in or hides the overtime/penalty row depending on
 * MathDetailBean.editPenaltyShootOutScore. initBind wires up the buttons. Pressing end game checks
 * all four fields and shows a toast for non-numeric input or tied scores; only when every check
 * passes does it hand the four integers to scoreListener and dismiss. If scoreListener is null, a
 * valid submit simply dismisses.
 */
package com.callevex.trac.camera.dialog

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.isLandscape
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.setGone
import com.callevex.common.extension.showToastRes
import com.callevex.common.utils.KeyboardUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.databinding.DialogKnockoutRankConfirmScoreBinding

class KnockoutRankConfirmScoreDialog : BaseDialogFragment<DialogKnockoutRankConfirmScoreBinding>() {
    companion object {
        val TAG: String = KnockoutRankConfirmScoreDialog::class.java.simpleName
        const val LIVE_PREGAME_SETUP_INFO = "live_pregame_setup_info"

        fun newInstance(setUpTeamBean: PregameSetUpTeamBean?): KnockoutRankConfirmScoreDialog = KnockoutRankConfirmScoreDialog().apply {
            arguments = bundleOf(LIVE_PREGAME_SETUP_INFO to setUpTeamBean)
        }
    }

    /**
     * Receives the home score, away score, overtime home score and overtime away score, in that
     * order, and is invoked only after every check in the end-game handler passes.
     */
    var scoreListener: ((Int, Int, Int, Int) -> Unit)? = null

    /**
     * Null when the argument is absent or is not a PregameSetUpTeamBean, in which case initView
     * leaves every field at its layout defaults.
     */
    private val setUpTeamBean by lazy { arguments?.get(LIVE_PREGAME_SETUP_INFO) as? PregameSetUpTeamBean }

    override fun initView() {
        if (isLandscape()) {
            // In landscape the content gets a fixed width of twice the dp220 dimension instead of
            // the layout's own width.
            mViewBinding.clContent.layoutParams.width = requireContext().getDimensionOffset(R.dimen.dp220) * 2
        }
        mViewBinding.apply {
            setUpTeamBean?.run {
                if (MathDetailBean.editPenaltyShootOutScore(gameSportType, scoringModelType, quarter)) {
                    edtOverHomeScore.setText(overTimeHomeScore.toString())
                    edtOverAwayScore.setText(overTimeAwayScore.toString())
                } else {
                    // The hidden overtime fields keep empty text, which getScoreText turns into
                    // "0", so the callback receives 0 for both overtime scores in this case.
                    llOverScoreRoot.setGone()
                }
                tvHomeTeamName.text = homeTeamName
                edtHomeScore.setText(getHomeScore().toString())
                tvAwayTeamName.text = awayTeamName
                edtAwayScore.setText(getAwayScore().toString())
            }
        }
    }

    override fun initBind() {
        mViewBinding.root.setDebouncedClickListener {
            KeyboardUtils.hideKeyboard(it)
        }
        mViewBinding.btnCancel.setDebouncedClickListener {
            dismiss()
        }
        mViewBinding.btnEndGame.setDebouncedClickListener {
            val gameScore = mViewBinding.edtHomeScore.getScoreText()
            val visitScore = mViewBinding.edtAwayScore.getScoreText()
            // isDigitsOnly rejects signs, decimal points and spaces, and digits too many for an Int
            // get the same toast below, so only plain Int-sized digit strings reach toInt.
            if (TextUtils.isDigitsOnly(gameScore) && TextUtils.isDigitsOnly(visitScore)) {
                val gameSportType = setUpTeamBean?.gameSportType?.toInt()
                val overTimeHomeScore = mViewBinding.edtOverHomeScore.getScoreText()
                val overTimeAwayScore = mViewBinding.edtOverAwayScore.getScoreText()
                val overScoreVisible = mViewBinding.llOverScoreRoot.isVisible()
                // The overtime fields must be digits only while their row is visible, but the
                // toIntOrNull pass still runs over all four values.
                if (overScoreVisible && (!TextUtils.isDigitsOnly(overTimeHomeScore) || !TextUtils.isDigitsOnly(overTimeAwayScore)) ||
                    listOf(gameScore, visitScore, overTimeHomeScore, overTimeAwayScore).any { it.toIntOrNull() == null }) {
                    showToastRes(R.string.live_start_recording_input_error_please_number)
                } else if (gameScore == visitScore || overScoreVisible && overTimeHomeScore == overTimeAwayScore) {
                    showToastRes(R.string.dialog_confirm_score_cannot_same)
                } else {
                    scoreListener?.invoke(gameScore.toInt(), visitScore.toInt(), overTimeHomeScore.toInt(), overTimeAwayScore.toInt())
                    dismiss()
                }
            } else {
                showToastRes(R.string.live_start_recording_input_error_please_number)
            }
        }
    }

    // An empty field counts as a score of 0
    private fun EditText.getScoreText(): String {
        return text.toString().run {
            if (TextUtils.isEmpty(this) || this == "") {
                "0"
            } else this
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen; this runs after super.onStart, once the
        // dialog's window exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
