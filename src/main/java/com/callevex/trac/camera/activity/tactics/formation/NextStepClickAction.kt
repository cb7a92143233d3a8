/*
 * Handles the top-right next-step button: when the current step is within the activity's maxStep,
 * a missing ball selection shows an error toast, otherwise confirmEditLastStep runs with a
 * FormationConfirmStepAction.
 */
package com.callevex.trac.camera.activity.tactics.formation

import android.widget.Toast
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.ActivityTacticsFormationBinding

//右上角下一步的点击响应
internal class NextStepClickAction(
    private val binding: ActivityTacticsFormationBinding,
    private val activity: TacticsFormationActivity
) : () -> Unit {

    override fun invoke() {
        //最大的下一步
        if (binding.viewFormationContainer.currentStep <= activity.maxStep) {
            // When currentStep is above maxStep the click does nothing; the toast shown here is
            // stored in activity.toast.
            if (activity.selectedBall == null) {
                //未选择球时提示
                activity.toast =
                    CustomToastUtil.instance.showToast(
                        activity.getString(R.string.tactics_tip_choose_ball),
                        CustomToastUtil.Type.ERROR
                    )
            } else {
                //确认当前步骤
                activity.confirmEditLastStep(FormationConfirmStepAction(binding))
            }
        }
    }
}
