/*
 * Collects the auth source anew for each collector and forwards one value per auth update, even
 * when consecutive ids are equal.
 */
package com.dratebex.telleny.presentation.dashboard.shell

import com.dratebex.telleny.feature.auth.domain.AuthInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the auth state to the signed-in user's id, or null.
 */
internal class AccountIdFlow(
    private val source: Flow<AuthInfo?>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect { authInfo ->
            collector.emit(authInfo?.user?.id)
        }
    }
}
