/*
 * Declares the per-platform hooks that supply the auth platform, device identity, device name, app
 * version and a fresh instance id.
 */
package com.dratebex.telleny.core.data.auth

import com.dratebex.telleny.contracts.auth.AuthPlatformContract

expect fun platformAuthPlatform(): AuthPlatformContract

expect fun platformDeviceId(): String?

expect fun platformDeviceName(): String?

expect fun platformAppVersion(): String?

expect fun generateAppInstanceId(): String
