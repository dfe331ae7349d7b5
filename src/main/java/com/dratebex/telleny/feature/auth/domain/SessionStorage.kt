/*
 * Writes an optional AuthInfo through set and emits it, possibly null, as a flow.
 */
package com.dratebex.telleny.feature.auth.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

interface SessionStorage {
    fun observeAuthInfo(): Flow<AuthInfo?>
    suspend fun set(info: AuthInfo?)

    /**
     * The signed-in user of the stored session, or null when no one is signed in.
     */
    fun observeSession(): Flow<AuthUser?> = observeAuthInfo().map { it?.user }
}
