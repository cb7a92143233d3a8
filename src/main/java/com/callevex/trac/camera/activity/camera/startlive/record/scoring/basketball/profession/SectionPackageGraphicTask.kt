/*
 * Coroutine block that switches on the activity's section package graphic when launched; the
 * receiving scope is not used.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession

import kotlinx.coroutines.CoroutineScope

class SectionPackageGraphicTask(
    private val activity: CameraBasketBallScoringProfessionActivity,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.setSectionPackageGraphicVisible(true)
    }
}
