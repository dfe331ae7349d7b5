/*
 * Contract for assembling a device identity snapshot, which suspends while values load.
 */
package com.dratebex.telleny.core.data.auth

interface DeviceContextProvider {
    suspend fun snapshot(): DeviceIdentitySnapshot
}
