/*
 * Supplies the device id from platformDeviceId, which may yield null.
 */
package com.dratebex.telleny.core.data.auth

internal class DefaultDeviceRefProvider : DeviceRefProvider {
    override suspend fun deviceId(): String? = platformDeviceId()
}
