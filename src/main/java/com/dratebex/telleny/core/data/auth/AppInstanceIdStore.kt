/*
 * Supplies an app instance ID, creating one if none exists yet.
 */
package com.dratebex.telleny.core.data.auth

interface AppInstanceIdStore {
    suspend fun getOrCreateAppInstanceId(): String
}
