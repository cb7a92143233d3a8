/*
 * Toggles the top member panel and its cover together, but when the top ball view reports a
 * changed ball it shows a notice dialog instead and leaves the panel untouched.
 */
package com.callevex.trac.camera.activity.tactics.formation

import android.view.View
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.ActivityTacticsFormationBinding
import com.callevex.trac.camera.dialog.NormalDisplayPTDialog

//点击显示队员面板的处理器
internal class TopMemberPanelToggleAction(
    private val binding: ActivityTacticsFormationBinding,
    private val activity: TacticsFormationActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        // While a ball change is pending, the panel is never toggled by this click.
        if (binding.viewTopBall.isBallChanged()) {
            val dialog = NormalDisplayPTDialog.Builder()
                .setCloseIcon(true)
                .setContent(activity.getString(R.string.tactics_tip_choose_ball_change))
                .setRightContent(activity.getString(R.string.common_ok))
                .setGravity(0)
                .builder()
            // The dialog has only a right button, and pressing it closes the dialog through
            // ChooseBallChangeDismissAction.
            dialog.rightCallback = ChooseBallChangeDismissAction(dialog)
            dialog.show(activity.supportFragmentManager)
        } else {
            // The panel's visibility alone decides the branch, so the cover follows it as a pair;
            // any state other than VISIBLE, INVISIBLE included, counts as hidden and leads to
            // showing both.
            if (binding.clTopMemberPanel.visibility == View.VISIBLE) {
                binding.clTopMemberPanel.setGone()
                binding.ivTopMemberPanelCover.setGone()
            } else {
                binding.clTopMemberPanel.setVisible()
                binding.ivTopMemberPanelCover.setVisible()
            }
        }
    }
}
