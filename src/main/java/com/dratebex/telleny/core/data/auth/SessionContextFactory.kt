/*
 * Builds a session context from a single device snapshot. The platform passes through unchanged,
 * while each identifying string goes through SessionContextSanitizer, so a blank or malformed
 * value becomes null instead of failing the build.
 */
package com.dratebex.telleny.core.data.auth

import com.dratebex.telleny.contracts.auth.SessionContextContract

internal suspend fun defaultSessionContext(deviceContextProvider: DeviceContextProvider): SessionContextContract {
    val snapshot = deviceContextProvider.snapshot()
    return SessionContextContract(
        platform = snapshot.platform,
        deviceId = SessionContextSanitizer.sanitizeDeviceId(snapshot.deviceId),
        appInstanceId = SessionContextSanitizer.sanitizeAppInstanceId(snapshot.appInstanceId),
        deviceName = SessionContextSanitizer.sanitizeDeviceName(snapshot.deviceName),
        appVersion = SessionContextSanitizer.sanitizeAppVersion(snapshot.appVersion),
    )
}
