/*
 * Runs a countdown of whole seconds driven by a java.util.Timer that ticks every 100 ms.
 * onActionEvent picks a full or short round and calls startRound, which enables the clock, clears
 * the ticks and resumes. resume and pause then start or cancel the timer through updateTimer. The
 * tick count, round length, running flag and timer are shared by caller threads and the timer
 * thread, so they change only under this object's monitor.
 */
package com.callevex.trac.camera.util

import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.constant.CommonConstant.BasketBallRoundType
import com.callevex.common.utils.Logger
import java.util.Timer
import java.util.TimerTask

/**
 * 篮球回合倒计时
 * 24秒
 * 14秒
 */
class BasketBallRoundCountDownUtil {
    companion object {}

    private var roundType = BasketBallRoundType.TWO_FOUR_SECOND
    private var roundDuration = roundType.value
    /**
     * Counts 100 ms ticks since the round started, so ten ticks make one second.
     */
    private var elapsedTicks = 0
    private var running = false
    private var timer: Timer? = null
    /**
     * Stays false until startRound is first called. Until then events, resume and pause do nothing
     * and getRemainingTime returns null, and nothing in this class sets it back.
     */
    private var enabled = false

    /**
     * 取消计时器
     */
    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * 事件处理
     */
    fun onActionEvent(eventBean: ActionEventBean) {

        if (enabled.not()) return

        val secondLevel = eventBean.secondLevel
        val thirdLevel = eventBean.thirdLevel

        //终止事件
        val isStopEvent = isStopEvent(eventBean)
        //24秒事件
        val isTwoFourEvent = isStopEvent ||
                thirdLevel == 30705 ||
                thirdLevel == 30702 ||
                secondLevel == 202 ||
                secondLevel == 105 ||
                thirdLevel == 30901 ||
                thirdLevel == 30704 ||
                thirdLevel == 30703
        //14秒事件
        val remainingTime = getRemainingTime()
        // The short round starts on its own code, or on 30701 only when less than the short
        // round's length is left. For example, with 9 s left a 30701 event resets to the short
        // round, and with 20 s left it is ignored. A full-round match wins because it is checked
        // first.
        val isOneFourEvent = thirdLevel == 30902 ||
                (thirdLevel == 30701 && (remainingTime != null && remainingTime < BasketBallRoundType.ONE_FOUR_SECOND.value))

        //倒计时初始化
        if (isTwoFourEvent) {
            Logger.d("BasketBallRoundCountDownUtil isTwoFourEvent 24")
            startRound(BasketBallRoundType.TWO_FOUR_SECOND)
        } else if (isOneFourEvent) {
            Logger.d("BasketBallRoundCountDownUtil isTwoFourEvent 14")
            startRound(BasketBallRoundType.ONE_FOUR_SECOND)
        }
    }

    /**
     * 恢复
     */
    @Synchronized
    fun resume() {
        if (enabled.not()) return
        running = true
        updateTimer()
    }

    /**
     * 暂停
     */
    @Synchronized
    fun pause() {
        if (enabled.not()) return
        running = false
        updateTimer()
    }

    @Synchronized
    fun resetElapsedTicks() {
        elapsedTicks = 0
    }

    /**
     * 获取剩余时间
     */
    @Synchronized
    fun getRemainingTime(): Int? {
        if (enabled.not()) return null
        // Integer division floors the ticks to whole seconds: with a 24 s round and 35 ticks this
        // gives 24 - 3 = 21, so a second counts as used only once all ten of its ticks have
        // passed.
        return roundDuration - elapsedTicks / 10
    }


    /**
     * 是否为终止事件
     */
    private fun isStopEvent(eventBean: ActionEventBean): Boolean {
        val secondLevel = eventBean.secondLevel
        return (secondLevel == 101 && eventBean.result == "1")
    }

    /**
     * 开始倒计时
     */
    @Synchronized
    fun startRound(type: BasketBallRoundType) {
        enabled = true
        elapsedTicks = 0
        roundType = type
        roundDuration = type.value
        resume()
    }

    /**
     * 创建计时器
     */
    private fun startTimer() {
        cancelTimer()
        if (timer != null) {
            return
        }

        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    synchronized(this@BasketBallRoundCountDownUtil) {
                        // A task from a timer that has since been replaced or cancelled may still
                        // fire once, and comparing against the current timer makes it a no-op.
                        if (timer !== this@apply) return
                        elapsedTicks += 1

                        if (elapsedTicks > roundDuration * 10) {//不超过回合时长

                            elapsedTicks = roundDuration * 10
                        }

                        val remainingTime = getRemainingTime()

                        // At zero the timer stops but running stays true, and a later resume keeps
                        // reporting 0 from the capped count.
                        if (remainingTime == 0) {
                            cancelTimer()
                        }
                    }
                }
            }, 0, 100)
        }
    }

    private fun updateTimer() {
        if (running) {
            startTimer()
        } else {
            cancelTimer()
        }
    }
}
