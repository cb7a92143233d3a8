/*
 * A dialog shows the home and away teams from a PregameSetUpTeamBean held in the arguments, each
 * with its name and a rounded colour bar, and asks which team gets the loose ball in the current
 * period. Tapping a team stores its id in selectedTeamId and opens a NormalDisplayDialog
 * confirmation as a child dialog. Only the confirmation's right button passes that stored id to
 * onTeamSelected. The left button just closes the confirmation so another team can be picked. Both
 * titles take their period label from getPeriodText, which formats the bean's quarter.
 */
package com.callevex.trac.camera.dialog

import android.view.Gravity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getDimension
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.databinding.DialogChooseLooseBallBinding
import com.callevex.trac.camera.util.FormatUtils

/**
 * 选择 loose ball 队伍的弹框
 */
class ChooseLooserBallDialog : BaseDialogFragment<DialogChooseLooseBallBinding>() {

    //记录选择的队伍ID
    private var selectedTeamId: Long? = null

    //弹窗的回调
    var onTeamSelected: ((Long?) -> Unit)? = null


    //外部参数
    private val teamBean: PregameSetUpTeamBean? by lazy {
        // This is null if the key is missing or holds another type. In that case the team views
        // keep their layout defaults, and the team clicks open no confirmation.
        arguments?.get("single_object_key") as? PregameSetUpTeamBean
    }

    companion object {
        val TAG = ChooseLooserBallDialog::class.java.simpleName

        /**
         * A null bean is accepted and stored under the same key that teamBean reads.
         */
        fun newInstance(colorBean: PregameSetUpTeamBean?): ChooseLooserBallDialog {
            val dialog = ChooseLooserBallDialog()
            dialog.arguments = bundleOf(
                Pair(
                    "single_object_key",
                    colorBean
                )
            )
            return dialog
        }
    }

    override fun initView() {
        val title = String.format(
            getString(R.string.live_start_recording_activity_enter_section_placeholder),
            getPeriodText()
        )
        mViewBinding.titleView.setTitleText(title)
        teamBean?.let { bean ->
            mViewBinding.tvHomeTeamName.text = bean.homeTeamName
            // One builder is reused. The corner radius is set once and only the solid colour
            // changes between build calls, so both bars share the radius but each gets its own
            // team colour.
            val builder = DrawableCreator.Builder()
                .setCornersRadius(requireContext().getDimension(R.dimen.dp4))
            builder.setSolidColor(bean.homeColor)
            mViewBinding.viewHomeLine.background = builder.build()
            mViewBinding.tvAwayTeamName.text = bean.awayTeamName
            builder.setSolidColor(bean.awayColor)
            mViewBinding.viewAwayLine.background = builder.build()
        }
    }

    override fun initBind() {
        //点击主队
        mViewBinding.ivChooseHome.setDebouncedClickListener {
            // The id is saved before confirmation, so the right button reports whichever team was
            // tapped last. If the name is null, no confirmation appears, but the id has still
            // changed.
            selectedTeamId = teamBean?.homeTeamId
            teamBean?.homeTeamName?.let {
                showSureDialog(it)
            }
        }

        //点击客队
        mViewBinding.ivChooseAway.setDebouncedClickListener {
            selectedTeamId = teamBean?.awayTeamId
            teamBean?.awayTeamName?.let {
                showSureDialog(it)
            }
        }

        mViewBinding.titleView.setLeftOnClickListener {
            // Closing from the title bar reports nothing.
            dismissDialog()
        }
    }

    private fun showSureDialog(teamName: String) {
        val webClickDialog = NormalDisplayDialog.Builder()
            .setTitle(
                String.format(
                    getString(R.string.live_start_recording_choose_looser_ball_placeholder),
                    getPeriodText()
                )
            )
            .setContent(teamName)
            .setLeftContent(getString(R.string.live_start_recording_repeat_choose))
            .setRightContent(getString(R.string.live_start_recording_now_start))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder()
        webClickDialog.setLeftCallback {
            webClickDialog.dismissDialog()
        }
        webClickDialog.setRightCallback {
            // Only the confirmation is dismissed here; nothing in this method closes the team
            // dialog itself.
            webClickDialog.dismissDialog()
            onTeamSelected?.invoke(selectedTeamId)
        }
        webClickDialog.show(childFragmentManager)
    }

    //获取节次的值
    private fun getPeriodText(): String {
        // With gameSportType 1, quarter 3 goes to getSectionName(3). With any other type, it goes
        // to getSectionName(3, true). If the bean or quarter is missing, 0 is used.
        val isFootball = teamBean?.gameSportType == 1
        return if (isFootball) {
            FormatUtils.getSectionName(teamBean?.quarter ?: 0)
        } else {
            FormatUtils.getSectionName(
                teamBean?.quarter ?: 0,
                true
            )
        }
    }


    fun show(fragmentManager: FragmentManager) {
        // Shows the dialog under TAG through the base class.
        super.showAsDialog(fragmentManager, TAG)
    }

    private var onDismissCallback: (() -> Unit)? = null

    override fun onDestroyView() {
        onDismissCallback?.invoke()
        super.onDestroyView()
    }

}
