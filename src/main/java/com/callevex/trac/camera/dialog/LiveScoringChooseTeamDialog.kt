/*
 * Shows a dialog for picking the home or away team described by a PregameSetUpTeamBean, starting
 * from a given team id. newInstance puts both values in the arguments bundle. initView reads the
 * starting id and draws each team's colour dot and name. Each row click changes currentTeamId and
 * refreshes the check marks, and confirming sends the chosen id and name to onTeamSelected before
 * dismissing.
 */
package com.callevex.trac.camera.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.utils.clickWithTrigger
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.setVisibleIf
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.databinding.LiveScoringChooseTeamDialogBinding

/**
 * 选择队伍的Dialog
 *
 */
class LiveScoringChooseTeamDialog : BaseDialogFragment<LiveScoringChooseTeamDialogBinding>() {

    /**
     * Selected team id, compared by equality with the bean's home and away ids to decide which
     * check mark shows.
     */
    private var currentTeamId: Long? = null

    private val setUpTeamBean by lazy {
        arguments?.get("live_pregame_setup_info") as? PregameSetUpTeamBean
    }

    /**
     * Set by the caller after creating the dialog. It is not kept in the arguments bundle, unlike
     * the other inputs.
     */
    var onTeamSelected: ((Long?, String?) -> Unit)? = null

    override fun initBind() {
        mViewBinding.ivBack.clickWithTrigger {
            dismiss()
        }

        mViewBinding.llHomeChoose.clickWithTrigger {
            currentTeamId = setUpTeamBean?.homeTeamId
            updateCheckIcons()
        }

        mViewBinding.llAwayChoose.clickWithTrigger {
            currentTeamId = setUpTeamBean?.awayTeamId
            updateCheckIcons()
        }

        mViewBinding.btnSure.clickWithTrigger {
            // Any id that is not the home id gets the away name, even when it matches neither
            // team.
            val name = if (currentTeamId == setUpTeamBean?.homeTeamId) {
                setUpTeamBean?.homeTeamName
            } else {
                setUpTeamBean?.awayTeamName
            }

            onTeamSelected?.invoke(currentTeamId, name)
            dismiss()
        }
    }

    override fun initView() {
        // Bundle.getLong gives 0 when the key holds null, so a null starting id becomes 0L here.
        currentTeamId = arguments?.getLong("long_key")

        updatePreview()
    }

    private fun updatePreview() {
        // With no bean, nothing is drawn and the check marks keep their layout state.
        setUpTeamBean?.let {
            mViewBinding.viewHomeColor.background = DrawableCreator.Builder()
                .setShape(DrawableCreator.Shape.Oval)
                .setSolidColor(it.homeColor)
                .build()
            mViewBinding.tvHomeTeamName.text = it.homeTeamName

            mViewBinding.viewAwayColor.background = DrawableCreator.Builder()
                .setShape(DrawableCreator.Shape.Oval)
                .setSolidColor(it.awayColor)
                .build()
            mViewBinding.tvAwayTeamName.text = it.awayTeamName

            updateCheckIcons()
        }
    }

    private fun updateCheckIcons() {
        // If the home and away ids are equal, both marks show.
        mViewBinding.ivHomeChoose.setVisibleIf(currentTeamId == setUpTeamBean?.homeTeamId)
        mViewBinding.ivAwayChoose.setVisibleIf(currentTeamId == setUpTeamBean?.awayTeamId)
    }

    fun show(fragmentManager: FragmentManager) {
        showAsDialog(fragmentManager, TAG)
    }

    companion object {
        private val TAG = LiveScoringChooseTeamDialog::class.java.simpleName

        /**
         * @param currentTeamId 当前的teamId
         */
        fun newInstance(
            currentTeamId: Long?,
            setUpTeamBean: PregameSetUpTeamBean?
        ): LiveScoringChooseTeamDialog {
            return LiveScoringChooseTeamDialog().apply {
                arguments = bundleOf(
                    "long_key" to currentTeamId,
                    "live_pregame_setup_info" to setUpTeamBean
                )
            }
        }
    }

}
