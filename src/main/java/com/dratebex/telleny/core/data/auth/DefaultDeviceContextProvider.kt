/*
 * Builds a DeviceIdentitySnapshot from platform helpers and the injected device and app instance
 * id providers.
 */
package com.dratebex.telleny.core.data.auth

import com.dratebex.telleny.contracts.auth.AuthPlatformContract

internal class DefaultDeviceContextProvider(
    private val deviceRefProvider: DeviceRefProvider,
    private val instanceRefProvider: InstanceRefProvider
) : DeviceContextProvider {
    /**
     * Builds a fresh snapshot on every call, awaiting the device id before the app instance id.
     */
    override suspend fun snapshot(): DeviceIdentitySnapshot {
        return DeviceIdentitySnapshot(
            platform = platformAuthPlatform(),
            deviceId = deviceRefProvider.deviceId(),
            appInstanceId = instanceRefProvider.appInstanceId(),
            deviceName = platformDeviceName(),
            appVersion = platformAppVersion()
        )
    }
}
