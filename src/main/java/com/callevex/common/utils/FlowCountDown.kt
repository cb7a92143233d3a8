/*
 * Runs a countdown that emits the remaining seconds once per second as a cold flow, launched in
 * the caller's scope, and returns its Job so the caller can cancel it; the optional start and
 * finish callbacks wrap the ticks.
 */
package com.callevex.common.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

object FlowCountDown {

    /**
     * 回调形式的倒计时函数，每秒回调一次
     * @param total Int 倒计时间（秒）
     * @param scope CoroutineScope 启动倒计时的协程域对象
     * @param onTick Function1<Int, Unit> 每更新一次就回调一次
     * @param onStart Function0<Unit>? 倒计时开始时回调一次
     * @param onFinish Function0<Unit>? 倒计时结束时回调一次
     * @return Job
     */
    fun countDownCoroutines(total: Int,
                            scope: CoroutineScope,
                            onTick: (Int) -> Unit,
                            onStart: (() -> Unit)? = null,
                            onFinish: (() -> Unit)? = null): Job {
        return flow {
            // With total = 3, ticks get 3, 2, 1 and finish comes about a second after the 1,
            // because the delay also follows the last emit; with total <= 0 no tick fires, but
            // start and finish still run.
            for (i in total downTo 1) {
                emit(i)
                delay(1000)
            }
        }.flowOn(Dispatchers.Main)
            .onStart {
                onStart?.invoke()
            }.onCompletion {
                // onCompletion also fires when the Job is cancelled or the flow fails, so onFinish
                // runs then too, not only after the count reaches 1.
                onFinish?.invoke()
            }.onEach {
                onTick(it)
            }.launchIn(scope)
    }
}
