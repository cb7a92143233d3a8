/*
 * Shows one recorded scoring event and lets the user change its team, player and event type
 * through child picker dialogs, then passes the edited event to onSave. The original event and the
 * pregame setup arrive in the arguments bundle. initView copies the event into editBean, which the
 * picker callbacks change and the bind*Label methods redisplay. The section, time and original
 * team rows are drawn once from the untouched argument, while the choose rows follow editBean.
 * Save fires onSave only when the copy no longer equals the original, so callers must set onSave
 * before the user taps save.
 */
package com.callevex.trac.camera.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.databinding.LiveScoringEventEditDialogBinding
import com.callevex.trac.camera.util.FormatUtils

class LiveScoringEventEditDialog : BaseDialogFragment<LiveScoringEventEditDialogBinding>() {
    /**
     * Working copy that every picker edits; it stays null when no event argument was given, and
     * then all edits and the save callback are skipped.
     */
    private var editBean: ActionEventBean? = null
    private val eventBeanArg: ActionEventBean? by lazy {
        arguments?.get("action_event_bean") as? ActionEventBean
    }
    private val setUpTeamArg: PregameSetUpTeamBean? by lazy {
        arguments?.get("live_pregame_setup_info") as? PregameSetUpTeamBean
    }

    var onSave: ((ActionEventBean) -> Unit)? = null

    override fun initView() {
        // Edits go to the result of copy() so eventBeanArg stays as opened and can be compared at
        // save time; if both referred to the same object, the save check would never see a change.
        editBean = eventBeanArg?.copy()
        bindViews()
    }

    private fun bindViews() {
        eventBeanArg?.let { eventBean ->

            val quarter = eventBean.quarter ?: 0
            // Only gameSportType 1 uses section names; any other value, or a missing setup, uses
            // game type names, and a null quarter is treated as 0.
            val isBasketBall = setUpTeamArg?.gameSportType == 1
            val gameTypeName = if (isBasketBall) {
                FormatUtils.getSectionName(quarter)
            } else {
                FormatUtils.getGameTypeName(quarter)
            }
            mViewBinding.tvSection.text = gameTypeName
            mViewBinding.tvTeamName.text = eventBean.teamName
            // natureStartTime is divided by 1000 with integer division, so 65500 becomes 65
            // seconds before formatting; a null time shows as 0.
            val seconds = (eventBean.natureStartTime ?: 0L) / 1000
            mViewBinding.tvEventTime.text = DateUtil.formatTimeHms(seconds.toInt())
            mViewBinding.tvMemberName.text = FormatUtils.formatEmptyContent(eventBean.userName)
            mViewBinding.tvSquadNumber.text = "# ${FormatUtils.formatEmptyContent(eventBean.squadNumber)}"
            mViewBinding.tvEventName.text = FormatUtils.formatEmptyContent(eventBean.eventName)
            val teamId = eventBean.teamId
            // Any team that is not the home team gets the away color; with no setup the color is
            // null and the dot keeps its layout background.
            val color = if (teamId == setUpTeamArg?.homeTeamId) {
                setUpTeamArg?.homeColor
            } else {
                setUpTeamArg?.awayColor
            }
            if (color != null) {
                mViewBinding.viewColor.background = DrawableCreator.Builder()
                    .setShape(DrawableCreator.Shape.Oval)
                    .setSolidColor(color)
                    .build()
            }
            bindTeamLabel()
            bindMemberLabel()
            bindEventLabel()
        }
    }

    override fun initBind() {
        mViewBinding.ivBack.setDebouncedClickListener {
            dismiss()
        }
        mViewBinding.llChooseTeam.setDebouncedClickListener {
            showChooseTeamDialog()
        }
        mViewBinding.llChooseMember.setDebouncedClickListener {
            showChooseMemberDialog()
        }
        mViewBinding.llChooseEvent.setDebouncedClickListener {
            showChooseEventDialog()
        }
        mViewBinding.tvSave.setDebouncedClickListener {
            // 只有当数据状态与打开弹框时的状态不一样的时候才进行保存
            if (editBean != eventBeanArg) {
                editBean?.let { onSave?.invoke(it) }
            }
            dismiss()
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }

    private fun showChooseEventDialog() {
        val dialog = LiveScoringChooseEventDialog.create(editBean, setUpTeamArg)
        // A null selection leaves the event unchanged; result is stored as text, and a null result
        // stays null.
        dialog.eventCallback = { bean ->
            bean?.let {
                editBean?.apply {
                    eventName = it.eventName
                    topLevel = it.topLevel
                    secondLevel = it.secondLevel
                    thirdLevel = it.thirdLevel
                    result = it.result?.toString()
                    shootType = it.shootType

                    shootResult = it.shootResult
                }
                bindEventLabel()
            }
        }
        dialog.show(childFragmentManager)
    }

    private fun showChooseMemberDialog() {
        val dialog = LiveScoringChooseMemberDialog.newInstance(editBean, setUpTeamArg)
        // Unlike the event picker, a null selection is applied and clears all three member fields.
        dialog.onMemberSelected = {
            editBean?.apply {
                squadNumber = it?.squadNumber
                userName = it?.userName
                teamUserId = it?.teamUserId
            }
            bindMemberLabel()
        }
        dialog.show(childFragmentManager)
    }

    private fun showChooseTeamDialog() {
        val dialog = LiveScoringChooseTeamDialog.newInstance(editBean?.teamId, setUpTeamArg)
        dialog.onTeamSelected = { teamId, teamName ->
            val teamChanged = editBean?.teamId != teamId
            editBean?.apply {
                this.teamId = teamId
                this.teamName = teamName
            }
            bindTeamLabel()
            if (teamChanged) {
                editBean?.apply {
                    squadNumber = null
                    userName = null
                    teamUserId = null
                }
                bindMemberLabel()
            }
        }
        dialog.show(childFragmentManager)
    }

    private fun bindMemberLabel() {
        val squadNumber = editBean?.squadNumber
        val userName = editBean?.userName
        // Both values are needed; with either missing the row shows "-". The squad number fills
        // the common_squad_number format string.
        if (squadNumber != null && userName != null) {
            mViewBinding.tvChooseMember.text = "# " + String.format(getString(R.string.common_squad_number), squadNumber) + " " + userName
        } else {
            mViewBinding.tvChooseMember.text = "-"
        }
    }

    private fun bindTeamLabel() {
        // 获取球队颜色
        val teamColor = when (editBean?.teamId) {
            setUpTeamArg?.homeTeamId -> setUpTeamArg?.homeColor
            else -> setUpTeamArg?.awayColor
        }
        // 设置颜色
        if (teamColor != null) {
            mViewBinding.viewChooseTeamColor.background = DrawableCreator.Builder()
                .setShape(DrawableCreator.Shape.Oval)
                .setSolidColor(teamColor)
                .build()
        }
        // 设置文本
        mViewBinding.tvChooseTeamName.text = editBean?.teamName
    }

    private fun bindEventLabel() {
        mViewBinding.tvChooseEvent.text = editBean?.eventName
    }

    companion object {
        val TAG: String = LiveScoringEventEditDialog::class.java.simpleName
        /**
         * These keys must match the ones read by the lazy argument delegates above, or both
         * arguments read back as null.
         */
        fun newInstance(actionEventBean: ActionEventBean, setUpTeamBean: PregameSetUpTeamBean?): LiveScoringEventEditDialog {
            val dialog = LiveScoringEventEditDialog()
            dialog.arguments = bundleOf(
                "action_event_bean" to actionEventBean,
                "live_pregame_setup_info" to setUpTeamBean
            )
            return dialog
        }
    }
}
