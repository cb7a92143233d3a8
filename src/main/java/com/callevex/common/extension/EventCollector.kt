/*
 * Adapts a plain callback into a FlowCollector, calling it synchronously for each emitted value.
 */
package com.callevex.common.extension

import kotlinx.coroutines.flow.FlowCollector

class EventCollector<T>(private val action: (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        action(value)
    }
}
