/*
 * Wraps a collector and forwards only true emissions; T must be Boolean at runtime for the cast to
 * succeed.
 */
package com.dratebex.telleny.presentation.dashboard

import kotlinx.coroutines.flow.FlowCollector

internal class FilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Passes on only the values that are true.
        if (value as Boolean) collector.emit(value)
    }
}
