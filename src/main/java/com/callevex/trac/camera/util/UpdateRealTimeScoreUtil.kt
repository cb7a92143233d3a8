/*
 * Polls live scores for the games shown in a list and updates the adapter every ten seconds.
 * startTimerGetScoreList replaces any earlier polling timer and collects the ids of games still
 * worth polling. It requests their scores through the fragment, then builds updated copies of the
 * rows. DiffUtil dispatches only the changed rows before the copies become the adapter's data.
 */
package com.callevex.trac.camera.util

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import api2.CameraApiService
import com.callevex.common.extension.requestData
import com.callevex.trac.camera.adapter.match.GameTimeDiffCallback
import com.callevex.trac.camera.bean.GameTimeBean
import com.callevex.trac.camera.http.request.GameListByGameIdListRequest
import com.callevex.trac.camera.manager.UserManager
import net.renladex.RetrofitManager
import com.callevex.common.utils.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.Timer
import java.util.TimerTask

class UpdateRealTimeScoreUtil {

    companion object

    private var timer: Timer? = null

    /**
     * Cancels without clearing the field; start calls this first, so at most one polling timer per
     * instance runs.
     */
    fun cancelTimer() {
        timer?.cancel()
        Logger.d("UpdateRealTimeScoreUtil startTimerGetScoreList cancel")
    }

    fun startTimerGetScoreList(fragment: Fragment, adapter: BaseQuickAdapter<GameTimeBean, *>) {
        //取消
        cancelTimer()
        // When not logged in, the previous timer is still cancelled but no new one starts.
        if (UserManager.isLogin()) {
            timer = Timer().apply {
                // The task runs on the Timer's own thread, first at once and then every 10 000 ms.
                schedule(object : TimerTask() {
                    override fun run() {

                        Logger.d("UpdateRealTimeScoreUtil init startTimerGetScoreList")

                        val list = ArrayList<Long>()
                        // Rows with scoringState 2 are skipped, and rows without a gameId are left
                        // out by the early return.
                        adapter.data.filter { it.scoringState != 2 }.forEach {
                            list.add(it.gameId ?: return@forEach)
                        }

                        // An empty list sends no request; the timer keeps firing and checks again
                        // next period.
                        if (list.size > 0) {
                            Logger.d("UpdateRealTimeScoreUtil startTimerGetScoreList start request")
                            fragment.requestData(
                                {
                                    RetrofitManager.createService(CameraApiService::class.java)
                                        .listGameScore(GameListByGameIdListRequest(list))
                                },
                                success = {
                                    val data = it.data
                                    if (it.success == true && adapter.data.size > 0) {

                                        // Rows are copied before updating so the old objects stay
                                        // unchanged. Mutating them directly would leave DiffUtil
                                        // comparing each row with itself and finding no change.
                                        val cloneData = ArrayList<GameTimeBean>()
                                        adapter.data.forEach { bean ->
                                            val cloneBean = bean.copy()
                                            cloneData.add(cloneBean)
                                        }
                                        cloneData.forEach { newItem ->
                                            val scoreData = data?.firstOrNull { it.gameId == newItem.gameId }
                                            scoreData?.let {
                                                newItem.homeScore = it.homeScore
                                                newItem.awayScore = it.awayScore
                                                newItem.homeOvertimeScore = it.homeOvertimeScore
                                                newItem.awayOvertimeScore = it.awayOvertimeScore
                                                newItem.scoringState = it.scoringState
                                                newItem.quarter = it.quarter
                                                newItem.scoringModelType = it.scoringModelType
                                            }
                                        }

                                        // Passing true also makes DiffUtil look for moved rows.
                                        val diffResult = DiffUtil.calculateDiff(
                                            GameTimeDiffCallback(adapter.data.toList(), cloneData),
                                            true
                                        )
                                        // Changes are dispatched against the old list, then the
                                        // copies are handed over so the next diff starts from them.
                                        diffResult.dispatchUpdatesTo(adapter)
                                        adapter.setNewInstance(cloneData)
                                    }
                                }
                            )
                        }

                    }
                }, 0, 10 * 1000)
            }
        }
    }

}
