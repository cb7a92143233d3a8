/*
 * Unpacks each emitted list and calls the callback once per element, in list order. An empty list
 * triggers no calls.
 */
package com.callevex.common.extension

import kotlinx.coroutines.flow.FlowCollector

class ListEventCollector<T>(private val action: (T) -> Unit) :
    FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        value.forEach(action)
    }
}
