package com.callevex.common.base.mvi

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.callevex.common.extension.createListFlow
import com.callevex.common.extension.observeListEvent
import com.callevex.common.extension.sendEvent
import com.callevex.common.extension.setEvent

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

/**
 *功能描述: 基础mvi ViewModel类
 */
abstract class BaseViewModel<Intent : Any, State : Any>: ViewModel() {
    private val _baseState: MutableStateFlow<MutableList<ViewEffect>> = createListFlow()
    val baseState: StateFlow<MutableList<ViewEffect>> = _baseState.asStateFlow()
    /**
     * Unlimited capacity means sending never suspends or drops; intents queue until the collector
     * below takes them.
     */
    private val intentChannel: Channel<Intent> = Channel(capacity = Channel.UNLIMITED)
    val _state: MutableStateFlow<MutableList<State>> = createListFlow()

    init {
        // One collector for the whole ViewModel lifetime: intents are handled one at a time, in
        // send order, and handling stops when viewModelScope is cancelled on clear.
        viewModelScope.launch{
            // consumeAsFlow may be collected only once, so this must stay the channel's sole
            // collector.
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
    fun showLoading(isCancelable: Boolean = true) =  setEvent(_baseState, ViewEffect.ShowLoading(isCancelable), effectDispatcher = viewModelScope)

    /**
     *功能描述: 隐藏加载中dialog
     */
    fun hideLoading() =  setEvent(_baseState, ViewEffect.HideLoading, effectDispatcher = viewModelScope)

    fun showToast(message: String?) {
        // A null message posts no event.
        message?.let { setEvent(_baseState, ViewEffect.ShowToast(it), effectDispatcher = viewModelScope) }
    }

    fun sendIntentEvent(lifecycleOwner: LifecycleOwner, intent: Intent) {
        intentChannel.sendEvent(lifecycleOwner, intent)
    }

    fun sendStateEvent(vararg value: State?) {
        setEvent(_state, *value, effectDispatcher = viewModelScope)
    }

    /**
     *功能描述: 监听state事件
     */
    fun observerStateEvent(lifecycleOwner: LifecycleOwner, callBack: (state: State) -> Unit) {
        _state.asStateFlow().observeListEvent(lifecycleOwner) {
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
