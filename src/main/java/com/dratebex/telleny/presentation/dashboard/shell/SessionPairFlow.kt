/*
 * Wraps an untyped source flow so that collecting it yields session user pairs through
 * SessionPairCollector.
 */
package com.dratebex.telleny.presentation.dashboard.shell

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Пара (id, username) пользователя текущей сессии. */
class SessionPairFlow(private val source: Flow<Any?>) : Flow<Pair<String?, String?>> {
    override suspend fun collect(collector: FlowCollector<Pair<String?, String?>>) {
        // Each collect call collects source anew.
        source.collect(SessionPairCollector(collector))
    }
}
