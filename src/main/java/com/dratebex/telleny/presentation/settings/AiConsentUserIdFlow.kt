/*
 * Narrows a flow of auth info to the user's id, emitting null when the auth info or its user is
 * absent; repeated ids are not filtered out.
 */
package com.dratebex.telleny.presentation.settings

import kotlinx.coroutines.flow.FlowCollector

private class AiConsentUserIdFlow(
    private val flow: kotlinx.coroutines.flow.Flow<com.dratebex.telleny.feature.auth.domain.AuthInfo?>,
) : kotlinx.coroutines.flow.Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) =
        flow.collect { authInfo ->
            collector.emit(authInfo?.user?.id)
        }
}
