/*
 * Base MVI view model that turns UI intents into calls to handleIntents and exposes two list-typed
 * shared flows: one for loading and toast effects, one for subclass states. Intents sent through
 * sendIntentEvent go into an unlimited channel. A collector started in init drains that channel on
 * viewModelScope, so handleIntents runs one intent at a time, in send order. Subclasses override
 * handleIntents and publish results with sendStateEvent. Views subscribe through
 * observerStateEvent, and to baseState for ViewEffect values.
 */
package com.callevex.common.base.mvi

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.callevex.common.extension.createListFlow
import com.callevex.common.extension.observeEvent
import com.callevex.common.extension.sendEvent
import com.callevex.common.extension.setEvent

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

/**
 *功能描述: 基础mvi ViewModel类
 */
abstract class BaseViewModel<Intent : Any, State : Any>: ViewModel() {
    private val _baseState: MutableSharedFlow<List<ViewEffect>> = createListFlow()
    val baseState: SharedFlow<List<ViewEffect>> = _baseState.asSharedFlow()
    /**
     * With unlimited capacity a send never waits for space, and intents queue until the init
     * collector reaches them.
     */
    private val intentChannel: Channel<Intent> = Channel(capacity = Channel.UNLIMITED)
    val _state: MutableSharedFlow<List<State>> = createListFlow()

    init {
        // consumeAsFlow can be collected only once, and this single collector runs until
        // viewModelScope is cancelled when the view model is cleared.
        viewModelScope.launch{
            intentChannel.consumeAsFlow().collect {
                handleIntents(it)
            }
        }
    }

    /**
     * 处理界面的事件Intent
     */
    open fun handleIntents(intent: Intent) {

    }

    /**
     *功能描述: 显示加载中dialog
     *@param isCancelable 是否可取消
     */
    fun showLoading(isCancelable: Boolean = true) =  _baseState.setEvent(arrayOf(ViewEffect.ShowLoading(isCancelable)), viewModelScope)

    /**
     *功能描述: 隐藏加载中dialog
     */
    fun hideLoading() =  _baseState.setEvent(arrayOf(ViewEffect.HideLoading), viewModelScope)

    fun showToast(message: String?) {
        // A null message is ignored, so no ShowToast effect is emitted.
        message?.let { _baseState.setEvent(arrayOf(ViewEffect.ShowToast(it)), viewModelScope) }
    }

    fun sendIntentEvent(lifecycleOwner: LifecycleOwner, intent: Intent) {
        intentChannel.sendEvent(lifecycleOwner, intent)
    }

    fun sendStateEvent(vararg value: State?) {
        // The cast only changes the static type, so null arguments are not removed before the
        // array is handed to setEvent as one batch.
        @Suppress("UNCHECKED_CAST")
        _state.setEvent(value as Array<State>, viewModelScope)
    }

    /**
     *功能描述: 监听state事件
     */
    fun observerStateEvent(lifecycleOwner: LifecycleOwner, callBack: (state: State) -> Unit) {
        // Each State delivered through observeEvent is passed to callBack.
        _state.asSharedFlow().observeEvent(lifecycleOwner) {
            callBack(it)
        }
    }


    /**
     *功能描述: ViewModel加载效果类
     */
    sealed class ViewEffect {
        object HideLoading : ViewEffect()
        data class ShowLoading(val isCancelable: Boolean) : ViewEffect()
        data class ShowToast(val message: String) : ViewEffect()
    }
}
