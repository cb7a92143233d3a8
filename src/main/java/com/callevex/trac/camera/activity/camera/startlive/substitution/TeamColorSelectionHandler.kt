/*
 * Handles a colour picked for the home or away side. A pick equal to the other side's colour is
 * refused with an error toast, and the dialog stays open for another try. Any other pick is stored
 * on teamBean in its string form, the activity is told, and the dialog closes.
 */
package com.callevex.trac.camera.activity.camera.startlive.substitution

import com.callevex.common.utils.TeamColorUtil
import com.callevex.common.extension.showToast
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.dialog.ChooseTeamColorDialog

class TeamColorSelectionHandler (
    private val isHome: Boolean,
    private val activity:LiveSubstitutionActivity,
    private val chooseTeamColorDialog: ChooseTeamColorDialog
):(Int)->Unit{
    override fun invoke(color: Int) {
        val colorStr = TeamColorUtil.colorToString(color)
        if (isHome){
            // If teamBean is null, this comparison is false, so the branch proceeds: the safe-call
            // assignment does nothing, but onTeamColorChanged and dismiss still run.
            val isSameColor = color == activity.teamBean?.awayColor
            if (!isSameColor){
                activity.teamBean?.homeTeamColor = colorStr
                activity.onTeamColorChanged()
                chooseTeamColorDialog.dismiss()
            }else{
                activity.showToast(R.string.live_substitution_color_same_please_choose_difference, CustomToastUtil.Type.ERROR)
            }
        }else{
            // Mirrors the home branch, checking against the home colour and writing awayTeamColor.
            val isSameColor = color == activity.teamBean?.homeColor
            if (!isSameColor){
                activity.teamBean?.awayTeamColor = colorStr
                activity.onTeamColorChanged()
                chooseTeamColorDialog.dismiss()
            }else{
                activity.showToast(R.string.live_substitution_color_same_please_choose_difference, CustomToastUtil.Type.ERROR)
            }
        }
    }
}
