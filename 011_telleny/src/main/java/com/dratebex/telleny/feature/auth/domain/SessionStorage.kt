/*
 * Writes an optional AuthInfo through set and emits it, possibly null, as a flow.
 */
package com.dratebex.telleny.feature.auth.domain

import kotlinx.coroutines.flow.Flow

interface SessionStorage {
    fun observeAuthInfo(): Flow<AuthInfo?>
    suspend fun set(info: AuthInfo?)
}
