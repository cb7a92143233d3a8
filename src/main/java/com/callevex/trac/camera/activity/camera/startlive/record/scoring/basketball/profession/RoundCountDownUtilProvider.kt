/*
 * Supplies a new BasketBallRoundCountDownUtil on each call instead of sharing one instance.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.basketball.profession

import com.callevex.trac.camera.util.BasketBallRoundCountDownUtil

private object RoundCountDownUtilProvider : () -> BasketBallRoundCountDownUtil {
    override fun invoke(): BasketBallRoundCountDownUtil = BasketBallRoundCountDownUtil()
}
