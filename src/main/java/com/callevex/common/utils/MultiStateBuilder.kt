package com.callevex.common.utils

import android.view.View

/**
 * The app-wide layouts of the page states (loading, empty, error, no network and custom ones),
 * each with the ids of its views that report a click. Set once at start; MultiStateLayout reads it.
 */
class MultiStateBuilder private constructor() {

    class StateLayout(val layoutId: Int, val clickIds: IntArray)

    private val stateLayouts = HashMap<Int, StateLayout>()

    companion object {
        const val STATE_LOADING = 1
        const val STATE_EMPTY = 2
        const val STATE_ERROR = 3
        const val STATE_NO_NETWORK = 4

        private val instance = MultiStateBuilder()

        fun getInstance(): MultiStateBuilder = instance
    }

    fun getStateLayout(state: Int): StateLayout? = stateLayouts[state]

    fun loadingLayout(layoutId: Int) = customLayout(STATE_LOADING, layoutId)

    fun emptyLayout(layoutId: Int, retryId: Int) = customLayout(STATE_EMPTY, layoutId, retryId)

    fun errorLayout(layoutId: Int, retryId: Int, vararg onClickId: Int) =
        customLayout(STATE_ERROR, layoutId, retryId, *onClickId)

    fun noNetworkLayout(layoutId: Int, retryId: Int, vararg onClickId: Int) =
        customLayout(STATE_NO_NETWORK, layoutId, retryId, *onClickId)

    fun customLayout(state: Int, layoutId: Int, retryId: Int = View.NO_ID, vararg onClickId: Int): MultiStateBuilder {
        stateLayouts[state] = StateLayout(layoutId, (onClickId.toList() + retryId).filter { it != View.NO_ID }.toIntArray())
        return this
    }
}
