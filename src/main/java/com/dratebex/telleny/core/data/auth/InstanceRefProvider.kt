/*
 * Contract for an app instance id that is never null.
 */
package com.dratebex.telleny.core.data.auth

internal interface InstanceRefProvider {
    suspend fun appInstanceId(): String
}
