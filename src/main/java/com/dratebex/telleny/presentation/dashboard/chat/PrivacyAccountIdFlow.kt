/*
 * Turns the auth stream into a stream of user ids, and emits null whenever auth or its user is
 * absent.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.feature.auth.domain.AuthInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PrivacyAccountIdFlow(
    private val upstream: Flow<AuthInfo?>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect { collector.emit(it?.user?.id) }
    }
}
