/*
 * Maps each upstream value, read as nullable AuthInfo, to a user id and username pair for the
 * downstream collector.
 */
package com.dratebex.telleny.presentation.dashboard.shell

import com.dratebex.telleny.feature.auth.domain.AuthInfo
import kotlinx.coroutines.flow.FlowCollector

class SessionPairCollector<T>(
    private val downstream: FlowCollector<Pair<String?, String?>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value becomes a null-null pair.
        val info = value as AuthInfo?
        downstream.emit(info?.user?.id to info?.user?.username)
    }
}
