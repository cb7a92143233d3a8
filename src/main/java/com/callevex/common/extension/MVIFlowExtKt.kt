/*
 * Helpers for one-way event streams. The ViewModel side creates list SharedFlows and emits arrays
 * into them as lists. The UI side collects in the LifecycleOwner's lifecycleScope, either one
 * value at a time or unpacking each list per element. Collection lasts until that scope is
 * cancelled and is not paused while the owner is stopped.
 */
@file:JvmName("MVIFlowExtKt")

package com.callevex.common.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

// 创建承载事件列表的 MutableSharedFlow
public fun <T> createListFlow(): MutableSharedFlow<List<T>> {
    // With the defaults (no replay, no buffer), emit suspends until every current subscriber has
    // taken the value. A value emitted while there are no subscribers is lost.
    return MutableSharedFlow()
}

// uiState observer，也可以是一对多
fun <T> MutableSharedFlow<T>.observeEvent(lifecycleOwner: LifecycleOwner, action: (T) -> Unit) {//Handle shareFlow
    // Each call adds a separate subscriber, so several observers can receive the same event.
    lifecycleOwner.lifecycleScope.launch {
        asSharedFlow().collect(EventCollector(action)) // collect是一个挂起函数，一旦上游发出内容，collect将会接受并执行回调
    }
}

/**
 * 收到列表事件后逐个回调
 */
fun <T> SharedFlow<List<T>>.observeEvent(lifecycleOwner: LifecycleOwner, action: (T) -> Unit) {
    lifecycleOwner.lifecycleScope.launch {
        collect(
            ListEventCollector(action)
        )
    }
}

fun <T> Channel<T>.sendEvent(lifecycleOwner: LifecycleOwner, sendData: T) {//通过channel发送事件 类似LiveData.postValue
    // Launching lets the caller return immediately. If the channel cannot take the value yet, the
    // coroutine waits until it can or until the scope is cancelled.
    lifecycleOwner.lifecycleScope.launch {
        send(sendData)
    }
}

/**
 * 发送事件 自定义用MutableSharedFlow接受
 */
fun <T> MutableSharedFlow<List<T>>.setEvent(values: Array<T>, viewModelScope: CoroutineScope) {
    viewModelScope.launch {
        // The whole array arrives as one list emission, which list observers then unpack element
        // by element.
        emit(values.toList())
    }
}
