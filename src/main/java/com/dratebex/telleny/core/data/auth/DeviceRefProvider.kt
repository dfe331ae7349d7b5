/*
 * Contract for a device id that may be null.
 */
package com.dratebex.telleny.core.data.auth

internal interface DeviceRefProvider {
    suspend fun deviceId(): String?
}
