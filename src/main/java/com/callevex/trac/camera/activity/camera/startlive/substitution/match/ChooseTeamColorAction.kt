/*
 * Color-picker callback for one side of the match. It converts the picked color to a hex string
 * and rejects it with an error toast if it equals the other team's color. Otherwise it stores the
 * color on the activity's team bean, refreshes the team colors and closes the dialog.
 */
package com.callevex.trac.camera.activity.camera.startlive.substitution.match

import com.callevex.common.extension.showTypedToastResource
import com.callevex.common.utils.ColorUtils
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.dialog.ChooseTeamColorDialog

class ChooseTeamColorAction(
    private val isHome: Boolean,
    private val activity: LiveMatchSubstitutionActivity,
    private val chooseTeamColorDialog: ChooseTeamColorDialog
) : (Int) -> Unit {

    override fun invoke(color: Int) {
        val colorStr = ColorUtils.toHexColor(color)
        if (isHome) {
            val pregameSetUpTeamBean = activity.pregameSetUpTeamBean
            // The raw int is compared with the opponent's color. If the bean is null the check
            // passes, the safe-call write is skipped, and the refresh and dismiss still run.
            if (pregameSetUpTeamBean == null || color != pregameSetUpTeamBean.awayColor) {
                activity.pregameSetUpTeamBean?.homeTeamColor = colorStr
                activity.refreshTeamColor()
                chooseTeamColorDialog.dismiss()
            } else {
                showTypedToastResource(activity, R.string.live_substitution_color_same_please_choose_difference, CustomToastUtil.Type.ERROR)
            }
        } else {
            //客队
            val pregameSetUpTeamBean = activity.pregameSetUpTeamBean
            // This mirrors the home branch, but checks against the home color and writes the away
            // color.
            if (pregameSetUpTeamBean == null || color != pregameSetUpTeamBean.homeColor) {
                activity.pregameSetUpTeamBean?.awayTeamColor = colorStr
                activity.refreshTeamColor()
                chooseTeamColorDialog.dismiss()
            } else {
                showTypedToastResource(activity, R.string.live_substitution_color_same_please_choose_difference, CustomToastUtil.Type.ERROR)
            }
        }
    }
}
